/*
 * Supplies a FindPasswordActivity with its presenter. A caller obtains a Builder, sets a
 * FindPasswordModule and a NetComponent, and calls build, which throws if either is missing.
 * Construction runs initialize, which creates, in order, the module's contract view provider, an
 * ApiService provider backed by the net component, the presenter factory over those two, and the
 * activity's members injector over the presenter provider. inject passes an activity to that
 * injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FindPasswordModule;
import com.zallatix.wmxt.business.biz.modules.FindPasswordModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.FindPasswordContract;
import com.zallatix.wmxt.business.mvp.present.FindPasswordPresenter;
import com.zallatix.wmxt.business.mvp.present.FindPasswordPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.FindPasswordActivity;
import com.zallatix.wmxt.ui.user.FindPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindPasswordComponent implements FindPasswordComponent {
  private Provider<FindPasswordContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;

  private Provider<FindPasswordPresenter> findPasswordPresenterProvider;

  /**
   * Only Builder.build calls this, after confirming both dependencies were supplied.
   */
  private DaggerFindPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        FindPasswordModule_ProvideBusLineContractFactory.create(builder.findPasswordModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Held so that get can ask the net component for ApiService on each call instead of
          // storing one instance.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Relies on both provider fields above already being assigned, and must itself run before the
    // members injector line, which reads findPasswordPresenterProvider.
    this.findPasswordPresenterProvider =
        FindPasswordPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.findPasswordActivityMembersInjector =
        FindPasswordActivity_MembersInjector.create(findPasswordPresenterProvider);
  }

  @Override
  public void inject(FindPasswordActivity activity) {
    // All field injection for the activity goes through this one injector; inject does no checks
    // of its own.
    findPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fields stay set after build, so repeated build calls create components that share the same
   * module and net component.
   */
  public static final class Builder {
    private FindPasswordModule findPasswordModule;

    private NetComponent netComponent;

    private Builder() {}

    public FindPasswordComponent build() {
      // The module check runs first, so a Builder missing both values reports FindPasswordModule.
      if (findPasswordModule == null) {
        throw new IllegalStateException(FindPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindPasswordComponent(this);
    }

    public Builder findPasswordModule(FindPasswordModule findPasswordModule) {
      // Null is rejected with NullPointerException immediately, which is why build only needs to
      // test for an unset field.
      this.findPasswordModule = Preconditions.checkNotNull(findPasswordModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
