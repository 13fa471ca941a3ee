package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GjjWuYeUpOneModule;
import com.zallatix.wmxt.business.biz.modules.GjjWuYeUpOneModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpOneContract;
import com.zallatix.wmxt.business.mvp.present.GjjWuYeUpOnePresenter;
import com.zallatix.wmxt.business.mvp.present.GjjWuYeUpOnePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjj.GjjWuYeUpOneActivity;
import com.zallatix.wmxt.ui.gjj.GjjWuYeUpOneActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGjjWuYeUpOneComponent implements GjjWuYeUpOneComponent {
  private MembersInjector<GjjWuYeUpOneActivity> gjjWuYeUpOneActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Source of the contract View, made from the module in initialize().
   */
  private Provider<GjjWuYeUpOneContract.View> provideBusLineContractProvider;

  private Provider<GjjWuYeUpOnePresenter> gjjWuYeUpOnePresenterProvider;

  private DaggerGjjWuYeUpOneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        GjjWuYeUpOneModule_ProvideBusLineContractFactory.create(builder.gjjWuYeUpOneModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Taken from the builder once, at adapter creation.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // No caching here: every get() calls getApiService(), and a null result becomes a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the two assignments above; the factory captures the provider references as they
    // are now.
    this.gjjWuYeUpOnePresenterProvider =
        GjjWuYeUpOnePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.gjjWuYeUpOneActivityMembersInjector =
        GjjWuYeUpOneActivity_MembersInjector.create(gjjWuYeUpOnePresenterProvider);
  }

  /**
   * Only entry point for injection; it delegates to the injector created last in initialize().
   */
  @Override
  public void inject(GjjWuYeUpOneActivity gjjWuYeUpOneActivity) {
    gjjWuYeUpOneActivityMembersInjector.injectMembers(gjjWuYeUpOneActivity);
  }

  public static final class Builder {
    private GjjWuYeUpOneModule gjjWuYeUpOneModule;

    private NetComponent netComponent;

    private Builder() {}

    public GjjWuYeUpOneComponent build() {
      if (gjjWuYeUpOneModule == null) {
        throw new IllegalStateException(GjjWuYeUpOneModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGjjWuYeUpOneComponent(this);
    }

    public Builder gjjWuYeUpOneModule(GjjWuYeUpOneModule gjjWuYeUpOneModule) {
      this.gjjWuYeUpOneModule = Preconditions.checkNotNull(gjjWuYeUpOneModule);
      return this;
    }

    /**
     * Chainable; a null NetComponent throws NullPointerException here instead of the
     * IllegalStateException from build().
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
