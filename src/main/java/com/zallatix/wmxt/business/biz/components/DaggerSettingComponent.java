/*
 * Wires SettingActivity to its presenter. The Builder requires a SettingModule and a NetComponent,
 * and build() throws IllegalStateException if either is absent. initialize() links the view
 * provider and the ApiService provider into the presenter provider, then that into the members
 * injector used by inject(). The ApiService comes from the NetComponent each time it is requested.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SettingModule;
import com.zallatix.wmxt.business.biz.modules.SettingModule_ProvideSettingContractFactory;
import com.zallatix.wmxt.business.mvp.contract.SettingContract;
import com.zallatix.wmxt.business.mvp.present.SettingPresenter;
import com.zallatix.wmxt.business.mvp.present.SettingPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.SettingActivity;
import com.zallatix.wmxt.ui.user.SettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SettingActivity with a SettingPresenter. Instances are created only by
 * Builder.build().
 */
public final class DaggerSettingComponent implements SettingComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<SettingContract.View> provideSettingContractProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideSettingContractProvider =
        SettingModule_ProvideSettingContractFactory.create(builder.settingModule);
    // The NetComponent is fixed at construction from the builder's field. No value is cached, so
    // every get() calls getApiService, and a null return becomes a NullPointerException with this
    // message.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Both inputs must already be assigned when this runs, and the injector below reads it, which
    // fixes the order of these four assignments.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(provideSettingContractProvider, getApiServiceProvider);
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private NetComponent netComponent;

    private Builder() {}

    public SettingComponent build() {
      // Runs before the NetComponent check, so a builder missing both reports the module.
      // Construction is reached only when both are set.
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException. Calling it again overwrites the earlier
     * NetComponent, and only the last one set is used by build().
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
