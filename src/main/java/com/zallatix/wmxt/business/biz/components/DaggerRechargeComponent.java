/*
 * Builds a RechargePresenter and injects it into a RechargeActivity. A Builder from builder()
 * needs a RechargeModule and a NetComponent, or build() throws. Construction calls initialize
 * once. initialize wires the module's view provider and an ApiService fetched from the
 * NetComponent into the presenter factory, and wires that factory into the members injector.
 * inject then passes each activity through that injector, and every call reuses the same
 * providers.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.RechargeModule;
import com.zallatix.wmxt.business.biz.modules.RechargeModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.RechargeContract;
import com.zallatix.wmxt.business.mvp.present.RechargePresenter;
import com.zallatix.wmxt.business.mvp.present.RechargePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjk.RechargeActivity;
import com.zallatix.wmxt.ui.gjk.RechargeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRechargeComponent implements RechargeComponent {
  private Provider<RechargePresenter> rechargePresenterProvider;

  /**
   * The view provider comes from the module and is one of the two inputs to the presenter factory;
   * the ApiService provider below is the other.
   */
  private Provider<RechargeContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private DaggerRechargeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The steps run in dependency order, since each create call reads fields assigned above it.
    // Moving one up would pass it a null field.
    this.provideBusLineContractProvider =
        RechargeModule_ProvideBusLineContractFactory.create(builder.rechargeModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The component is captured from the builder when initialize runs.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // getApiService is called on every get(). A null result is turned into a
            // NullPointerException with this message rather than being passed on.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.rechargePresenterProvider =
        RechargePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.rechargeActivityMembersInjector =
        RechargeActivity_MembersInjector.create(rechargePresenterProvider);
  }

  @Override
  public void inject(RechargeActivity activity) {
    rechargeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RechargeModule rechargeModule;

    private NetComponent netComponent;

    private Builder() {}

    public RechargeComponent build() {
      // The module check comes first. For example, a builder given only a NetComponent fails with
      // RechargeModule's canonical name followed by " must be set".
      if (rechargeModule == null) {
        throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeComponent(this);
    }

    public Builder rechargeModule(RechargeModule rechargeModule) {
      // Null throws a NullPointerException here, and a second call replaces the first module.
      this.rechargeModule = Preconditions.checkNotNull(rechargeModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
