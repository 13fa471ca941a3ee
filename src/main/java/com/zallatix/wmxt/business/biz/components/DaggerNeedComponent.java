/*
 * Supplies NeedFragment with a NeedPresenter through Dagger. The Builder gathers a NeedModule and
 * a NetComponent, and build() checks that both are set. initialize() then links a view-contract
 * provider from the module and an ApiService provider from NetComponent into
 * NeedPresenter_Factory, whose provider is handed to the fragment's members injector. inject()
 * relies on that chain for every fragment passed in.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NeedModule;
import com.zallatix.wmxt.business.biz.modules.NeedModule_ProvideForgetPsdContractFactory;
import com.zallatix.wmxt.business.mvp.contract.NeedContract;
import com.zallatix.wmxt.business.mvp.present.NeedPresenter;
import com.zallatix.wmxt.business.mvp.present.NeedPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.NeedFragment;
import com.zallatix.wmxt.ui.fragment.NeedFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerNeedComponent implements NeedComponent {
  private Provider<NeedContract.View> provideForgetPsdContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<NeedPresenter> needPresenterProvider;

  private MembersInjector<NeedFragment> needFragmentMembersInjector;

  private DaggerNeedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideForgetPsdContractProvider =
        NeedModule_ProvideForgetPsdContractFactory.create(builder.needModule);

    // Exposes NetComponent.getApiService() as a Provider, since the presenter factory takes
    // providers rather than instances.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // No result is cached: each get() asks NetComponent again, and a null return throws
            // NullPointerException.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.needPresenterProvider =
        NeedPresenter_Factory.create(provideForgetPsdContractProvider, getApiServiceProvider);

    // Built last because it needs needPresenterProvider to exist already.
    this.needFragmentMembersInjector = NeedFragment_MembersInjector.create(needPresenterProvider);
  }

  @Override
  public void inject(NeedFragment fragment) {
    needFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NeedModule needModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first unset input instead of building a half-wired
     * component.
     */
    public NeedComponent build() {
      if (needModule == null) {
        throw new IllegalStateException(NeedModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNeedComponent(this);
    }

    public Builder needModule(NeedModule needModule) {
      this.needModule = Preconditions.checkNotNull(needModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      // A null argument throws NullPointerException immediately.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
