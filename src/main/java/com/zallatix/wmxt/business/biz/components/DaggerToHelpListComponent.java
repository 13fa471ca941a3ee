/*
 * Wires the dependencies of ToHelpListActivity. A Builder takes a ToHelpListModule and a
 * NetComponent, and the constructor links them into providers: the module gives the contract view,
 * and the NetComponent gives the ApiService. Together they produce the presenter provider that the
 * activity's members injector uses on inject. Separate build calls give independent components.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ToHelpListModule;
import com.zallatix.wmxt.business.biz.modules.ToHelpListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.ToHelpListContract;
import com.zallatix.wmxt.business.mvp.present.ToHelpListPresenter;
import com.zallatix.wmxt.business.mvp.present.ToHelpListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.ToHelpListActivity;
import com.zallatix.wmxt.ui.user.ToHelpListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerToHelpListComponent implements ToHelpListComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<ToHelpListContract.View> provideBusLineContractProvider;

  private Provider<ToHelpListPresenter> toHelpListPresenterProvider;

  private MembersInjector<ToHelpListActivity> toHelpListActivityMembersInjector;

  private DaggerToHelpListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider is built from the two provider fields set just above it, and the
   * injector from the presenter provider. Keeping this order avoids handing a null provider to a
   * later factory. The builder is already validated when this runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        ToHelpListModule_ProvideBusLineContractFactory.create(builder.toHelpListModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Captured once when the factory is created, so later changes to the Builder's
          // NetComponent do not affect this component.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Calls getApiService on each request rather than holding the result here; if it
            // returns null, the NullPointerException with this message stops the presenter from
            // receiving it.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.toHelpListPresenterProvider =
        ToHelpListPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.toHelpListActivityMembersInjector =
        ToHelpListActivity_MembersInjector.create(toHelpListPresenterProvider);
  }

  /**
   * Sets the activity's injected members through the members injector, which draws from the
   * presenter provider.
   */
  @Override
  public void inject(ToHelpListActivity activity) {
    toHelpListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ToHelpListModule toHelpListModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first unset input, checking the module before
     * the NetComponent.
     */
    public ToHelpListComponent build() {
      if (toHelpListModule == null) {
        throw new IllegalStateException(ToHelpListModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerToHelpListComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException. Repeated calls keep only the last module,
     * and the Builder is returned so setters can be chained.
     */
    public Builder toHelpListModule(ToHelpListModule toHelpListModule) {
      this.toHelpListModule = Preconditions.checkNotNull(toHelpListModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
