/*
 * Wires the bus line fragment, so that a BusLineFragment receives a BusLinePresenter made from the
 * view given by BusLineModule and the ApiService fetched from a NetComponent. Usage runs
 * builder(), then both setters, then build(), then inject with the fragment. All provider links
 * are made once in initialize, and each inject call reuses them.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusLineModule;
import com.zallatix.wmxt.business.biz.modules.BusLineModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.BusLineContract;
import com.zallatix.wmxt.business.mvp.present.BusLinePresenter;
import com.zallatix.wmxt.business.mvp.present.BusLinePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.BusLineFragment;
import com.zallatix.wmxt.ui.fragment.BusLineFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBusLineComponent implements BusLineComponent {
  private Provider<BusLineContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<BusLinePresenter> busLinePresenterProvider;

  private MembersInjector<BusLineFragment> busLineFragmentMembersInjector;

  private DaggerBusLineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        BusLineModule_ProvideBusLineContractFactory.create(builder.busLineModule);
    // This factory delegates on every get() to NetComponent.getApiService(). It holds no instance
    // of its own and turns a null result into a NullPointerException.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Captured when the component is built, so a later setter call on the builder leaves
          // this component untouched.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The view and ApiService providers must already be assigned here. This line reads those
    // fields, so moving it above them would pass nulls.
    this.busLinePresenterProvider =
        BusLinePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.busLineFragmentMembersInjector =
        BusLineFragment_MembersInjector.create(busLinePresenterProvider);
  }

  /**
   * The parameter is a fragment despite its name. Its injected members are filled using the
   * presenter provider.
   */
  @Override
  public void inject(BusLineFragment activity) {
    busLineFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BusLineModule busLineModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Build fails with IllegalStateException unless both the module and the NetComponent were
     * supplied. BusLineModule is reported first if both are missing.
     */
    public BusLineComponent build() {
      if (busLineModule == null) {
        throw new IllegalStateException(BusLineModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusLineComponent(this);
    }

    /**
     * Null is refused immediately by checkNotNull. A second call overwrites the first module.
     */
    public Builder busLineModule(BusLineModule busLineModule) {
      this.busLineModule = Preconditions.checkNotNull(busLineModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
