/*
 * Supplies HypertensionActivity with a HypertensionPresenter through Dagger. Builder holds the two
 * inputs, a HypertensionModule and a NetComponent, and build() refuses to continue until both are
 * present. initialize() turns them into providers for the contract view and the ApiService, then
 * into a presenter provider. Last comes a members injector, which inject() uses to fill the
 * activity's injected fields.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.HypertensionModule;
import com.zallatix.wmxt.business.biz.modules.HypertensionModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.HypertensionContract;
import com.zallatix.wmxt.business.mvp.present.HypertensionPresenter;
import com.zallatix.wmxt.business.mvp.present.HypertensionPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.HypertensionActivity;
import com.zallatix.wmxt.ui.user.HypertensionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHypertensionComponent implements HypertensionComponent {
  private Provider<HypertensionContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<HypertensionPresenter> hypertensionPresenterProvider;

  private MembersInjector<HypertensionActivity> hypertensionActivityMembersInjector;

  private DaggerHypertensionComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Builder's constructor is private, so this is the only way to get one; each call starts with
   * both inputs unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments depend on one another in sequence, so the presenter factory must come after
   * both providers it takes, and the injector must come after the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        HypertensionModule_ProvideBusLineContractFactory.create(builder.hypertensionModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The value is copied from the builder when this anonymous factory is created, so it
          // stays fixed for this component.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // No ApiService is cached here; every get() asks the NetComponent again and rejects a
            // null with a NullPointerException.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.hypertensionPresenterProvider =
        HypertensionPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.hypertensionActivityMembersInjector =
        HypertensionActivity_MembersInjector.create(hypertensionPresenterProvider);
  }

  @Override
  public void inject(HypertensionActivity activity) {
    hypertensionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HypertensionModule hypertensionModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * If both inputs are missing, the exception names HypertensionModule, because that check runs
     * first.
     */
    public HypertensionComponent build() {
      if (hypertensionModule == null) {
        throw new IllegalStateException(HypertensionModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHypertensionComponent(this);
    }

    /**
     * A null is refused at once with a NullPointerException.
     */
    public Builder hypertensionModule(HypertensionModule hypertensionModule) {
      this.hypertensionModule = Preconditions.checkNotNull(hypertensionModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
