/*
 * Supplies NeedDetailActivity with a NeedDetailPresenter through Dagger. Construction goes
 * builder(), needDetailModule(), netComponent(), build(), and the private constructor runs
 * initialize() once. That method derives a view-contract provider from the module, an ApiService
 * provider from NetComponent, a presenter provider from those two, and a members injector from the
 * presenter provider. inject() is the only operation afterwards.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NeedDetailModule;
import com.zallatix.wmxt.business.biz.modules.NeedDetailModule_ProvideMainContractFactory;
import com.zallatix.wmxt.business.mvp.contract.NeedDetailContract;
import com.zallatix.wmxt.business.mvp.present.NeedDetailPresenter;
import com.zallatix.wmxt.business.mvp.present.NeedDetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.NeedDetailActivity;
import com.zallatix.wmxt.ui.user.NeedDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerNeedDetailComponent implements NeedDetailComponent {
  private Provider<NeedDetailContract.View> provideMainContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<NeedDetailPresenter> needDetailPresenterProvider;

  private MembersInjector<NeedDetailActivity> needDetailActivityMembersInjector;

  private DaggerNeedDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order, because the presenter factory and the members injector
   * keep whatever provider references exist when they are created.
   */
  private void initialize(final Builder builder) {

    this.provideMainContractProvider =
        NeedDetailModule_ProvideMainContractFactory.create(builder.needDetailModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // A null from getApiService() fails fast here with NullPointerException, so the
            // presenter never receives a null service from this provider.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.needDetailPresenterProvider =
        NeedDetailPresenter_Factory.create(provideMainContractProvider, getApiServiceProvider);

    this.needDetailActivityMembersInjector =
        NeedDetailActivity_MembersInjector.create(needDetailPresenterProvider);
  }

  /**
   * Delegates to the members injector, which asks needDetailPresenterProvider for the presenter
   * when it runs; this component applies no caching wrapper.
   */
  @Override
  public void inject(NeedDetailActivity activity) {
    needDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NeedDetailModule needDetailModule;

    private NetComponent netComponent;

    /**
     * Only builder() can create one.
     */
    private Builder() {}

    public NeedDetailComponent build() {
      if (needDetailModule == null) {
        throw new IllegalStateException(NeedDetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNeedDetailComponent(this);
    }

    public Builder needDetailModule(NeedDetailModule needDetailModule) {
      // Null is rejected immediately, so build() fails only if this setter was never called.
      this.needDetailModule = Preconditions.checkNotNull(needDetailModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
