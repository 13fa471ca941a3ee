/*
 * Builds a PurchasePresenter and injects it into a PurchaseActivity. Callers must call builder(),
 * supply a PurchaseModule and a NetComponent, and call build() before inject can be used. The
 * constructor runs initialize once, and initialize assembles a chain of providers. The module
 * yields the view, and the NetComponent yields the ApiService. Both go to the presenter factory,
 * whose provider backs the members injector that inject passes each activity to.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.PurchaseModule;
import com.zallatix.wmxt.business.biz.modules.PurchaseModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.PurchaseContract;
import com.zallatix.wmxt.business.mvp.present.PurchasePresenter;
import com.zallatix.wmxt.business.mvp.present.PurchasePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.PurchaseActivity;
import com.zallatix.wmxt.ui.user.PurchaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPurchaseComponent implements PurchaseComponent {
  /**
   * The chain ends here: the presenter provider is built from the two providers below it and is
   * the only input to the members injector.
   */
  private Provider<PurchasePresenter> purchasePresenterProvider;

  private Provider<PurchaseContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<PurchaseActivity> purchaseActivityMembersInjector;

  private DaggerPurchaseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each create call consumes fields assigned earlier in this method, so the steps run from
    // leaves to the injector.
    this.provideBusLineContractProvider =
        PurchaseModule_ProvideBusLineContractFactory.create(builder.purchaseModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // getApiService is called on each get() rather than once, and a null result throws a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.purchasePresenterProvider =
        PurchasePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.purchaseActivityMembersInjector =
        PurchaseActivity_MembersInjector.create(purchasePresenterProvider);
  }

  @Override
  public void inject(PurchaseActivity activity) {
    purchaseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PurchaseModule purchaseModule;

    private NetComponent netComponent;

    private Builder() {}

    public PurchaseComponent build() {
      // The checks run in field order, so the module is reported first. If only the NetComponent
      // is missing, the message gives NetComponent's canonical name, which resolves in this
      // package, followed by " must be set".
      if (purchaseModule == null) {
        throw new IllegalStateException(PurchaseModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchaseComponent(this);
    }

    public Builder purchaseModule(PurchaseModule purchaseModule) {
      // Null is rejected immediately, so build only sees null when this setter was skipped.
      this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
