/*
 * Connects WaterActivity to its presenter and that presenter's inputs. A Builder takes a
 * WaterModule and a NetComponent, and the constructor builds providers from them: the
 * WaterContract view from the module and the ApiService from the NetComponent. Both feed the
 * presenter provider used by the activity's members injector on inject. Separate builds do not
 * share providers.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.WaterModule;
import com.zallatix.wmxt.business.biz.modules.WaterModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.WaterContract;
import com.zallatix.wmxt.business.mvp.present.WaterPresenter;
import com.zallatix.wmxt.business.mvp.present.WaterPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.WaterActivity;
import com.zallatix.wmxt.ui.user.WaterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWaterComponent implements WaterComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<WaterContract.View> provideBusLineContractProvider;

  private Provider<WaterPresenter> waterPresenterProvider;

  private MembersInjector<WaterActivity> waterActivityMembersInjector;

  private DaggerWaterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider is created from the two providers assigned above it, and the injector
   * from the presenter provider. Changing this order would pass null providers into the factories.
   * This runs only from the constructor, after build has checked its inputs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        WaterModule_ProvideBusLineContractFactory.create(builder.waterModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Captures the Builder's NetComponent when this factory is made, so later Builder
          // changes do not reach this component.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Requests the ApiService from the NetComponent on every get(); a null result throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.waterPresenterProvider =
        WaterPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.waterActivityMembersInjector = WaterActivity_MembersInjector.create(waterPresenterProvider);
  }

  /**
   * Uses the members injector to set the activity's injected members from the presenter provider.
   */
  @Override
  public void inject(WaterActivity activity) {
    waterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WaterModule waterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing input, checking the WaterModule before the
     * NetComponent.
     */
    public WaterComponent build() {
      if (waterModule == null) {
        throw new IllegalStateException(WaterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWaterComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException; a later call replaces the stored module,
     * and the Builder is returned for chaining.
     */
    public Builder waterModule(WaterModule waterModule) {
      this.waterModule = Preconditions.checkNotNull(waterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
