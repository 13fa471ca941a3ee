/*
 * Connects OpenAccountActivity to an OpenAccountPresenter. The Builder requires an
 * OpenAccountModule and a NetComponent, and build checks them before handing itself to the
 * constructor. initialize then creates, in this order, the view provider from the module, an
 * ApiService provider over the NetComponent, the presenter provider from those two, and the
 * activity injector from the presenter provider.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.OpenAccountModule;
import com.zallatix.wmxt.business.biz.modules.OpenAccountModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.OpenAccountContract;
import com.zallatix.wmxt.business.mvp.present.OpenAccountPresenter;
import com.zallatix.wmxt.business.mvp.present.OpenAccountPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.OpenAccountActivity;
import com.zallatix.wmxt.ui.user.OpenAccountActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**注意：该文件为自动创建的，
 *
 */
public final class DaggerOpenAccountComponent implements OpenAccountComponent {
  private Provider<OpenAccountContract.View> provideBusLineContractProvider;
  private Provider<OpenAccountPresenter> openAccountPresenterProvider;
  private Provider<ApiService> getApiServiceProvider;
  private MembersInjector<OpenAccountActivity> openAccountActivityMembersInjector;

  /**
   * Private, so components come only from Builder.build, which has already rejected unset inputs
   * before initialize reads them.
   */
  private DaggerOpenAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        OpenAccountModule_ProvideBusLineContractFactory.create(builder.openAccountModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Holds the builder's NetComponent reference as of initialize, so reusing the Builder
          // afterwards has no effect here.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads provideBusLineContractProvider and getApiServiceProvider as already assigned above;
    // moving this line earlier would hand null providers to the factory.
    this.openAccountPresenterProvider =
        OpenAccountPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.openAccountActivityMembersInjector =
        OpenAccountActivity_MembersInjector.create(openAccountPresenterProvider);
  }

  @Override
  public void inject(OpenAccountActivity openAccountActivity) {
    openAccountActivityMembersInjector.injectMembers(openAccountActivity);
  }

  public static final class Builder {
    private OpenAccountModule openAccountModule;
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Declared to return OpenAccountComponent rather than this class; each call produces a new
     * component with its own provider fields.
     */
    public OpenAccountComponent build() {
      if (openAccountModule == null) {
        throw new IllegalStateException(OpenAccountModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpenAccountComponent(this);
    }

    /**
     * Rejects null with NullPointerException; the latest value wins if called more than once.
     */
    public Builder openAccountModule(OpenAccountModule openAccountModule) {
      this.openAccountModule = Preconditions.checkNotNull(openAccountModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
