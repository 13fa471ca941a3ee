/*
 * Connects a ShareFriendsActivity to a ShareFriendsPresenter. The Builder gathers a
 * ShareFriendsModule and a NetComponent, and build() verifies both before constructing.
 * initialize() sets up the chain step by step: the contract-view provider from the module, then an
 * ApiService provider that asks the NetComponent, then the presenter provider built from both,
 * then the members injector built on the presenter provider. inject() delegates to that injector,
 * which is the last link of the chain.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ShareFriendsModule;
import com.zallatix.wmxt.business.biz.modules.ShareFriendsModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.ShareFriendsContract;
import com.zallatix.wmxt.business.mvp.present.ShareFriendsPresenter;
import com.zallatix.wmxt.business.mvp.present.ShareFriendsPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.ShareFriendsActivity;
import com.zallatix.wmxt.ui.user.ShareFriendsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShareFriendsComponent implements ShareFriendsComponent {
  private Provider<ShareFriendsContract.View> provideBusLineContractProvider;

  private Provider<ShareFriendsPresenter> shareFriendsPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<ShareFriendsActivity> shareFriendsActivityMembersInjector;

  private DaggerShareFriendsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned before shareFriendsPresenterProvider because that factory takes it as input.
    // builder.shareFriendsModule is read here during construction.
    this.provideBusLineContractProvider =
        ShareFriendsModule_ProvideBusLineContractFactory.create(builder.shareFriendsModule);

    // The NetComponent is held in this anonymous Factory. Since no result is stored, each get()
    // makes a fresh getApiService() call. If that call returns null, a NullPointerException with
    // the message below is thrown.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed after both provider assignments; earlier, it would receive null for one or both
    // arguments.
    this.shareFriendsPresenterProvider =
        ShareFriendsPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.shareFriendsActivityMembersInjector =
        ShareFriendsActivity_MembersInjector.create(shareFriendsPresenterProvider);
  }

  @Override
  public void inject(ShareFriendsActivity activity) {
    shareFriendsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShareFriendsModule shareFriendsModule;

    private NetComponent netComponent;

    private Builder() {}

    public ShareFriendsComponent build() {
      // An IllegalStateException names whichever input is missing. The module is checked first, so
      // with both missing, only the module is reported.
      if (shareFriendsModule == null) {
        throw new IllegalStateException(ShareFriendsModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareFriendsComponent(this);
    }

    public Builder shareFriendsModule(ShareFriendsModule shareFriendsModule) {
      // Passing null throws right away, so this field is null at build() only when the method was
      // never called.
      this.shareFriendsModule = Preconditions.checkNotNull(shareFriendsModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
