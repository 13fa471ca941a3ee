/*
 * Builds the injector for a RegisteredActivity from a RegisteredModule and a NetComponent, both of
 * which the Builder must receive before build() succeeds. initialize() assigns four fields in
 * dependency order. First come the module's contract-view provider and a NetComponent-backed
 * ApiService provider, then the RegisteredPresenter provider built from them, and last the members
 * injector that uses that presenter provider. Calling inject() later delegates entirely to that
 * injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.RegisteredModule;
import com.zallatix.wmxt.business.biz.modules.RegisteredModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.RegisteredContract;
import com.zallatix.wmxt.business.mvp.present.RegisteredPresenter;
import com.zallatix.wmxt.business.mvp.present.RegisteredPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.RegisteredActivity;
import com.zallatix.wmxt.ui.user.RegisteredActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisteredComponent implements RegisteredComponent {
  private Provider<RegisteredContract.View> provideBusLineContractProvider;

  private Provider<RegisteredPresenter> registeredPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<RegisteredActivity> registeredActivityMembersInjector;

  private DaggerRegisteredComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created first because the presenter provider below takes it. The module is taken from the
    // builder here, once, at construction time.
    this.provideBusLineContractProvider =
        RegisteredModule_ProvideBusLineContractFactory.create(builder.registeredModule);

    // Every get() calls netComponent.getApiService() afresh, since this Provider adds no caching.
    // A null result is turned into a NullPointerException carrying the message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on the two providers above; reordering these assignments would pass null fields into
    // the factory.
    this.registeredPresenterProvider =
        RegisteredPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.registeredActivityMembersInjector =
        RegisteredActivity_MembersInjector.create(registeredPresenterProvider);
  }

  @Override
  public void inject(RegisteredActivity activity) {
    registeredActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisteredModule registeredModule;

    private NetComponent netComponent;

    private Builder() {}

    public RegisteredComponent build() {
      // An unset module or NetComponent is reported here as an IllegalStateException naming the
      // missing class, before initialize() ever runs.
      if (registeredModule == null) {
        throw new IllegalStateException(RegisteredModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisteredComponent(this);
    }

    public Builder registeredModule(RegisteredModule registeredModule) {
      // A null argument throws at once, so a null field at build() time means the setter was
      // skipped, never that null was passed.
      this.registeredModule = Preconditions.checkNotNull(registeredModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
