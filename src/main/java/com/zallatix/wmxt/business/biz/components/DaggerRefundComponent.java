/*
 * Builds a RefundPresenter and injects it into a RefundActivity. A Builder from builder() must
 * hold a RefundModule and a NetComponent before build(), which passes it to the private
 * constructor. The constructor calls initialize once. initialize links the module's view provider
 * and an ApiService from the NetComponent into the presenter factory, then builds the members
 * injector over that factory. inject hands each activity to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.RefundModule;
import com.zallatix.wmxt.business.biz.modules.RefundModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.RefundContract;
import com.zallatix.wmxt.business.mvp.present.RefundPresenter;
import com.zallatix.wmxt.business.mvp.present.RefundPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjk.RefundActivity;
import com.zallatix.wmxt.ui.gjk.RefundActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRefundComponent implements RefundComponent {
  private Provider<RefundPresenter> refundPresenterProvider;

  private Provider<RefundContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<RefundActivity> refundActivityMembersInjector;

  private DaggerRefundComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The providers are created leaves first, because each create call reads fields set on the
    // lines above.
    this.provideBusLineContractProvider =
        RefundModule_ProvideBusLineContractFactory.create(builder.refundModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The builder's NetComponent is read once when initialize runs, so later changes to the
          // builder do not reach this component.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // getApiService is called again on each get(). A null return throws a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.refundPresenterProvider =
        RefundPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.refundActivityMembersInjector =
        RefundActivity_MembersInjector.create(refundPresenterProvider);
  }

  @Override
  public void inject(RefundActivity activity) {
  refundActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RefundModule refundModule;

    private NetComponent netComponent;

    private Builder() {}

    public RefundComponent build() {
      // The module is checked first, so with neither part set the message names RefundModule. With
      // only the module set, the message names NetComponent's canonical name.
      if (refundModule == null) {
        throw new IllegalStateException(RefundModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRefundComponent(this);
    }

    public Builder refundModule(RefundModule refundModule) {
      // A null argument fails here with a NullPointerException, and calling the setter again
      // overwrites the stored module.
      this.refundModule = Preconditions.checkNotNull(refundModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
