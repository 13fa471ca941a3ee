package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GjjShowInfoModule;
import com.zallatix.wmxt.business.biz.modules.GjjShowInfoModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.GjjShowInfoContract;
import com.zallatix.wmxt.business.mvp.present.GjjShowInfoPresenter;
import com.zallatix.wmxt.business.mvp.present.GjjShowInfoPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjj.GjjShowInfoActivity;
import com.zallatix.wmxt.ui.gjj.GjjShowInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGjjShowInfoComponent implements GjjShowInfoComponent {
  private MembersInjector<GjjShowInfoActivity> gjjShowInfoActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Provider of GjjShowInfoContract.View, built from the builder's module.
   */
  private Provider<GjjShowInfoContract.View> provideBusLineContractProvider;

  private Provider<GjjShowInfoPresenter> gjjShowInfoPresenterProvider;

  private DaggerGjjShowInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        GjjShowInfoModule_ProvideBusLineContractFactory.create(builder.gjjShowInfoModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Copied at creation, so setting another NetComponent on the builder later does not
          // affect this component.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Each get() asks the NetComponent again and throws NullPointerException with this
            // message if it returns null.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed after the View and ApiService providers because it captures their current values;
    // moved earlier it would receive nulls.
    this.gjjShowInfoPresenterProvider =
        GjjShowInfoPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.gjjShowInfoActivityMembersInjector =
        GjjShowInfoActivity_MembersInjector.create(gjjShowInfoPresenterProvider);
  }

  /**
   * Populates the activity's injected members through the injector assembled in initialize().
   */
  @Override
  public void inject(GjjShowInfoActivity gjjShowInfoActivity) {
    gjjShowInfoActivityMembersInjector.injectMembers(gjjShowInfoActivity);
  }

  public static final class Builder {
    private GjjShowInfoModule gjjShowInfoModule;

    private NetComponent netComponent;

    private Builder() {}

    public GjjShowInfoComponent build() {
      // Checked before netComponent, so a builder missing both reports GjjShowInfoModule.
      if (gjjShowInfoModule == null) {
        throw new IllegalStateException(GjjShowInfoModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGjjShowInfoComponent(this);
    }

    public Builder gjjShowInfoModule(GjjShowInfoModule gjjShowInfoModule) {
      this.gjjShowInfoModule = Preconditions.checkNotNull(gjjShowInfoModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
