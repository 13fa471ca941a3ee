/*
 * Puts a PaymentItemsPresenter into PaymentItemsActivity. The Builder must receive a
 * PaymentItemsModule and a NetComponent before build, and the constructor then runs initialize.
 * initialize turns the module into a view provider and the NetComponent into an ApiService
 * provider, then passes both to the presenter factory. Finally it builds the activity injector
 * from the resulting presenter provider.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.PaymentItemsModule;
import com.zallatix.wmxt.business.biz.modules.PaymentItemsModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.PaymentItemsContract;
import com.zallatix.wmxt.business.mvp.present.PaymentItemsPresenter;
import com.zallatix.wmxt.business.mvp.present.PaymentItemsPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.PaymentItemsActivity;
import com.zallatix.wmxt.ui.user.PaymentItemsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**注意：该文件为自动创建的，
 *
 */
public final class DaggerPaymentItemsComponent implements PaymentItemsComponent {
  /**
   * Filled from PaymentItemsModule in initialize; it must exist before the presenter provider is
   * created.
   */
  private Provider<PaymentItemsContract.View> provideBusLineContractProvider;
  private Provider<PaymentItemsPresenter> paymentItemsPresenterProvider;
  private Provider<ApiService> getApiServiceProvider;
  private MembersInjector<PaymentItemsActivity> paymentItemsActivityMembersInjector;

  private DaggerPaymentItemsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        PaymentItemsModule_ProvideBusLineContractFactory.create(builder.paymentItemsModule);

    // Each get delegates to the NetComponent with no caching, and a null result throws
    // NullPointerException carrying the message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.paymentItemsPresenterProvider =
        PaymentItemsPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.paymentItemsActivityMembersInjector =
        PaymentItemsActivity_MembersInjector.create(paymentItemsPresenterProvider);
  }

  /**
   * Works on any number of activities; it only forwards to the injector, which draws the presenter
   * from its provider.
   */
  @Override
  public void inject(PaymentItemsActivity paymentItemsActivity) {
    paymentItemsActivityMembersInjector.injectMembers(paymentItemsActivity);
  }

  public static final class Builder {
    private PaymentItemsModule paymentItemsModule;
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * The module is checked before NetComponent, so a builder missing both reports
     * PaymentItemsModule; a complete builder can produce several components, each with its own
     * provider fields.
     */
    public PaymentItemsComponent build() {
      if (paymentItemsModule == null) {
        throw new IllegalStateException(PaymentItemsModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentItemsComponent(this);
    }

    public Builder paymentItemsModule(PaymentItemsModule paymentItemsModule) {
      this.paymentItemsModule = Preconditions.checkNotNull(paymentItemsModule);
      return this;
    }

    /**
     * Rejects null immediately with NullPointerException; a later call replaces the earlier value.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
