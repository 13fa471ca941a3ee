package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GjjLoginModule;
import com.zallatix.wmxt.business.biz.modules.GjjLoginModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.GjjLoginContract;
import com.zallatix.wmxt.business.mvp.present.GjjLoginPresenter;
import com.zallatix.wmxt.business.mvp.present.GjjLoginPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjj.GjjLoginActivity;
import com.zallatix.wmxt.ui.gjj.GjjLoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGjjLoginComponent implements GjjLoginComponent {
  private MembersInjector<GjjLoginActivity> gjjLoginActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Source of GjjLoginContract.View for the presenter, built from the builder's module.
   */
  private Provider<GjjLoginContract.View> provideBusLineContractProvider;

  private Provider<GjjLoginPresenter> gjjLoginPresenterProvider;

  private DaggerGjjLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        GjjLoginModule_ProvideBusLineContractFactory.create(builder.gjjLoginModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // The ApiService is fetched from the NetComponent on each call rather than stored;
            // null causes a NullPointerException here.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the View and ApiService providers assigned just above, so those assignments must come
    // first.
    this.gjjLoginPresenterProvider =
        GjjLoginPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.gjjLoginActivityMembersInjector =
        GjjLoginActivity_MembersInjector.create(gjjLoginPresenterProvider);
  }

  @Override
  public void inject(GjjLoginActivity gjjLoginActivity) {
    gjjLoginActivityMembersInjector.injectMembers(gjjLoginActivity);
  }

  public static final class Builder {
    private GjjLoginModule gjjLoginModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both inputs are checked in this order; for example, calling build() after only
     * netComponent(...) throws naming GjjLoginModule.
     */
    public GjjLoginComponent build() {
      if (gjjLoginModule == null) {
        throw new IllegalStateException(GjjLoginModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGjjLoginComponent(this);
    }

    public Builder gjjLoginModule(GjjLoginModule gjjLoginModule) {
      this.gjjLoginModule = Preconditions.checkNotNull(gjjLoginModule);
      return this;
    }

    /**
     * Returns this so setters can be chained; a null argument throws NullPointerException
     * immediately.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
