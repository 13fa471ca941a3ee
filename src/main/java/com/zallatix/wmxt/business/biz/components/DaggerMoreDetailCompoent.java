/*
 * Prepares MoreDetailActivity instances by linking a MoreDetailPresenter to its two sources. The
 * view contract comes from a MoreDetailModule, and the ApiService comes from a NetComponent. The
 * Builder enforces that both are present before a MoreDetailCompoent can exist. The constructor
 * runs initialize, which fills the four provider and injector fields once. After that, inject() is
 * the only operation and reads those fields without changing them.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MoreDetailModule;
import com.zallatix.wmxt.business.biz.modules.MoreDetailModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MoreDetailContract;
import com.zallatix.wmxt.business.mvp.present.MoreDetailPresenter;
import com.zallatix.wmxt.business.mvp.present.MoreDetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.MoreDetailActivity;
import com.zallatix.wmxt.ui.user.MoreDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMoreDetailCompoent implements MoreDetailCompoent {
  /**
   * Wraps both upstream providers; the activity injector reads presenters through it.
   */
  private Provider<MoreDetailPresenter> moreDetailPresenterProvider;

  private MembersInjector<MoreDetailActivity> moreDetailActivityMembersInjector;

  private Provider<MoreDetailContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerMoreDetailCompoent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory needs the view and ApiService providers as arguments, and the injector
   * needs the presenter provider. Any reordering would pass a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        MoreDetailModule_ProvideBusLineContractFactory.create(builder.moreDetailModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Taken from the Builder once; the component keeps its own reference from here on.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Resolves the ApiService again on each call. If getApiService() returns null,
            // NullPointerException with this text is thrown.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.moreDetailPresenterProvider =
        MoreDetailPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.moreDetailActivityMembersInjector =
        MoreDetailActivity_MembersInjector.create(moreDetailPresenterProvider);
  }

  /**
   * Thin delegate; the activity gets whatever the injector built from moreDetailPresenterProvider
   * provides.
   */
  @Override
  public void inject(MoreDetailActivity activity) {
    moreDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MoreDetailModule moreDetailModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Returns the MoreDetailCompoent interface type. Missing pieces throw IllegalStateException,
     * for example "...MoreDetailModule must be set" when the module was skipped.
     */
    public MoreDetailCompoent build() {
      if (moreDetailModule == null) {
        throw new IllegalStateException(MoreDetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreDetailCompoent(this);
    }

    /**
     * A null argument throws NullPointerException at once, so build() only sees null for a setter
     * never called.
     */
    public Builder moreDetailModule(MoreDetailModule moreDetailModule) {
      this.moreDetailModule = Preconditions.checkNotNull(moreDetailModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
