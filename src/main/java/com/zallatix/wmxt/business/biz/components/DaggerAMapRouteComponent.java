/*
 * Implements AMapRouteComponent by chaining providers. The Builder collects an AMapRouteModule and
 * a NetComponent. build() refuses to proceed unless both are present, and initialize then links
 * the module's view contract and NetComponent's ApiService into an AMapRoutePresenter provider,
 * and that provider into the activity's members injector. inject() hands an activity to that
 * injector. No provider here is wrapped in a caching layer, so each get() goes back through the
 * chain.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AMapRouteModule;
import com.zallatix.wmxt.business.biz.modules.AMapRouteModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AMapRouteContract;
import com.zallatix.wmxt.business.mvp.present.AMapRoutePresenter;
import com.zallatix.wmxt.business.mvp.present.AMapRoutePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AMapRouteActivity;
import com.zallatix.wmxt.ui.user.AMapRouteActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAMapRouteComponent implements AMapRouteComponent {
  private MembersInjector<AMapRouteActivity> aMapRouteActivityMembersInjector;

  private Provider<AMapRoutePresenter> aMapRoutePresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Assigned first in initialize, from the module the Builder held, because the presenter provider
   * takes it as an argument.
   */
  private Provider<AMapRouteContract.View> provideBusLineContractProvider;

  private DaggerAMapRouteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        AMapRouteModule_ProvideBusLineContractFactory.create(builder.aMapRouteModule);

    // Captures the Builder's NetComponent once, when initialize runs, then queries getApiService()
    // on every get(). A null result throws a NullPointerException with the message below at that
    // call, not at build time.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow both assignments above; created earlier, it would be handed null providers.
    this.aMapRoutePresenterProvider =
        AMapRoutePresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    // Comes last because the injector needs the finished presenter provider.
    this.aMapRouteActivityMembersInjector =
        AMapRouteActivity_MembersInjector.create(aMapRoutePresenterProvider);
  }

  @Override
  public void inject(AMapRouteActivity aMapRouteActivity) {
    aMapRouteActivityMembersInjector.injectMembers(aMapRouteActivity);
  }

  public static final class Builder {
    private AMapRouteModule aMapRouteModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both fields are checked before construction, so a missing one fails here with an
     * IllegalStateException naming its class, for example the NetComponent name followed by " must
     * be set".
     */
    public AMapRouteComponent build() {
      if (aMapRouteModule == null) {
        throw new IllegalStateException(AMapRouteModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAMapRouteComponent(this);
    }

    /**
     * A null argument is rejected at once; calling again replaces the earlier module, and build()
     * uses the last one set.
     */
    public Builder aMapRouteModule(AMapRouteModule aMapRouteModule) {
      this.aMapRouteModule = Preconditions.checkNotNull(aMapRouteModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
