/*
 * Prepares a SetPayPsdActivity's injected presenter. The Builder holds a SetPayPsdModule and a
 * NetComponent, and build() throws an IllegalStateException when either is absent. initialize()
 * creates the contract-view provider from the module and an ApiService provider over the
 * NetComponent. It combines them into a SetPayPsdPresenter provider and wraps that in a members
 * injector. inject() then hands each activity to the injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SetPayPsdModule;
import com.zallatix.wmxt.business.biz.modules.SetPayPsdModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.SetPayPsdContract;
import com.zallatix.wmxt.business.mvp.present.SetPayPsdPresenter;
import com.zallatix.wmxt.business.mvp.present.SetPayPsdPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.SetPayPsdActivity;
import com.zallatix.wmxt.ui.user.SetPayPsdActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSetPayPsdComponent implements SetPayPsdComponent {
  private Provider<SetPayPsdContract.View> provideBusLineContractProvider;

  private Provider<SetPayPsdPresenter> setPayPsdPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<SetPayPsdActivity> setPayPsdActivityMembersInjector;

  private DaggerSetPayPsdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This has to be assigned ahead of setPayPsdPresenterProvider, its consumer. The module is
    // fetched from the builder at this point only.
    this.provideBusLineContractProvider =
        SetPayPsdModule_ProvideBusLineContractFactory.create(builder.setPayPsdModule);

    // Wraps NetComponent.getApiService() as a Provider with no caching, so each get() calls it
    // again. A null value triggers a NullPointerException with the message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order is required here: both arguments must be assigned first, or the factory would be given
    // null fields.
    this.setPayPsdPresenterProvider =
        SetPayPsdPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.setPayPsdActivityMembersInjector =
        SetPayPsdActivity_MembersInjector.create(setPayPsdPresenterProvider);
  }

  @Override
  public void inject(SetPayPsdActivity activity) {
    setPayPsdActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SetPayPsdModule setPayPsdModule;

    private NetComponent netComponent;

    private Builder() {}

    public SetPayPsdComponent build() {
      // Both checks must pass before initialize() runs, so an incomplete builder fails at this
      // point instead of during inject().
      if (setPayPsdModule == null) {
        throw new IllegalStateException(SetPayPsdModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetPayPsdComponent(this);
    }

    public Builder setPayPsdModule(SetPayPsdModule setPayPsdModule) {
      // A null module throws immediately through checkNotNull; the null check in build() only
      // catches a skipped call.
      this.setPayPsdModule = Preconditions.checkNotNull(setPayPsdModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
