/*
 * Builds the object graph for a MoreAppActivity. A MoreAppModule provides the
 * MoreAppContract.View, and a NetComponent provides ApiService instances. Together these feed
 * MoreAppPresenter_Factory, and the resulting presenter provider backs the activity's members
 * injector. Usage is Builder, both setters, build(), then inject() per activity. All wiring
 * happens in the constructor and is never reassigned.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MoreAppModule;
import com.zallatix.wmxt.business.biz.modules.MoreAppModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MoreAppContract;
import com.zallatix.wmxt.business.mvp.present.MoreAppPresenter;
import com.zallatix.wmxt.business.mvp.present.MoreAppPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.MoreAppActivity;
import com.zallatix.wmxt.ui.user.MoreAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMoreAppComponent implements MoreAppComponent {
  /**
   * Cannot exist before provideBusLineContractProvider and getApiServiceProvider, which it
   * receives at creation.
   */
  private Provider<MoreAppPresenter> moreAppPresenterProvider;

  private MembersInjector<MoreAppActivity> moreAppActivityMembersInjector;

  private Provider<MoreAppContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerMoreAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order. Each create call keeps the provider references passed to
   * it, so a provider assigned later would not be seen.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        MoreAppModule_ProvideBusLineContractFactory.create(builder.moreAppModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Captured at this point, so changing the Builder's NetComponent after build() leaves
          // this component unaffected.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Each call asks the NetComponent again. A null ApiService stops here with
            // NullPointerException instead of reaching MoreAppPresenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.moreAppPresenterProvider =
        MoreAppPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.moreAppActivityMembersInjector =
        MoreAppActivity_MembersInjector.create(moreAppPresenterProvider);
  }

  /**
   * Uses the same injector instance for every activity passed in.
   */
  @Override
  public void inject(MoreAppActivity activity) {
    moreAppActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MoreAppModule moreAppModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked before the NetComponent. An empty Builder therefore reports
     * MoreAppModule as the missing dependency.
     */
    public MoreAppComponent build() {
      if (moreAppModule == null) {
        throw new IllegalStateException(MoreAppModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreAppComponent(this);
    }

    /**
     * Null is refused immediately with NullPointerException. The method returns the same Builder
     * so calls can be chained.
     */
    public Builder moreAppModule(MoreAppModule moreAppModule) {
      this.moreAppModule = Preconditions.checkNotNull(moreAppModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
