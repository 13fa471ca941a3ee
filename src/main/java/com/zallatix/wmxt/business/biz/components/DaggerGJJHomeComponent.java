package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GJJHomeModule;
import com.zallatix.wmxt.business.biz.modules.GJJHomeModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.GJJHomeContract;
import com.zallatix.wmxt.business.mvp.present.GJJHomePresenter;
import com.zallatix.wmxt.business.mvp.present.GJJHomePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjj.GJJHomeActivity;
import com.zallatix.wmxt.ui.gjj.GJJHomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGJJHomeComponent implements GJJHomeComponent {
  private MembersInjector<GJJHomeActivity> gJJHomeActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Provider of the GJJHomeContract.View drawn from the builder's GJJHomeModule.
   */
  private Provider<GJJHomeContract.View> provideBusLineContractProvider;

  private Provider<GJJHomePresenter> gJJHomePresenterProvider;

  private DaggerGJJHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        GJJHomeModule_ProvideBusLineContractFactory.create(builder.gJJHomeModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Read from the builder when the adapter is created, so setting another NetComponent on
          // the builder afterwards has no effect here.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: this line reads the two provider fields, which would still be null if it ran
    // earlier.
    this.gJJHomePresenterProvider =
        GJJHomePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.gJJHomeActivityMembersInjector =
        GJJHomeActivity_MembersInjector.create(gJJHomePresenterProvider);
  }

  @Override
  public void inject(GJJHomeActivity gJJHomeActivity) {
    // Delegates to the members injector built in initialize(); the private constructor ensures
    // that has run before any caller can reach this method.
    gJJHomeActivityMembersInjector.injectMembers(gJJHomeActivity);
  }

  public static final class Builder {
    private GJJHomeModule gJJHomeModule;

    private NetComponent netComponent;

    private Builder() {}

    public GJJHomeComponent build() {
      if (gJJHomeModule == null) {
        throw new IllegalStateException(GJJHomeModule.class.getCanonicalName() + " must be set");
      }
      // Reached only once the module is set; a missing NetComponent stops build() before any
      // provider is wired.
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGJJHomeComponent(this);
    }

    public Builder gJJHomeModule(GJJHomeModule gJJHomeModule) {
      this.gJJHomeModule = Preconditions.checkNotNull(gJJHomeModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
