package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GjjRegisModule;
import com.zallatix.wmxt.business.biz.modules.GjjRegisModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.GjjRegisContract;
import com.zallatix.wmxt.business.mvp.present.GjjRegisPresenter;
import com.zallatix.wmxt.business.mvp.present.GjjRegisPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjj.GjjRegisActivity;
import com.zallatix.wmxt.ui.gjj.GjjRegisActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGjjRegisComponent implements GjjRegisComponent {
  private MembersInjector<GjjRegisActivity> gjjRegisActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Provider of the GjjRegisContract.View, created from the module factory during initialize().
   */
  private Provider<GjjRegisContract.View> provideBusLineContractProvider;

  private Provider<GjjRegisPresenter> gjjRegisPresenterProvider;

  private DaggerGjjRegisComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        GjjRegisModule_ProvideBusLineContractFactory.create(builder.gjjRegisModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Holds the builder's NetComponent, non-null because build() checked it before the
          // constructor ran.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // NetComponent.getApiService() is called per get(); returning null throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned after both input providers so the factory receives them rather than nulls.
    this.gjjRegisPresenterProvider =
        GjjRegisPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    // Last step, as it needs the presenter provider.
    this.gjjRegisActivityMembersInjector =
        GjjRegisActivity_MembersInjector.create(gjjRegisPresenterProvider);
  }

  @Override
  public void inject(GjjRegisActivity gjjRegisActivity) {
    gjjRegisActivityMembersInjector.injectMembers(gjjRegisActivity);
  }

  public static final class Builder {
    private GjjRegisModule gjjRegisModule;

    private NetComponent netComponent;

    private Builder() {}

    public GjjRegisComponent build() {
      if (gjjRegisModule == null) {
        throw new IllegalStateException(GjjRegisModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGjjRegisComponent(this);
    }

    /**
     * Fails fast on null with a NullPointerException, leaving the null check in build() to catch
     * only a setter that was never called.
     */
    public Builder gjjRegisModule(GjjRegisModule gjjRegisModule) {
      this.gjjRegisModule = Preconditions.checkNotNull(gjjRegisModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
