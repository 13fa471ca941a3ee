/*
 * Wires a StopListActivity to a StopListPresenter built from a view contract and an ApiService.
 * The Builder gathers a StopListModule and a NetComponent, and build() rejects a builder missing
 * either. The constructor runs initialize(), which chains the providers: view from the module,
 * ApiService via the NetComponent, presenter from both, and injector from the presenter provider.
 * inject() applies that injector to an activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.StopListModule;
import com.zallatix.wmxt.business.biz.modules.StopListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.StopListContract;
import com.zallatix.wmxt.business.mvp.present.StopListPresenter;
import com.zallatix.wmxt.business.mvp.present.StopListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.StopListActivity;
import com.zallatix.wmxt.ui.user.StopListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStopListComponent implements StopListComponent {
  private Provider<StopListContract.View> provideBusLineContractProvider;
  private Provider<ApiService> getApiServiceProvider;
  private Provider<StopListPresenter> stopListPresenterProvider;
  private MembersInjector<StopListActivity> stopListActivityMembersInjector;

  private DaggerStopListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        StopListModule_ProvideBusLineContractFactory.create(builder.stopListModule);
    // The NetComponent is asked for the ApiService on each get(); no instance is stored in this
    // class.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // If the NetComponent returns null, a NullPointerException with this message is thrown
            // here instead of passing null to the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This depends on both provider fields assigned just above; reordering these statements would
    // give create() null providers.
    this.stopListPresenterProvider =
        StopListPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.stopListActivityMembersInjector =
        StopListActivity_MembersInjector.create(stopListPresenterProvider);
  }

  @Override
  public void inject(StopListActivity stopListActivity) {
    stopListActivityMembersInjector.injectMembers(stopListActivity);
  }

  public static final class Builder {
    private StopListModule stopListModule;
    private NetComponent netComponent;

    private Builder() {}

    public StopListComponent build() {
      // The setters never store null, so this only catches a module that was never supplied, for
      // example failing with "com.zallatix.wmxt.business.biz.modules.StopListModule must be set".
      if (stopListModule == null) {
        throw new IllegalStateException(StopListModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStopListComponent(this);
    }

    public Builder stopListModule(StopListModule stopListModule) {
      // Null is rejected at once, and repeated calls keep only the last module.
      this.stopListModule = Preconditions.checkNotNull(stopListModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
