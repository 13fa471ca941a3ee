/*
 * Sets up the bus search screen, so that a BusSearchActivity receives a BusSearchPresenter created
 * from the view supplied by BusSearchModule and the ApiService obtained from a NetComponent. Call
 * builder(), set both dependencies, call build(), then call inject with the activity. Providers
 * are chained once in initialize: view and ApiService feed the presenter, and the presenter feeds
 * the activity's members injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusSearchModule;
import com.zallatix.wmxt.business.biz.modules.BusSearchModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.BusSearchContract;
import com.zallatix.wmxt.business.mvp.present.BusSearchPresenter;
import com.zallatix.wmxt.business.mvp.present.BusSearchPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.BusSearchActivity;
import com.zallatix.wmxt.ui.user.BusSearchActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBusSearchComponent implements BusSearchComponent {
  private Provider<BusSearchContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<BusSearchPresenter> busSearchPresenterProvider;

  private MembersInjector<BusSearchActivity> busSearchActivityMembersInjector;

  private DaggerBusSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The builder's module at construction time is the source of the view passed to the presenter.
    this.provideBusLineContractProvider =
        BusSearchModule_ProvideBusLineContractFactory.create(builder.busSearchModule);
    // No ApiService is stored here. Each get() asks the NetComponent anew and throws a
    // NullPointerException if it answers null.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // This snapshot of the builder's field keeps the component independent of later builder
          // changes.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The factory takes the provider fields as they stand now, so both must be assigned before
    // this line.
    this.busSearchPresenterProvider =
        BusSearchPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.busSearchActivityMembersInjector =
        BusSearchActivity_MembersInjector.create(busSearchPresenterProvider);
  }

  /**
   * Sets the activity's injected members using the presenter provider chain. The activity must be
   * non-null for injection to proceed.
   */
  @Override
  public void inject(BusSearchActivity activity) {
    busSearchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BusSearchModule busSearchModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Requires both setters to have been called, otherwise IllegalStateException. For example,
     * setting only the NetComponent fails with the BusSearchModule name.
     */
    public BusSearchComponent build() {
      if (busSearchModule == null) {
        throw new IllegalStateException(BusSearchModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusSearchComponent(this);
    }

    /**
     * Rejects null at once and allows chaining. The last module set wins.
     */
    public Builder busSearchModule(BusSearchModule busSearchModule) {
      this.busSearchModule = Preconditions.checkNotNull(busSearchModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
