/*
 * Assembles a ForgetPsdActivity's presenter and injects it. A Builder gathers a ForgetPsdModule
 * and a NetComponent, and build refuses to proceed without both. During construction, initialize
 * derives a contract view provider from the module through provideForgetPsdContract. It also
 * creates an ApiService provider that reads from the net component. The presenter factory combines
 * those two, and the members injector wraps the presenter provider; inject applies that injector
 * to the activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ForgetPsdModule;
import com.zallatix.wmxt.business.biz.modules.ForgetPsdModule_ProvideForgetPsdContractFactory;
import com.zallatix.wmxt.business.mvp.contract.ForgetPsdContract;
import com.zallatix.wmxt.business.mvp.present.ForgetPsdPresenter;
import com.zallatix.wmxt.business.mvp.present.ForgetPsdPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.ForgetPsdActivity;
import com.zallatix.wmxt.ui.user.ForgetPsdActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPsdComponent implements ForgetPsdComponent {
  private Provider<ForgetPsdContract.View> provideForgetPsdContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<ForgetPsdActivity> forgetPsdActivityMembersInjector;

  private Provider<ForgetPsdPresenter> forgetPsdPresenterProvider;

  /**
   * Private, reached only via Builder.build after both fields pass the null checks.
   */
  private DaggerForgetPsdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned before the presenter factory below reads it; swapping the order would hand that
    // factory null.
    this.provideForgetPsdContractProvider =
        ForgetPsdModule_ProvideForgetPsdContractFactory.create(builder.forgetPsdModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Calls the net component on each get and turns a null result into
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.forgetPsdPresenterProvider =
        ForgetPsdPresenter_Factory.create(provideForgetPsdContractProvider, getApiServiceProvider);

    // Depends on forgetPsdPresenterProvider, so it has to be the last assignment in initialize.
    this.forgetPsdActivityMembersInjector =
        ForgetPsdActivity_MembersInjector.create(forgetPsdPresenterProvider);
  }

  @Override
  public void inject(ForgetPsdActivity activity) {
    forgetPsdActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPsdModule forgetPsdModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Module checked first; if neither value was set, ForgetPsdModule is the one reported.
     */
    public ForgetPsdComponent build() {
      if (forgetPsdModule == null) {
        throw new IllegalStateException(ForgetPsdModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPsdComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException, and build leaves this field set, so later
     * builds reuse the same module.
     */
    public Builder forgetPsdModule(ForgetPsdModule forgetPsdModule) {
      this.forgetPsdModule = Preconditions.checkNotNull(forgetPsdModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
