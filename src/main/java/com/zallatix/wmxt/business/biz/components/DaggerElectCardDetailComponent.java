/*
 * Wires an ElectCardDetailActivity to its dependencies. The Builder takes an ElectCardDetailModule
 * and a NetComponent, and build() demands both before creating the component. initialize creates
 * the module's view provider and a provider that forwards to the NetComponent's getApiService().
 * It combines these into the presenter provider and wraps that in the activity's members injector.
 * The component's one public operation, inject(), hands the activity to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ElectCardDetailModule;
import com.zallatix.wmxt.business.biz.modules.ElectCardDetailModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.ElectCardDetailContract;
import com.zallatix.wmxt.business.mvp.present.ElectCardDetailPresenter;
import com.zallatix.wmxt.business.mvp.present.ElectCardDetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.ElectCardDetailActivity;
import com.zallatix.wmxt.ui.user.ElectCardDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The unchecked-warning suppression covers the whole class, including the anonymous Factory inside
 * initialize.
 */
@SuppressWarnings("unchecked")
public final class DaggerElectCardDetailComponent implements ElectCardDetailComponent {
  private Provider<ElectCardDetailContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<ElectCardDetailPresenter> electCardDetailPresenterProvider;

  private MembersInjector<ElectCardDetailActivity> electCardDetailActivityMembersInjector;

  private DaggerElectCardDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        ElectCardDetailModule_ProvideBusLineContractFactory.create(builder.electCardDetailModule);

    // The captured netComponent is fixed once this object is created; later Builder changes do not
    // reach it. Each get() repeats the call and fails with a NullPointerException on a null
    // ApiService.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads the two fields assigned above, so moving it earlier would pass null providers into the
    // factory.
    this.electCardDetailPresenterProvider =
        ElectCardDetailPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    // Built last from the presenter provider. Every inject() call reuses this single injector
    // instance.
    this.electCardDetailActivityMembersInjector =
        ElectCardDetailActivity_MembersInjector.create(electCardDetailPresenterProvider);
  }

  @Override
  public void inject(ElectCardDetailActivity electCardDetailActivity) {
    electCardDetailActivityMembersInjector.injectMembers(electCardDetailActivity);
  }

  public static final class Builder {
    private ElectCardDetailModule electCardDetailModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Rejects a Builder missing either piece, checking the module first. Otherwise it returns a
     * new component, and repeated calls give separate components that share the same inputs.
     */
    public ElectCardDetailComponent build() {
      if (electCardDetailModule == null) {
        throw new IllegalStateException(
            ElectCardDetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerElectCardDetailComponent(this);
    }

    /**
     * Throws NullPointerException on a null module. A later call overwrites the earlier value, and
     * the method returns the Builder for chaining.
     */
    public Builder electCardDetailModule(ElectCardDetailModule electCardDetailModule) {
      this.electCardDetailModule = Preconditions.checkNotNull(electCardDetailModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
