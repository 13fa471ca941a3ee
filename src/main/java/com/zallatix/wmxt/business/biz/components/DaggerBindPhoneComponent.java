/*
 * Connects BindPhoneActivity to its presenter through Dagger. The Builder gathers a
 * BindPhoneModule and a NetComponent, and build() checks that both are set before constructing the
 * component. initialize feeds the module's view provider and an ApiService provider drawn from the
 * NetComponent into the presenter factory, which backs the activity's members injector. That
 * injector is used when inject() is called.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BindPhoneModule;
import com.zallatix.wmxt.business.biz.modules.BindPhoneModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.BindPhoneContract;
import com.zallatix.wmxt.business.mvp.present.BindPhonePresenter;
import com.zallatix.wmxt.business.mvp.present.BindPhonePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.BindPhoneActivity;
import com.zallatix.wmxt.ui.user.BindPhoneActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindPhoneComponent implements BindPhoneComponent {
  private Provider<BindPhoneContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

  private DaggerBindPhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: the two source providers are assigned first, then the presenter
   * factory that takes them, then the injector that takes the presenter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        BindPhoneModule_ProvideBusLineContractFactory.create(builder.bindPhoneModule);

    // The NetComponent reference is fixed at initialization in this final field, while
    // getApiService() is called again on every get().
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Throws NullPointerException with this message if the NetComponent yields null.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.bindPhonePresenterProvider =
        BindPhonePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    // The injector holds the presenter provider, so each inject() call draws from it.
    this.bindPhoneActivityMembersInjector =
        BindPhoneActivity_MembersInjector.create(bindPhonePresenterProvider);
  }

  @Override
  public void inject(BindPhoneActivity bindPhoneActivity) {
    bindPhoneActivityMembersInjector.injectMembers(bindPhoneActivity);
  }

  public static final class Builder {
    private BindPhoneModule bindPhoneModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * For example, a builder on which neither setter was called throws IllegalStateException
     * naming the module, because that check comes first.
     */
    public BindPhoneComponent build() {
      if (bindPhoneModule == null) {
        throw new IllegalStateException(BindPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindPhoneComponent(this);
    }

    public Builder bindPhoneModule(BindPhoneModule bindPhoneModule) {
      this.bindPhoneModule = Preconditions.checkNotNull(bindPhoneModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
