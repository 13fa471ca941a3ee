/*
 * Injects BusDetailActivity's presenter through Dagger. A Builder needs a BusDetailModule and a
 * NetComponent, and build() refuses to construct the component without both. initialize links the
 * module's view provider with a NetComponent-backed ApiService provider into the presenter
 * factory, and then into the activity's members injector. Callers use inject() to fill an
 * activity's members.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusDetailModule;
import com.zallatix.wmxt.business.biz.modules.BusDetailModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.BusDetailContract;
import com.zallatix.wmxt.business.mvp.present.BusDetailPresenter;
import com.zallatix.wmxt.business.mvp.present.BusDetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.busline.BusDetailActivity;
import com.zallatix.wmxt.ui.busline.BusDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusDetailComponent implements BusDetailComponent {
  private Provider<BusDetailContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<BusDetailPresenter> busDetailPresenterProvider;

  private MembersInjector<BusDetailActivity> busDetailActivityMembersInjector;

  private DaggerBusDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows dependencies: the presenter factory reads both provider fields, and the
   * injector reads the presenter provider, so each must be assigned before use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        BusDetailModule_ProvideBusLineContractFactory.create(builder.busDetailModule);

    // Keeps the NetComponent taken from the builder at this moment, and delegates each get() to
    // its getApiService().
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

    // Each presenter drawn from this provider receives its view and ApiService from the two
    // providers above.
    this.busDetailPresenterProvider =
        BusDetailPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.busDetailActivityMembersInjector =
        BusDetailActivity_MembersInjector.create(busDetailPresenterProvider);
  }

  @Override
  public void inject(BusDetailActivity busDetailActivity) {
    // Runs the members injector built in initialize on the given activity.
    busDetailActivityMembersInjector.injectMembers(busDetailActivity);
  }

  public static final class Builder {
    private BusDetailModule busDetailModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module check runs first. For example, a builder holding only a module fails on the
     * NetComponent check with IllegalStateException.
     */
    public BusDetailComponent build() {
      if (busDetailModule == null) {
        throw new IllegalStateException(BusDetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusDetailComponent(this);
    }

    public Builder busDetailModule(BusDetailModule busDetailModule) {
      this.busDetailModule = Preconditions.checkNotNull(busDetailModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
