/*
 * Wires the dependencies of a RegisterActivity. The Builder collects a RegisterModule and a
 * NetComponent, and build() refuses to continue unless both are set. initialize() then chains the
 * providers: the contract view comes from the module and the ApiService from the NetComponent,
 * those two feed the RegisterPresenter provider, and that provider feeds the activity's members
 * injector. After construction, inject() is the only entry point, and it hands the activity to
 * that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.RegisterModule;
import com.zallatix.wmxt.business.biz.modules.RegisterModule_ProvideRegisterContractFactory;
import com.zallatix.wmxt.business.mvp.contract.RegisterContract;
import com.zallatix.wmxt.business.mvp.present.RegisterPresenter;
import com.zallatix.wmxt.business.mvp.present.RegisterPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.RegisterActivity;
import com.zallatix.wmxt.ui.user.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<RegisterContract.View> provideRegisterContractProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This must be assigned before the presenter provider, which takes it as its first argument.
    // The module reference is read from the builder at this moment.
    this.provideRegisterContractProvider =
        RegisterModule_ProvideRegisterContractFactory.create(builder.registerModule);

    // Adapts the NetComponent to a Provider. Nothing is cached here, so each get() asks the
    // NetComponent again. A null from getApiService() throws a NullPointerException with the
    // message below instead of reaching the presenter.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both providers passed here must already be assigned; if this ran earlier, the factory would
    // receive null fields.
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(provideRegisterContractProvider, getApiServiceProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private NetComponent netComponent;

    private Builder() {}

    public RegisterComponent build() {
      // Both checks run before the component is constructed. A missing module or NetComponent
      // therefore fails here with an IllegalStateException rather than later during inject().
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // checkNotNull rejects a null argument immediately, so build() sees null only when this
      // setter was never called.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
