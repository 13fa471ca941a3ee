/*
 * Wires NewWaterActivity to a NewWaterPresenter. The Builder gathers a NewWaterModule and a
 * NetComponent, build rejects a missing one, and the constructor runs initialize once to chain
 * providers. The module's view provider and an ApiService provider backed by the NetComponent feed
 * the presenter factory, whose provider feeds the activity's members injector. The only public
 * instance method, inject, forwards to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NewWaterModule;
import com.zallatix.wmxt.business.biz.modules.NewWaterModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.NewWaterContract;
import com.zallatix.wmxt.business.mvp.present.NewWaterPresenter;
import com.zallatix.wmxt.business.mvp.present.NewWaterPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.NewWaterActivity;
import com.zallatix.wmxt.ui.user.NewWaterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**注意：该文件为自动创建的，
 *
 */
public final class DaggerNewWaterComponent implements NewWaterComponent {
  private Provider<NewWaterContract.View> provideBusLineContractProvider;
  private Provider<NewWaterPresenter> newWaterPresenterProvider;
  private Provider<ApiService> getApiServiceProvider;
  private MembersInjector<NewWaterActivity> newWaterActivityMembersInjector;

  private DaggerNewWaterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned before the presenter provider because NewWaterPresenter_Factory.create takes this
    // field's value at that moment, so reordering would pass null.
    this.provideBusLineContractProvider =
        NewWaterModule_ProvideBusLineContractFactory.create(builder.newWaterModule);

    // There is no caching: each get asks the NetComponent anew, and a null answer throws
    // NullPointerException with the message below rather than reaching the presenter.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The builder's reference is copied when initialize runs, so later setter calls on the
          // same Builder leave this component unchanged.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.newWaterPresenterProvider =
        NewWaterPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.newWaterActivityMembersInjector =
        NewWaterActivity_MembersInjector.create(newWaterPresenterProvider);
  }

  @Override
  public void inject(NewWaterActivity newWaterActivity) {
    newWaterActivityMembersInjector.injectMembers(newWaterActivity);
  }

  public static final class Builder {
    private NewWaterModule newWaterModule;
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with neither set the message names NewWaterModule; every
     * successful call returns a new component with its own provider fields.
     */
    public NewWaterComponent build() {
      if (newWaterModule == null) {
        throw new IllegalStateException(NewWaterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewWaterComponent(this);
    }

    public Builder newWaterModule(NewWaterModule newWaterModule) {
      this.newWaterModule = Preconditions.checkNotNull(newWaterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
