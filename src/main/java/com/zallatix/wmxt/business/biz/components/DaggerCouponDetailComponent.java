/*
 * Injects a CouponDetailFragment from a small graph of four providers. The Builder must receive a
 * CouponDetailModule and a NetComponent before build(); a missing one stops construction with an
 * IllegalStateException. The module's view provider and an adapter over the NetComponent's
 * ApiService are combined into the presenter provider. That provider is in turn handed to the
 * fragment's members injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CouponDetailModule;
import com.zallatix.wmxt.business.biz.modules.CouponDetailModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.CouponDetailContract;
import com.zallatix.wmxt.business.mvp.present.CouponDetailPresenter;
import com.zallatix.wmxt.business.mvp.present.CouponDetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.CouponDetailFragment;
import com.zallatix.wmxt.ui.fragment.CouponDetailFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCouponDetailComponent implements CouponDetailComponent {
  /**
   * Made from the CouponDetailModule and used only as the presenter's view source.
   */
  private Provider<CouponDetailContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<CouponDetailPresenter> couponDetailPresenterProvider;

  private MembersInjector<CouponDetailFragment> couponDetailFragmentMembersInjector;

  private DaggerCouponDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        CouponDetailModule_ProvideBusLineContractFactory.create(builder.couponDetailModule);

    // Adapts the NetComponent's component method into a Provider. The reference is taken from the
    // Builder at this moment, and null results are rejected on every get() call.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The order inside initialize matters: this line reads provideBusLineContractProvider and
    // getApiServiceProvider, so both must be set first.
    this.couponDetailPresenterProvider =
        CouponDetailPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    // No caching wrapper is applied in this class, so whether each injection receives a fresh
    // presenter depends on the presenter factory.
    this.couponDetailFragmentMembersInjector =
        CouponDetailFragment_MembersInjector.create(couponDetailPresenterProvider);
  }

  @Override
  public void inject(CouponDetailFragment couponDetailFragment) {
    couponDetailFragmentMembersInjector.injectMembers(couponDetailFragment);
  }

  public static final class Builder {
    private CouponDetailModule couponDetailModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module check precedes the NetComponent check, so when both are missing the exception
     * mentions CouponDetailModule only.
     */
    public CouponDetailComponent build() {
      if (couponDetailModule == null) {
        throw new IllegalStateException(
            CouponDetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponDetailComponent(this);
    }

    /**
     * Rejects null immediately and returns the same Builder for chaining; a second call replaces
     * the earlier module.
     */
    public Builder couponDetailModule(CouponDetailModule couponDetailModule) {
      this.couponDetailModule = Preconditions.checkNotNull(couponDetailModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
