/*
 * Builds the dependency graph behind a FastReleaseActivity. The nested Builder must receive both a
 * FastReleaseModule and a NetComponent before build will construct the component. initialize links
 * providers so that each one feeds the next: the module supplies the contract view, the net
 * component supplies ApiService, and the presenter factory takes both. The members injector takes
 * the presenter provider, and inject finally applies it to a given activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FastReleaseModule;
import com.zallatix.wmxt.business.biz.modules.FastReleaseModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.FastReleaseContract;
import com.zallatix.wmxt.business.mvp.present.FastReleasePresenter;
import com.zallatix.wmxt.business.mvp.present.FastReleasePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.FastReleaseActivity;
import com.zallatix.wmxt.ui.user.FastReleaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFastReleaseComponent implements FastReleaseComponent {
  private Provider<FastReleaseContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<FastReleaseActivity> fastReleaseActivityMembersInjector;

  private Provider<FastReleasePresenter> fastReleasePresenterProvider;

  /**
   * Reachable only from Builder.build, so initialize can rely on both builder fields being
   * non-null.
   */
  private DaggerFastReleaseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The three assignments that follow depend on this one and on getApiServiceProvider already
    // being set; moving the presenter line above them would give its factory null providers.
    this.provideBusLineContractProvider =
        FastReleaseModule_ProvideBusLineContractFactory.create(builder.fastReleaseModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // If the net component returns null, this throws NullPointerException with the message
            // below rather than handing null to the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fastReleasePresenterProvider =
        FastReleasePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.fastReleaseActivityMembersInjector =
        FastReleaseActivity_MembersInjector.create(fastReleasePresenterProvider);
  }

  @Override
  public void inject(FastReleaseActivity activity) {
    // Delegates to the injector prepared in initialize; the activity's injected fields are
    // populated through the presenter provider chain.
    fastReleaseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FastReleaseModule fastReleaseModule;

    private NetComponent netComponent;

    private Builder() {}

    public FastReleaseComponent build() {
      if (fastReleaseModule == null) {
        throw new IllegalStateException(FastReleaseModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFastReleaseComponent(this);
    }

    public Builder fastReleaseModule(FastReleaseModule fastReleaseModule) {
      // A null argument fails right here with NullPointerException. build therefore only has to
      // catch a setter that was never called, and calling it twice keeps the later module.
      this.fastReleaseModule = Preconditions.checkNotNull(fastReleaseModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
