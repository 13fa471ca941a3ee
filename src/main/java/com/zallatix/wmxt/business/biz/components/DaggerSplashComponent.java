/*
 * Dagger implementation of SplashComponent that injects SplashActivity by chaining providers:
 * SplashModule supplies the SplashContract.View, NetComponent supplies the ApiService, both feed
 * the SplashPresenter factory, and that factory feeds the members injector. The chain is wired
 * once, in the constructor, and every later inject call reuses it.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SplashModule;
import com.zallatix.wmxt.business.biz.modules.SplashModule_ProvideSplashContractFactory;
import com.zallatix.wmxt.business.mvp.contract.SplashContract;
import com.zallatix.wmxt.business.mvp.present.SplashPresenter;
import com.zallatix.wmxt.business.mvp.present.SplashPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.SplashActivity;
import com.zallatix.wmxt.ui.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SplashActivity to its presenter. It is built only through Builder, which requires
 * both the module and a NetComponent.
 */
@SuppressWarnings("unchecked")
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<SplashContract.View> provideSplashContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from the ones assigned above it, so reordering these steps would hand a
   * still-null field to a factory.
   */
  private void initialize(final Builder builder) {
    this.provideSplashContractProvider =
        SplashModule_ProvideSplashContractFactory.create(builder.splashModule);
    // Wraps the NetComponent method as a Provider; getApiService is called again on every get, and
    // a null result throws NullPointerException with the message below.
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
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            provideSplashContractProvider, getApiServiceProvider);
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);
  }

  /**
   * Sets the activity's injected members, its presenter among them, through the chain built in
   * initialize.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SplashModule splashModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing module or NetComponent fails here with IllegalStateException, before any injection
     * is attempted.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(
            SplashModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      // checkNotNull rejects an explicit null at once, so build only ever sees fields that were
      // never set.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
