/*
 * Connects the bus map route screen, so that a BusMapRouteActivity gets a BusMapRoutePresenter
 * built from the view supplied by BusMapRouteModule and the ApiService supplied by a NetComponent.
 * A caller obtains a Builder, sets the module and the NetComponent, builds, and then injects the
 * activity. The private constructor runs initialize once, linking the view and ApiService
 * providers into the presenter provider, and linking that into the activity's members injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusMapRouteModule;
import com.zallatix.wmxt.business.biz.modules.BusMapRouteModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.BusMapRouteContract;
import com.zallatix.wmxt.business.mvp.present.BusMapRoutePresenter;
import com.zallatix.wmxt.business.mvp.present.BusMapRoutePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.BusMapRouteActivity;
import com.zallatix.wmxt.ui.user.BusMapRouteActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBusMapRouteComponent implements BusMapRouteComponent {
  /**
   * The view provider comes from the module instance held by the builder at construction time.
   */
  private Provider<BusMapRouteContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<BusMapRoutePresenter> busMapRoutePresenterProvider;

  private MembersInjector<BusMapRouteActivity> busMapRouteActivityMembersInjector;

  private DaggerBusMapRouteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        BusMapRouteModule_ProvideBusLineContractFactory.create(builder.busMapRouteModule);
    // Every call reaches through to the NetComponent, so whatever getApiService() returns at that
    // moment is used. A null return raises a NullPointerException with the message shown.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The field is copied once from the builder, so changes made to the builder after
          // build() are not seen here.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Order matters: the presenter factory is given the two provider fields assigned just above.
    // The members injector below in turn needs this field to be set first.
    this.busMapRoutePresenterProvider =
        BusMapRoutePresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);
    this.busMapRouteActivityMembersInjector =
        BusMapRouteActivity_MembersInjector.create(busMapRoutePresenterProvider);
  }

  @Override
  public void inject(BusMapRouteActivity activity) {
    busMapRouteActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BusMapRouteModule busMapRouteModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first unset dependency, checking the module before
     * the NetComponent. Otherwise it returns a fully linked component.
     */
    public BusMapRouteComponent build() {
      if (busMapRouteModule == null) {
        throw new IllegalStateException(
            BusMapRouteModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusMapRouteComponent(this);
    }

    /**
     * Passing null throws a NullPointerException right away rather than failing later in build.
     */
    public Builder busMapRouteModule(BusMapRouteModule busMapRouteModule) {
      this.busMapRouteModule = Preconditions.checkNotNull(busMapRouteModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
