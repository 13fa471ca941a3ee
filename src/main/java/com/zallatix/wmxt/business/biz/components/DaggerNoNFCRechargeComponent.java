/*
 * Supplies NoNFCRechargeActivity with a NoNFCRechargePresenter built from two inputs the Builder
 * must receive. A NoNFCRechargeModule yields the view provider, and a NetComponent yields the
 * ApiService. initialize links these providers into the presenter factory and then into the
 * activity's members injector. Because the constructor is private, inject only ever runs on a
 * component obtained from build.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NoNFCRechargeModule;
import com.zallatix.wmxt.business.biz.modules.NoNFCRechargeModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.NoNFCRechargeContract;
import com.zallatix.wmxt.business.mvp.present.NoNFCRechargePresenter;
import com.zallatix.wmxt.business.mvp.present.NoNFCRechargePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjk.NoNFCRechargeActivity;
import com.zallatix.wmxt.ui.gjk.NoNFCRechargeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**注意：该文件为自动创建的，
 *
 */
public final class DaggerNoNFCRechargeComponent implements NoNFCRechargeComponent {
  /**
   * Four fields are filled only in initialize, each depending on the ones assigned before it there
   * rather than on declaration order.
   */
  private Provider<NoNFCRechargeContract.View> provideBusLineContractProvider;
  private Provider<NoNFCRechargePresenter> noNFCRechargePresenterProvider;
  private Provider<ApiService> getApiServiceProvider;
  private MembersInjector<NoNFCRechargeActivity> noNFCRechargeActivityMembersInjector;

  private DaggerNoNFCRechargeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        NoNFCRechargeModule_ProvideBusLineContractFactory.create(builder.noNFCRechargeModule);

    // Queries the NetComponent on every get instead of holding one ApiService.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs both provideBusLineContractProvider and getApiServiceProvider already set, since
    // create receives their current values and not the fields themselves.
    this.noNFCRechargePresenterProvider =
        NoNFCRechargePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.noNFCRechargeActivityMembersInjector =
        NoNFCRechargeActivity_MembersInjector.create(noNFCRechargePresenterProvider);
  }

  /**
   * Delegates entirely to the members injector; the same component can inject several activities,
   * each served through the presenter provider.
   */
  @Override
  public void inject(NoNFCRechargeActivity noNFCRechargeActivity) {
    noNFCRechargeActivityMembersInjector.injectMembers(noNFCRechargeActivity);
  }

  public static final class Builder {
    private NoNFCRechargeModule noNFCRechargeModule;
    private NetComponent netComponent;

    private Builder() {
    }

    public NoNFCRechargeComponent build() {
      if (noNFCRechargeModule == null) {
        throw new IllegalStateException(NoNFCRechargeModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoNFCRechargeComponent(this);
    }

    /**
     * Null throws NullPointerException at once, so build's IllegalStateException means only that
     * this setter was never called; a second call replaces the first value.
     */
    public Builder noNFCRechargeModule(NoNFCRechargeModule noNFCRechargeModule) {
      this.noNFCRechargeModule = Preconditions.checkNotNull(noNFCRechargeModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
