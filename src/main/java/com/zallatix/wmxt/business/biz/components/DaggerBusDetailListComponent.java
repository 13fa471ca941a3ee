/*
 * Wires the bus detail list screen, so that a BusDetailListActivity receives a
 * BusDetailListPresenter built from the view that BusDetailListModule supplies and the ApiService
 * that a NetComponent supplies. A caller gets a Builder from builder(), sets both the module and
 * the NetComponent, calls build(), and then passes each activity to inject. The constructor links
 * the providers once, in dependency order, and inject reuses that chain for every activity it is
 * given.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusDetailListModule;
import com.zallatix.wmxt.business.biz.modules.BusDetailListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.BusDetailListContract;
import com.zallatix.wmxt.business.mvp.present.BusDetailListPresenter;
import com.zallatix.wmxt.business.mvp.present.BusDetailListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.BusDetailListActivity;
import com.zallatix.wmxt.ui.user.BusDetailListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBusDetailListComponent implements BusDetailListComponent {
  private Provider<BusDetailListContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<BusDetailListPresenter> busDetailListPresenterProvider;

  private MembersInjector<BusDetailListActivity> busDetailListActivityMembersInjector;

  private DaggerBusDetailListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        BusDetailListModule_ProvideBusLineContractFactory.create(builder.busDetailListModule);
    // Each get() asks the NetComponent for its ApiService again instead of caching one. A null
    // answer becomes a NullPointerException that carries the message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The reference is copied from the builder when initialize runs, so calling
          // netComponent(...) on the same builder afterwards does not affect this component.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This must come after the two providers above, because the factory receives their current
    // field values. If the order changed, it would be handed null fields.
    this.busDetailListPresenterProvider =
        BusDetailListPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);
    this.busDetailListActivityMembersInjector =
        BusDetailListActivity_MembersInjector.create(busDetailListPresenterProvider);
  }

  /**
   * Fills the activity's injected members through the presenter provider chain set up in
   * initialize. Calling inject before build is impossible, since the constructor is private.
   */
  @Override
  public void inject(BusDetailListActivity activity) {
    busDetailListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BusDetailListModule busDetailListModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both dependencies must be set before building. The module is checked first, and a missing
     * one raises IllegalStateException naming its class.
     */
    public BusDetailListComponent build() {
      if (busDetailListModule == null) {
        throw new IllegalStateException(
            BusDetailListModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusDetailListComponent(this);
    }

    /**
     * A null argument fails at once with a NullPointerException. A repeated call replaces the
     * earlier module.
     */
    public Builder busDetailListModule(BusDetailListModule busDetailListModule) {
      this.busDetailListModule = Preconditions.checkNotNull(busDetailListModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
