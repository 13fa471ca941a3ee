/*
 * Supplies NewBilldetailFragment with a NewBilldetailPresenter through Dagger. The builder takes a
 * NewBilldetailModule and a NetComponent, and build() insists on both. initialize() then connects
 * the module's view-contract provider and an ApiService provider into the presenter factory, whose
 * provider feeds the fragment's members injector. Every inject() call reuses the same provider
 * chain, which is built once per component.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NewBilldetailModule;
import com.zallatix.wmxt.business.biz.modules.NewBilldetailModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.NewBilldetailContract;
import com.zallatix.wmxt.business.mvp.present.NewBilldetailPresenter;
import com.zallatix.wmxt.business.mvp.present.NewBilldetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.NewBilldetailFragment;
import com.zallatix.wmxt.ui.fragment.NewBilldetailFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerNewBilldetailComponent implements NewBilldetailComponent {
  private Provider<NewBilldetailContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<NewBilldetailPresenter> newBilldetailPresenterProvider;

  private MembersInjector<NewBilldetailFragment> newBilldetailFragmentMembersInjector;

  private DaggerNewBilldetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor; reordering the assignments would hand null providers to the
   * factories created later.
   */
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        NewBilldetailModule_ProvideBusLineContractFactory.create(builder.newBilldetailModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Captured when the factory is created, so later changes to the builder are not seen.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Queries NetComponent on every get() without caching; a null return fails with
            // NullPointerException and this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.newBilldetailPresenterProvider =
        NewBilldetailPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    this.newBilldetailFragmentMembersInjector =
        NewBilldetailFragment_MembersInjector.create(newBilldetailPresenterProvider);
  }

  /**
   * Each call draws a presenter from newBilldetailPresenterProvider through the members injector.
   */
  @Override
  public void inject(NewBilldetailFragment fragment) {
    newBilldetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewBilldetailModule newBilldetailModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Two checks guard the required inputs. When both are missing, only the module is reported,
     * because the first throw ends the method.
     */
    public NewBilldetailComponent build() {
      if (newBilldetailModule == null) {
        throw new IllegalStateException(
            NewBilldetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewBilldetailComponent(this);
    }

    public Builder newBilldetailModule(NewBilldetailModule newBilldetailModule) {
      this.newBilldetailModule = Preconditions.checkNotNull(newBilldetailModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      // A null argument throws NullPointerException here rather than at build().
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
