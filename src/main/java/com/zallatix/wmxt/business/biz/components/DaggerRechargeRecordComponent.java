/*
 * Builds a RechargeRecordPresenter and injects it into a RechargeRecordActivity. The required
 * order is builder(), then both setters, then build(), then inject. build() refuses to continue
 * unless a RechargeRecordModule and a NetComponent are present. The constructor runs initialize
 * once. initialize chains the module's view provider and an ApiService provider backed by the
 * NetComponent into the presenter factory, and chains that factory into the members injector that
 * inject delegates to.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.RechargeRecordModule;
import com.zallatix.wmxt.business.biz.modules.RechargeRecordModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.RechargeRecordContract;
import com.zallatix.wmxt.business.mvp.present.RechargeRecordPresenter;
import com.zallatix.wmxt.business.mvp.present.RechargeRecordPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjk.RechargeRecordActivity;
import com.zallatix.wmxt.ui.gjk.RechargeRecordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRechargeRecordComponent implements RechargeRecordComponent {
  /**
   * This provider is built from the view and ApiService providers below and is the only input to
   * the activity's members injector.
   */
  private Provider<RechargeRecordPresenter> rechargeRecordPresenterProvider;

  private Provider<RechargeRecordContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<RechargeRecordActivity> rechargeRecordActivityMembersInjector;

  private DaggerRechargeRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order of steps is fixed by their inputs: the presenter factory reads the two providers
    // made first, and the members injector reads the presenter provider.
    this.provideBusLineContractProvider =
        RechargeRecordModule_ProvideBusLineContractFactory.create(builder.rechargeRecordModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The NetComponent is taken from the builder once, when initialize runs.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Each get() calls getApiService again. A null result throws a NullPointerException
            // with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.rechargeRecordPresenterProvider =
        RechargeRecordPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.rechargeRecordActivityMembersInjector =
        RechargeRecordActivity_MembersInjector.create(rechargeRecordPresenterProvider);
  }

  @Override
  public void inject(RechargeRecordActivity activity) {
    rechargeRecordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RechargeRecordModule rechargeRecordModule;

    private NetComponent netComponent;

    private Builder() {}

    public RechargeRecordComponent build() {
      // Each missing part raises an IllegalStateException prefixed with that type's canonical
      // name. The module is checked before the NetComponent, so a builder missing both reports
      // only RechargeRecordModule.
      if (rechargeRecordModule == null) {
        throw new IllegalStateException(RechargeRecordModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeRecordComponent(this);
    }

    public Builder rechargeRecordModule(RechargeRecordModule rechargeRecordModule) {
      // Null is rejected here at once, so build's own null check only catches a setter that was
      // skipped. Repeating the call keeps the last value.
      this.rechargeRecordModule = Preconditions.checkNotNull(rechargeRecordModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
