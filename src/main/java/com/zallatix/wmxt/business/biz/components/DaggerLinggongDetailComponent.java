/*
 * Wires LinggongDetailActivity to a LinggongDetailPresenter using Dagger. Only builder() can
 * create a Builder, and only its build() can create this component, after confirming that a
 * LinggongDetailModule and a NetComponent were both supplied. initialize() builds a view provider
 * from the module and an ApiService provider over the NetComponent, then passes both to the
 * presenter factory. Its output backs the members injector that inject() runs on the activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.LinggongDetailModule;
import com.zallatix.wmxt.business.biz.modules.LinggongDetailModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.LinggongDetailContract;
import com.zallatix.wmxt.business.mvp.present.LinggongDetailPresenter;
import com.zallatix.wmxt.business.mvp.present.LinggongDetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.LinggongDetailActivity;
import com.zallatix.wmxt.ui.user.LinggongDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLinggongDetailComponent implements LinggongDetailComponent {
  private Provider<LinggongDetailContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<LinggongDetailPresenter> linggongDetailPresenterProvider;

  private MembersInjector<LinggongDetailActivity> linggongDetailActivityMembersInjector;

  private DaggerLinggongDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and ApiService providers must exist before the presenter factory takes them, and the
   * presenter provider before the injector; reordering would pass null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        LinggongDetailModule_ProvideBusLineContractFactory.create(builder.linggongDetailModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The NetComponent is captured from the builder when this factory is instantiated, so
          // this component keeps the reference even if the builder is changed.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // The ApiService is fetched from the NetComponent on each get() rather than held; a
            // null result becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.linggongDetailPresenterProvider =
        LinggongDetailPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.linggongDetailActivityMembersInjector =
        LinggongDetailActivity_MembersInjector.create(linggongDetailPresenterProvider);
  }

  @Override
  public void inject(LinggongDetailActivity activity) {
    linggongDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LinggongDetailModule linggongDetailModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * If neither input is set, the exception names LinggongDetailModule, because that check runs
     * before the NetComponent check.
     */
    public LinggongDetailComponent build() {
      if (linggongDetailModule == null) {
        throw new IllegalStateException(LinggongDetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLinggongDetailComponent(this);
    }

    public Builder linggongDetailModule(LinggongDetailModule linggongDetailModule) {
      this.linggongDetailModule = Preconditions.checkNotNull(linggongDetailModule);
      return this;
    }

    /**
     * A null argument throws a NullPointerException right away, before build() is reached.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
