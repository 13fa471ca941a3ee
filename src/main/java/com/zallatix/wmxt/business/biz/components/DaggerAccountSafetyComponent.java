/*
 * Implements AccountSafetyComponent by wiring providers together once, at construction. The
 * Builder gathers an AccountSafetyModule and a NetComponent, and build() throws unless both were
 * given. initialize feeds the module's view-contract provider and an ApiService provider backed by
 * NetComponent into AccountSafetyPresenter_Factory, then wraps that presenter provider in the
 * activity's members injector. inject() delegates to that injector. Because no provider is cached,
 * every injection resolves the presenter and its inputs again.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AccountSafetyModule;
import com.zallatix.wmxt.business.biz.modules.AccountSafetyModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AccountSafetyContract;
import com.zallatix.wmxt.business.mvp.present.AccountSafetyPresenter;
import com.zallatix.wmxt.business.mvp.present.AccountSafetyPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AccountSafetyActivity;
import com.zallatix.wmxt.ui.user.AccountSafetyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountSafetyComponent implements AccountSafetyComponent {
  private MembersInjector<AccountSafetyActivity> accountSafetyActivityMembersInjector;

  private Provider<AccountSafetyPresenter> accountSafetyPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Built before the presenter provider so it can be passed in; it reads the module captured by
   * the Builder.
   */
  private Provider<AccountSafetyContract.View> provideBusLineContractProvider;

  private DaggerAccountSafetyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        AccountSafetyModule_ProvideBusLineContractFactory.create(builder.accountSafetyModule);

    // Reads builder.netComponent into a final field during initialize, so later changes to the
    // Builder do not reach this component. Each get() calls getApiService() anew and throws a
    // NullPointerException with the message below if it returns null.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The order matters: both input providers must already be assigned here, or the factory would
    // capture nulls and fail only when a presenter is requested.
    this.accountSafetyPresenterProvider =
        AccountSafetyPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    // Built from the presenter provider, so it has to be the final step of initialize.
    this.accountSafetyActivityMembersInjector =
        AccountSafetyActivity_MembersInjector.create(accountSafetyPresenterProvider);
  }

  @Override
  public void inject(AccountSafetyActivity accountSafetyActivity) {
    // Resolves the presenter through the provider chain at this call and sets it on the given
    // activity.
    accountSafetyActivityMembersInjector.injectMembers(accountSafetyActivity);
  }

  public static final class Builder {
    private AccountSafetyModule accountSafetyModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Checks the module first and NetComponent second, so when both are missing the exception
     * names AccountSafetyModule. The component is constructed only after both checks pass.
     */
    public AccountSafetyComponent build() {
      if (accountSafetyModule == null) {
        throw new IllegalStateException(
            AccountSafetyModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountSafetyComponent(this);
    }

    /**
     * Throws at once on null; a repeat call overwrites the stored module.
     */
    public Builder accountSafetyModule(AccountSafetyModule accountSafetyModule) {
      this.accountSafetyModule = Preconditions.checkNotNull(accountSafetyModule);
      return this;
    }

    /**
     * Throws at once on null; the value is captured only when build() runs initialize.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
