/*
 * Wires a LoginActivity to its presenter. It takes a LoginModule and a NetComponent from the
 * Builder and turns them into providers in a fixed order. The contract view and ApiService
 * providers go into the presenter provider, and that goes into the injector behind inject().
 * Nothing here caches the ApiService, so each request goes back to the NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.LoginModule;
import com.zallatix.wmxt.business.biz.modules.LoginModule_ProvideLoginContractFactory;
import com.zallatix.wmxt.business.mvp.contract.LoginContract;
import com.zallatix.wmxt.business.mvp.present.LoginPresenter;
import com.zallatix.wmxt.business.mvp.present.LoginPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.ui.user.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LoginActivity with a LoginPresenter. Instances are created only by
 * Builder.build().
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<LoginContract.View> provideLoginContractProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideLoginContractProvider =
        LoginModule_ProvideLoginContractFactory.create(builder.loginModule);
    // The field initializer reads builder.netComponent during construction and keeps that
    // reference. A NetComponent that returns null makes get() throw a NullPointerException instead
    // of passing null on to the presenter factory.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Assigned after both of its inputs and before the injector that consumes it. Moving it up
    // would pass null providers into the factory.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(provideLoginContractProvider, getApiServiceProvider);
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private NetComponent netComponent;

    private Builder() {}

    public LoginComponent build() {
      // Both checks run before any wiring, so a component never exists with a missing input. An
      // unset module is reported ahead of an unset NetComponent.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null argument fails here with a NullPointerException rather than later in build(). A
      // second call replaces the earlier module.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
