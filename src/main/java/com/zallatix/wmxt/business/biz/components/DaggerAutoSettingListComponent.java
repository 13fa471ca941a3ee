/*
 * Builds the object graph for AutoSettingListActivity with Dagger. A Builder collects an
 * AutoSettingListModule and a NetComponent, and build() checks both before constructing the
 * component. initialize then chains the module's view provider and the NetComponent's ApiService
 * into a presenter provider, and that into the activity's members injector. Callers pass an
 * activity to inject(), which fills its injected members through this chain.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AutoSettingListModule;
import com.zallatix.wmxt.business.biz.modules.AutoSettingListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AutoSettingListContract;
import com.zallatix.wmxt.business.mvp.present.AutoSettingListPresenter;
import com.zallatix.wmxt.business.mvp.present.AutoSettingListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AutoSettingListActivity;
import com.zallatix.wmxt.ui.user.AutoSettingListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAutoSettingListComponent implements AutoSettingListComponent {
  private Provider<AutoSettingListContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AutoSettingListPresenter> autoSettingListPresenterProvider;

  private MembersInjector<AutoSettingListActivity> autoSettingListActivityMembersInjector;

  private DaggerAutoSettingListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call receives the provider
   * references already stored. Moving the presenter line above the two provider lines would hand
   * it null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        AutoSettingListModule_ProvideBusLineContractFactory.create(builder.autoSettingListModule);

    // Adapts the NetComponent into a provider. The component is copied from the builder into a
    // final field now, so later calls on the builder do not affect this component.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Asks the NetComponent again on every get() and throws NullPointerException with this
            // message when it returns null.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.autoSettingListPresenterProvider =
        AutoSettingListPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.autoSettingListActivityMembersInjector =
        AutoSettingListActivity_MembersInjector.create(autoSettingListPresenterProvider);
  }

  @Override
  public void inject(AutoSettingListActivity autoSettingListActivity) {
    autoSettingListActivityMembersInjector.injectMembers(autoSettingListActivity);
  }

  public static final class Builder {
    private AutoSettingListModule autoSettingListModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both parts are required. For example, calling build() after only netComponent(...) throws
     * IllegalStateException naming com.zallatix.wmxt.business.biz.modules.AutoSettingListModule.
     * The builder keeps its fields, so each further build() returns a new component.
     */
    public AutoSettingListComponent build() {
      if (autoSettingListModule == null) {
        throw new IllegalStateException(AutoSettingListModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAutoSettingListComponent(this);
    }

    public Builder autoSettingListModule(AutoSettingListModule autoSettingListModule) {
      this.autoSettingListModule = Preconditions.checkNotNull(autoSettingListModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
