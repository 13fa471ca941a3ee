/*
 * Prepares OpenNfcRechargeActivity by injecting an OpenNfcRechargePresenter. Inputs flow from the
 * Builder, an OpenNfcRechargeModule and a NetComponent, through initialize. initialize turns them
 * into a view provider and an ApiService provider, combines these in the presenter factory, and
 * wraps the result in the activity's members injector. inject then only forwards to this injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.OpenNfcRechargeModule;
import com.zallatix.wmxt.business.biz.modules.OpenNfcRechargeModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.OpenNfcRechargeContract;
import com.zallatix.wmxt.business.mvp.present.OpenNfcRechargePresenter;
import com.zallatix.wmxt.business.mvp.present.OpenNfcRechargePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjk.OpenNfcRechargeActivity;
import com.zallatix.wmxt.ui.gjk.OpenNfcRechargeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**注意：该文件为自动创建的，
 *
 */
public final class DaggerOpenNfcRechargeComponent implements OpenNfcRechargeComponent {
  /**
   * Field order differs from assignment order: initialize sets the ApiService provider before the
   * presenter provider because the presenter needs it.
   */
  private Provider<OpenNfcRechargeContract.View> provideBusLineContractProvider;
  private Provider<OpenNfcRechargePresenter> openNfcRechargePresenterProvider;
  private Provider<ApiService> getApiServiceProvider;
  private MembersInjector<OpenNfcRechargeActivity> openNfcRechargeActivityMembersInjector;

  private DaggerOpenNfcRechargeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts with both inputs unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Passes the module reference the builder holds now; setting another module on the Builder
    // later does not change it.
    this.provideBusLineContractProvider =
        OpenNfcRechargeModule_ProvideBusLineContractFactory.create(builder.openNfcRechargeModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // A null ApiService from the NetComponent fails here with NullPointerException each
            // time get is called, since nothing is cached.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.openNfcRechargePresenterProvider =
        OpenNfcRechargePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.openNfcRechargeActivityMembersInjector =
        OpenNfcRechargeActivity_MembersInjector.create(openNfcRechargePresenterProvider);
  }

  @Override
  public void inject(OpenNfcRechargeActivity openNfcRechargeActivity) {
    openNfcRechargeActivityMembersInjector.injectMembers(openNfcRechargeActivity);
  }

  public static final class Builder {
    private OpenNfcRechargeModule openNfcRechargeModule;
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Both inputs are mandatory; the first unset one, checked module first and then NetComponent,
     * is named in the IllegalStateException.
     */
    public OpenNfcRechargeComponent build() {
      if (openNfcRechargeModule == null) {
        throw new IllegalStateException(OpenNfcRechargeModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpenNfcRechargeComponent(this);
    }

    public Builder openNfcRechargeModule(OpenNfcRechargeModule openNfcRechargeModule) {
      this.openNfcRechargeModule = Preconditions.checkNotNull(openNfcRechargeModule);
      return this;
    }

    /**
     * NullPointerException on null, so an explicit null never slips through to build's checks.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
