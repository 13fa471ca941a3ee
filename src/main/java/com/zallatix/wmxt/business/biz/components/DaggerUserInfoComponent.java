/*
 * Wires UserInfoActivity's dependencies. A Builder holds a UserInfoModule and a NetComponent, and
 * the constructor builds providers from them: the UserInfoContract view from the module and the
 * ApiService from the NetComponent. Both feed the presenter provider, which the activity's members
 * injector uses when inject is called. Each build call yields its own provider set.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.UserInfoModule;
import com.zallatix.wmxt.business.biz.modules.UserInfoModule_ProvideUserInfoContractFactory;
import com.zallatix.wmxt.business.mvp.contract.UserInfoContract;
import com.zallatix.wmxt.business.mvp.present.UserInfoPresenter;
import com.zallatix.wmxt.business.mvp.present.UserInfoPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.UserInfoActivity;
import com.zallatix.wmxt.ui.user.UserInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserInfoComponent implements UserInfoComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<UserInfoContract.View> provideUserInfoContractProvider;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private DaggerUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider depends on the two provider fields assigned before it, and the injector
   * depends on the presenter provider. Keeping this order ensures no factory receives a null
   * provider. This is invoked only from the constructor, once build has validated its inputs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideUserInfoContractProvider =
        UserInfoModule_ProvideUserInfoContractFactory.create(builder.userInfoModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The NetComponent is read from the Builder when this factory is created and not read
          // again.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Fetches the ApiService from the NetComponent on each get(); a null result becomes a
            // NullPointerException with this message before the presenter factory sees it.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(provideUserInfoContractProvider, getApiServiceProvider);
    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(userInfoPresenterProvider);
  }

  /**
   * Fills the activity's injected members through the members injector, backed by the presenter
   * provider.
   */
  @Override
  public void inject(UserInfoActivity activity) {
    userInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either input is unset, checking UserInfoModule first and
     * then NetComponent.
     */
    public UserInfoComponent build() {
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoComponent(this);
    }

    /**
     * Null fails here with NullPointerException rather than later in build. Calling this twice
     * keeps the last module, and the Builder is returned for chaining.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
