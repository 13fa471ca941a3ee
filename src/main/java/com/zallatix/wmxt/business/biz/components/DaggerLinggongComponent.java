/*
 * Provides LinggongActivity with its LinggongPresenter. The builder needs a LinggongModule and a
 * NetComponent. build() passes them to initialize(), which makes a contract-view provider and an
 * ApiService provider. It then joins them in the presenter factory and wraps the result in the
 * activity's members injector. inject() applies that injector to the activity it is passed.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.LinggongModule;
import com.zallatix.wmxt.business.biz.modules.LinggongModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.LinggongContract;
import com.zallatix.wmxt.business.mvp.present.LinggongPresenter;
import com.zallatix.wmxt.business.mvp.present.LinggongPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.LinggongActivity;
import com.zallatix.wmxt.ui.user.LinggongActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLinggongComponent implements LinggongComponent {
  private Provider<LinggongContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<LinggongPresenter> linggongPresenterProvider;

  private MembersInjector<LinggongActivity> linggongActivityMembersInjector;

  private DaggerLinggongComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before anything that consumes it, ending with the members injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        LinggongModule_ProvideBusLineContractFactory.create(builder.linggongModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // This is a snapshot of the builder's NetComponent when the factory is created; later
          // builder calls do not affect it.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Every get() calls the NetComponent again, and a null ApiService throws a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.linggongPresenterProvider =
        LinggongPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.linggongActivityMembersInjector =
        LinggongActivity_MembersInjector.create(linggongPresenterProvider);
  }

  @Override
  public void inject(LinggongActivity activity) {
    linggongActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LinggongModule linggongModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing module or NetComponent is reported here with an IllegalStateException; the module
     * is checked first.
     */
    public LinggongComponent build() {
      if (linggongModule == null) {
        throw new IllegalStateException(LinggongModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLinggongComponent(this);
    }

    /**
     * Null fails immediately with a NullPointerException, which keeps the null checks in build()
     * limited to inputs that were never set.
     */
    public Builder linggongModule(LinggongModule linggongModule) {
      this.linggongModule = Preconditions.checkNotNull(linggongModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
