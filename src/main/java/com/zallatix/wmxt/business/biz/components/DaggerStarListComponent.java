/*
 * Wires a StarListActivity to a StarListPresenter built from a view contract and an ApiService.
 * The Builder takes a StarListModule and a NetComponent, and build() insists on both. initialize()
 * creates the providers in dependency order: view from the module, ApiService through the
 * NetComponent, presenter from those two, then the members injector. inject() passes an activity
 * to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.StarListModule;
import com.zallatix.wmxt.business.biz.modules.StarListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.StarListContract;
import com.zallatix.wmxt.business.mvp.present.StarListPresenter;
import com.zallatix.wmxt.business.mvp.present.StarListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.StarListActivity;
import com.zallatix.wmxt.ui.user.StarListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStarListComponent implements StarListComponent {
  private Provider<StarListContract.View> provideBusLineContractProvider;
  private Provider<ApiService> getApiServiceProvider;
  private Provider<StarListPresenter> starListPresenterProvider;
  private MembersInjector<StarListActivity> starListActivityMembersInjector;

  private DaggerStarListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        StarListModule_ProvideBusLineContractFactory.create(builder.starListModule);
    // get() calls netComponent.getApiService() on every request, so this component keeps no
    // ApiService of its own.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // A null ApiService throws a NullPointerException with this message at lookup time,
            // rather than being handed on as a null dependency.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The order matters: create() reads the two provider fields set above, and would receive nulls
    // if this ran first.
    this.starListPresenterProvider =
        StarListPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.starListActivityMembersInjector =
        StarListActivity_MembersInjector.create(starListPresenterProvider);
  }

  @Override
  public void inject(StarListActivity starListActivity) {
    starListActivityMembersInjector.injectMembers(starListActivity);
  }

  public static final class Builder {
    private StarListModule starListModule;
    private NetComponent netComponent;

    private Builder() {}

    public StarListComponent build() {
      // Both setters reject null, so this check fires only when starListModule(...) was never
      // called, with a message such as "com.zallatix.wmxt.business.biz.modules.StarListModule must
      // be set".
      if (starListModule == null) {
        throw new IllegalStateException(StarListModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStarListComponent(this);
    }

    public Builder starListModule(StarListModule starListModule) {
      // A null argument fails here; a second call overwrites the first module.
      this.starListModule = Preconditions.checkNotNull(starListModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
