/*
 * Connects a GjjWuYeUpTwoActivity to its presenter through Dagger. The Builder collects a
 * GjjWuYeUpTwoModule and a NetComponent, and build() hands both to initialize(). There the
 * providers are chained: the module supplies the contract view, the NetComponent supplies
 * ApiService, both go into the presenter factory, and the presenter provider goes into the
 * activity's members injector. inject() then runs that injector on the activity it is given.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GjjWuYeUpTwoModule;
import com.zallatix.wmxt.business.biz.modules.GjjWuYeUpTwoModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpTwoContract;
import com.zallatix.wmxt.business.mvp.present.GjjWuYeUpTwoPresenter;
import com.zallatix.wmxt.business.mvp.present.GjjWuYeUpTwoPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjj.GjjWuYeUpTwoActivity;
import com.zallatix.wmxt.ui.gjj.GjjWuYeUpTwoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGjjWuYeUpTwoComponent implements GjjWuYeUpTwoComponent {
  private Provider<GjjWuYeUpTwoContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<GjjWuYeUpTwoPresenter> gjjWuYeUpTwoPresenterProvider;

  private MembersInjector<GjjWuYeUpTwoActivity> gjjWuYeUpTwoActivityMembersInjector;

  private DaggerGjjWuYeUpTwoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters, because each factory takes the providers assigned
   * above it; moving the presenter or injector step earlier would pass it a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        GjjWuYeUpTwoModule_ProvideBusLineContractFactory.create(builder.gjjWuYeUpTwoModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The field is read from the builder when this factory is created, so a later
          // netComponent(...) call on the same builder does not change what this component uses.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // The NetComponent is queried again on every get(); a null result throws a
            // NullPointerException with this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gjjWuYeUpTwoPresenterProvider =
        GjjWuYeUpTwoPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    this.gjjWuYeUpTwoActivityMembersInjector =
        GjjWuYeUpTwoActivity_MembersInjector.create(gjjWuYeUpTwoPresenterProvider);
  }

  @Override
  public void inject(GjjWuYeUpTwoActivity activity) {
    gjjWuYeUpTwoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GjjWuYeUpTwoModule gjjWuYeUpTwoModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked before the NetComponent, so if both are unset the
     * IllegalStateException names GjjWuYeUpTwoModule.
     */
    public GjjWuYeUpTwoComponent build() {
      if (gjjWuYeUpTwoModule == null) {
        throw new IllegalStateException(GjjWuYeUpTwoModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGjjWuYeUpTwoComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException, not later in build().
     */
    public Builder gjjWuYeUpTwoModule(GjjWuYeUpTwoModule gjjWuYeUpTwoModule) {
      this.gjjWuYeUpTwoModule = Preconditions.checkNotNull(gjjWuYeUpTwoModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
