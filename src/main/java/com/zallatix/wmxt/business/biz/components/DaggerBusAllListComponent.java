/*
 * Wires BusAllListActivity's presenter with Dagger. A Builder requires a BusAllListModule and a
 * NetComponent, and build() verifies both before creating the component. Creation calls
 * initialize, which turns the module's view provider and a NetComponent-backed ApiService provider
 * into a presenter factory, and then into the activity's members injector. inject() applies that
 * injector to the activity it receives.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusAllListModule;
import com.zallatix.wmxt.business.biz.modules.BusAllListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.BusAllListContract;
import com.zallatix.wmxt.business.mvp.present.BusAllListPresenter;
import com.zallatix.wmxt.business.mvp.present.BusAllListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.BusAllListActivity;
import com.zallatix.wmxt.ui.user.BusAllListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusAllListComponent implements BusAllListComponent {
  private Provider<BusAllListContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<BusAllListPresenter> busAllListPresenterProvider;

  private MembersInjector<BusAllListActivity> busAllListActivityMembersInjector;

  private DaggerBusAllListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later assignments read earlier fields. The presenter factory takes both providers, and the
   * injector takes the presenter provider, so reordering would pass nulls into create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        BusAllListModule_ProvideBusLineContractFactory.create(builder.busAllListModule);

    // Holds the builder's NetComponent captured now, and asks it for the ApiService each time
    // get() is called.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Used without a scoping wrapper, so presenter reuse is whatever this factory itself does.
    this.busAllListPresenterProvider =
        BusAllListPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.busAllListActivityMembersInjector =
        BusAllListActivity_MembersInjector.create(busAllListPresenterProvider);
  }

  @Override
  public void inject(BusAllListActivity busAllListActivity) {
    busAllListActivityMembersInjector.injectMembers(busAllListActivity);
  }

  public static final class Builder {
    private BusAllListModule busAllListModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing part. Repeated calls on one
     * builder each produce a separate component.
     */
    public BusAllListComponent build() {
      if (busAllListModule == null) {
        throw new IllegalStateException(BusAllListModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusAllListComponent(this);
    }

    /**
     * A null module throws NullPointerException here. Setting it twice keeps the last value.
     */
    public Builder busAllListModule(BusAllListModule busAllListModule) {
      this.busAllListModule = Preconditions.checkNotNull(busAllListModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
