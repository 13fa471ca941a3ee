/*
 * Connects a FindPaymentPasswordActivity to its presenter and network service. Builder collects a
 * FindPaymentPasswordModule and a NetComponent, and build stops with IllegalStateException if
 * either is absent. initialize then fills four fields in a required order. These are the
 * module-backed contract view provider, an ApiService provider that defers to the net component, a
 * presenter factory over those two, and the activity's members injector over the presenter
 * provider. inject applies that injector to an activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FindPaymentPasswordModule;
import com.zallatix.wmxt.business.biz.modules.FindPaymentPasswordModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.FindPaymentPasswordContract;
import com.zallatix.wmxt.business.mvp.present.FindPaymentPasswordPresenter;
import com.zallatix.wmxt.business.mvp.present.FindPaymentPasswordPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.FindPaymentPasswordActivity;
import com.zallatix.wmxt.ui.user.FindPaymentPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindPaymentPasswordComponent implements FindPaymentPasswordComponent {
  private Provider<FindPaymentPasswordContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<FindPaymentPasswordActivity>
      findPaymentPasswordActivityMembersInjector;

  private Provider<FindPaymentPasswordPresenter> findPaymentPasswordPresenterProvider;

  /**
   * Private, so a component exists only after Builder.build has validated both inputs.
   */
  private DaggerFindPaymentPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Set first because the presenter factory below takes this provider; assigning it later would
    // leave that factory with null.
    this.provideBusLineContractProvider =
        FindPaymentPasswordModule_ProvideBusLineContractFactory.create(
            builder.findPaymentPasswordModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Kept as its own final field, so the provider depends only on this net component
          // reference.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Looked up anew on every get; a null result raises NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.findPaymentPasswordPresenterProvider =
        FindPaymentPasswordPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    // Needs findPaymentPasswordPresenterProvider already built, which in turn needed both earlier
    // providers.
    this.findPaymentPasswordActivityMembersInjector =
        FindPaymentPasswordActivity_MembersInjector.create(findPaymentPasswordPresenterProvider);
  }

  @Override
  public void inject(FindPaymentPasswordActivity activity) {
    findPaymentPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Reusable: build leaves the fields in place, so each component it builds shares the supplied
   * module and net component.
   */
  public static final class Builder {
    private FindPaymentPasswordModule findPaymentPasswordModule;

    private NetComponent netComponent;

    private Builder() {}

    public FindPaymentPasswordComponent build() {
      // Runs before the netComponent check, so when both are unset the exception names
      // FindPaymentPasswordModule.
      if (findPaymentPasswordModule == null) {
        throw new IllegalStateException(
            FindPaymentPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindPaymentPasswordComponent(this);
    }

    /**
     * Throws NullPointerException for null, so a value stored here is never null; a later call
     * overwrites the earlier module.
     */
    public Builder findPaymentPasswordModule(FindPaymentPasswordModule findPaymentPasswordModule) {
      this.findPaymentPasswordModule = Preconditions.checkNotNull(findPaymentPasswordModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
