/*
 * Provides BalanceFragment with a BalancePresenter using Dagger. The Builder requires a
 * BalanceModule and a NetComponent. The constructor links the module's view provider and an
 * ApiService provider taken from the NetComponent into the presenter factory, and then into the
 * fragment's members injector. inject() hands a fragment to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BalanceModule;
import com.zallatix.wmxt.business.biz.modules.BalanceModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.BalanceContract;
import com.zallatix.wmxt.business.mvp.present.BalancePresenter;
import com.zallatix.wmxt.business.mvp.present.BalancePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.BalanceFragment;
import com.zallatix.wmxt.ui.fragment.BalanceFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBalanceComponent implements BalanceComponent {
  private Provider<BalanceContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<BalancePresenter> balancePresenterProvider;

  private MembersInjector<BalanceFragment> balanceFragmentMembersInjector;

  private DaggerBalanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set by the lines above it. The presenter needs both providers,
   * and the injector needs the presenter provider, so this sequence cannot be reordered.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        BalanceModule_ProvideBusLineContractFactory.create(builder.balanceModule);

    // Wraps the NetComponent captured at construction; each get() calls getApiService() and fails
    // with NullPointerException on a null result.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The factory is stored as is, with no scoping wrapper, so how often a presenter is created is
    // decided by that factory.
    this.balancePresenterProvider =
        BalancePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.balanceFragmentMembersInjector =
        BalanceFragment_MembersInjector.create(balancePresenterProvider);
  }

  /**
   * Delegates to the members injector built in initialize, which draws from the presenter
   * provider.
   */
  @Override
  public void inject(BalanceFragment BalanceFragment) {
    balanceFragmentMembersInjector.injectMembers(BalanceFragment);
  }

  public static final class Builder {
    private BalanceModule balanceModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing part, the module before the
     * NetComponent, and otherwise returns a fresh component on each call.
     */
    public BalanceComponent build() {
      if (balanceModule == null) {
        throw new IllegalStateException(BalanceModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBalanceComponent(this);
    }

    public Builder balanceModule(BalanceModule balanceModule) {
      this.balanceModule = Preconditions.checkNotNull(balanceModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
