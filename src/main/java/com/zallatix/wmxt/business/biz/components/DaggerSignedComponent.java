/*
 * Equips a SignedActivity with its presenter. The Builder requires a SignedModule and a
 * NetComponent, and build() rejects a builder missing either. initialize() builds the providers in
 * dependency order: the module's contract-view provider and a NetComponent-backed ApiService
 * provider first, a SignedPresenter provider from those two next, and the members injector over it
 * last. inject() passes the activity through that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SignedModule;
import com.zallatix.wmxt.business.biz.modules.SignedModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.SignedContract;
import com.zallatix.wmxt.business.mvp.present.SignedPresenter;
import com.zallatix.wmxt.business.mvp.present.SignedPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjk.SignedActivity;
import com.zallatix.wmxt.ui.gjk.SignedActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignedComponent implements SignedComponent {
  private Provider<SignedContract.View> provideBusLineContractProvider;

  private Provider<SignedPresenter> signedPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<SignedActivity> signedActivityMembersInjector;

  private DaggerSignedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // signedPresenterProvider consumes this, so it is assigned first. The module is read from the
    // builder at this point.
    this.provideBusLineContractProvider =
        SignedModule_ProvideBusLineContractFactory.create(builder.signedModule);

    // Each get() asks the NetComponent again, because this Factory caches nothing. A null
    // ApiService causes a NullPointerException with the message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both input providers must be assigned before this line, or the factory would receive nulls.
    this.signedPresenterProvider =
        SignedPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.signedActivityMembersInjector =
        SignedActivity_MembersInjector.create(signedPresenterProvider);
  }

  @Override
  public void inject(SignedActivity activity) {
    signedActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignedModule signedModule;

    private NetComponent netComponent;

    private Builder() {}

    public SignedComponent build() {
      // Missing inputs fail here with an IllegalStateException, before any provider is created.
      if (signedModule == null) {
        throw new IllegalStateException(SignedModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignedComponent(this);
    }

    public Builder signedModule(SignedModule signedModule) {
      // checkNotNull throws on null, so build() sees null only if this setter was skipped.
      this.signedModule = Preconditions.checkNotNull(signedModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
