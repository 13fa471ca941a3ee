/*
 * Supplies NewWaterBindUserActivity with a NewWaterBindUserPresenter through Dagger. The Builder
 * receives a NewWaterBindUserModule and a NetComponent, and build() verifies both. initialize()
 * chains a module-derived view-contract provider and an ApiService provider into
 * NewWaterBindUserPresenter_Factory, then passes the resulting presenter provider to the
 * activity's members injector. inject() is the one operation after build(), and it uses that chain
 * on each call.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NewWaterBindUserModule;
import com.zallatix.wmxt.business.biz.modules.NewWaterBindUserModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.NewWaterBindUserContract;
import com.zallatix.wmxt.business.mvp.present.NewWaterBindUserPresenter;
import com.zallatix.wmxt.business.mvp.present.NewWaterBindUserPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.NewWaterBindUserActivity;
import com.zallatix.wmxt.ui.user.NewWaterBindUserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerNewWaterBindUserComponent implements NewWaterBindUserComponent {
  private Provider<NewWaterBindUserContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<NewWaterBindUserPresenter> newWaterBindUserPresenterProvider;

  private MembersInjector<NewWaterBindUserActivity> newWaterBindUserActivityMembersInjector;

  private DaggerNewWaterBindUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder is read only during this call, so the module and NetComponent references taken
   * here stay fixed for the component's lifetime.
   */
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        NewWaterBindUserModule_ProvideBusLineContractFactory.create(
            builder.newWaterBindUserModule);

    // Adapts NetComponent.getApiService() to the Provider type that the presenter factory takes.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Each get() calls getApiService() again; a null result raises NullPointerException
            // with this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs both providers above to be assigned first, or it would capture null.
    this.newWaterBindUserPresenterProvider =
        NewWaterBindUserPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    this.newWaterBindUserActivityMembersInjector =
        NewWaterBindUserActivity_MembersInjector.create(newWaterBindUserPresenterProvider);
  }

  @Override
  public void inject(NewWaterBindUserActivity activity) {
    // The presenter comes from newWaterBindUserPresenterProvider through the injector.
    newWaterBindUserActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewWaterBindUserModule newWaterBindUserModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either input was never set; the setters already reject null.
     */
    public NewWaterBindUserComponent build() {
      if (newWaterBindUserModule == null) {
        throw new IllegalStateException(
            NewWaterBindUserModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewWaterBindUserComponent(this);
    }

    /**
     * Returns the same builder so calls can be chained, and a null argument throws
     * NullPointerException.
     */
    public Builder newWaterBindUserModule(NewWaterBindUserModule newWaterBindUserModule) {
      this.newWaterBindUserModule = Preconditions.checkNotNull(newWaterBindUserModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
