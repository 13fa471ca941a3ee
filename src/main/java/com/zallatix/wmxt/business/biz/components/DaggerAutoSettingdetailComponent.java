/*
 * Supplies AutoSettingdetailActivity with its presenter through Dagger. A Builder must receive an
 * AutoSettingdetailModule and a NetComponent before build() will construct the component.
 * Construction runs initialize once, linking the module's view provider and an ApiService provider
 * backed by the NetComponent into the presenter factory, and that factory into the activity's
 * members injector. inject() is the only entry point that uses this chain afterwards.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AutoSettingdetailModule;
import com.zallatix.wmxt.business.biz.modules.AutoSettingdetailModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AutoSettingdetailContract;
import com.zallatix.wmxt.business.mvp.present.AutoSettingdetailPresenter;
import com.zallatix.wmxt.business.mvp.present.AutoSettingdetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AutoSettingdetailActivity;
import com.zallatix.wmxt.ui.user.AutoSettingdetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAutoSettingdetailComponent implements AutoSettingdetailComponent {
  private Provider<AutoSettingdetailContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AutoSettingdetailPresenter> autoSettingdetailPresenterProvider;

  private MembersInjector<AutoSettingdetailActivity> autoSettingdetailActivityMembersInjector;

  private DaggerAutoSettingdetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter factory is created from the two provider fields, and the
   * injector from the presenter provider, so each must already be assigned when it is read.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        AutoSettingdetailModule_ProvideBusLineContractFactory.create(builder.autoSettingdetailModule);

    // The NetComponent is read from the builder once and held in this factory's final field; the
    // ApiService itself is not stored and is fetched per get().
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // A null result from getApiService() surfaces here as a NullPointerException carrying
            // this message, rather than reaching the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.autoSettingdetailPresenterProvider =
        AutoSettingdetailPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.autoSettingdetailActivityMembersInjector =
        AutoSettingdetailActivity_MembersInjector.create(autoSettingdetailPresenterProvider);
  }

  @Override
  public void inject(AutoSettingdetailActivity autoSettingdetailActivity) {
    autoSettingdetailActivityMembersInjector.injectMembers(autoSettingdetailActivity);
  }

  public static final class Builder {
    private AutoSettingdetailModule autoSettingdetailModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked first. If both parts are missing, the exception names only the module.
     */
    public AutoSettingdetailComponent build() {
      if (autoSettingdetailModule == null) {
        throw new IllegalStateException(AutoSettingdetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAutoSettingdetailComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException instead of leaving it for build(). Calling
     * the setter again replaces the earlier module.
     */
    public Builder autoSettingdetailModule(AutoSettingdetailModule autoSettingdetailModule) {
      this.autoSettingdetailModule = Preconditions.checkNotNull(autoSettingdetailModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
