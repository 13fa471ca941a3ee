/*
 * Injects an IdCertifyPresenter into IdCertifyActivity. Through builder(), the caller registers an
 * IdCertifyModule and a NetComponent, and build() checks both before constructing. initialize()
 * gets the view provider from the module's provide-contract factory and the ApiService provider
 * from the NetComponent. It combines them into the presenter provider that backs the activity's
 * members injector. inject() is the single public operation after construction.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.IdCertifyModule;
import com.zallatix.wmxt.business.biz.modules.IdCertifyModule_ProvideIdCertifyContractFactory;
import com.zallatix.wmxt.business.mvp.contract.IdCertifyContract;
import com.zallatix.wmxt.business.mvp.present.IdCertifyPresenter;
import com.zallatix.wmxt.business.mvp.present.IdCertifyPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.IdCertifyActivity;
import com.zallatix.wmxt.ui.user.IdCertifyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIdCertifyComponent implements IdCertifyComponent {
  private Provider<IdCertifyContract.View> provideIdCertifyContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<IdCertifyPresenter> idCertifyPresenterProvider;

  private MembersInjector<IdCertifyActivity> idCertifyActivityMembersInjector;

  private DaggerIdCertifyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are created in dependency order; the injector needs the presenter provider,
   * which needs the two assigned before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideIdCertifyContractProvider =
        IdCertifyModule_ProvideIdCertifyContractFactory.create(builder.idCertifyModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The NetComponent is held from the builder at creation, which keeps this component
          // independent of later builder changes.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Each get() goes back to the NetComponent, and a null ApiService throws a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.idCertifyPresenterProvider =
        IdCertifyPresenter_Factory.create(provideIdCertifyContractProvider, getApiServiceProvider);

    this.idCertifyActivityMembersInjector =
        IdCertifyActivity_MembersInjector.create(idCertifyPresenterProvider);
  }

  @Override
  public void inject(IdCertifyActivity activity) {
    idCertifyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IdCertifyModule idCertifyModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * With both inputs unset, build() reports IdCertifyModule first; a component is only returned
     * once both are present.
     */
    public IdCertifyComponent build() {
      if (idCertifyModule == null) {
        throw new IllegalStateException(IdCertifyModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdCertifyComponent(this);
    }

    public Builder idCertifyModule(IdCertifyModule idCertifyModule) {
      this.idCertifyModule = Preconditions.checkNotNull(idCertifyModule);
      return this;
    }

    /**
     * A null is rejected here with a NullPointerException, so build() only ever sees a missing
     * value, never a null one passed in.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
