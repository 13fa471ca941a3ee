/*
 * Builds a PhysicalPresenter and injects it into a PhysicalActivity. Callers get a Builder from
 * builder(), set both a PhysicalModule and a NetComponent, call build(), then pass each activity
 * to inject. The constructor runs initialize once. initialize chains the providers: the module's
 * view provider and an ApiService taken from the NetComponent feed the presenter factory, and that
 * factory feeds the members injector that inject uses.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.PhysicalModule;
import com.zallatix.wmxt.business.biz.modules.PhysicalModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.PhysicalContract;
import com.zallatix.wmxt.business.mvp.present.PhysicalPresenter;
import com.zallatix.wmxt.business.mvp.present.PhysicalPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.PhysicalActivity;
import com.zallatix.wmxt.ui.user.PhysicalActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhysicalCompoent implements PhysicalCompoent {
  private Provider<PhysicalPresenter> physicalPresenterProvider;

  private Provider<PhysicalContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<PhysicalActivity> physicalActivityMembersInjector;

  private DaggerPhysicalCompoent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The providers are created in dependency order, because each create call takes the fields
    // assigned above it. Moving a step earlier would pass it a field that is still null.
    this.provideBusLineContractProvider =
        PhysicalModule_ProvideBusLineContractFactory.create(builder.physicalModule);
    // The NetComponent is captured once, but getApiService is called again on every get(). A null
    // result throws a NullPointerException with the message below rather than reaching the
    // presenter.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.physicalPresenterProvider =
        PhysicalPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.physicalActivityMembersInjector =
        PhysicalActivity_MembersInjector.create(physicalPresenterProvider);
  }

  @Override
  public void inject(PhysicalActivity activity) {
    physicalActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PhysicalModule physicalModule;

    private NetComponent netComponent;

    private Builder() {}

    public PhysicalCompoent build() {
      // The module is checked before the NetComponent, so with neither set the exception names
      // PhysicalModule. With only the module set, the message names the NetComponent instead.
      if (physicalModule == null) {
        throw new IllegalStateException(PhysicalModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhysicalCompoent(this);
    }

    public Builder physicalModule(PhysicalModule physicalModule) {
      // checkNotNull rejects null here at once, so build's null check only fires when this setter
      // was never called. Calling it again replaces the earlier module.
      this.physicalModule = Preconditions.checkNotNull(physicalModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
