/*
 * Connects a MeFragment to a MePresenter. The presenter's two inputs are the MeContract.View
 * provider from a MeModule and an ApiService pulled from a NetComponent. Construction happens only
 * through the Builder: set the module and the NetComponent in either order, call build(), then
 * call inject() for each MeFragment. Every provider is created once in initialize and reused by
 * all injections.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MeModule;
import com.zallatix.wmxt.business.biz.modules.MeModule_ProvideMeContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MeContract;
import com.zallatix.wmxt.business.mvp.present.MePresenter;
import com.zallatix.wmxt.business.mvp.present.MePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.MeFragment;
import com.zallatix.wmxt.ui.fragment.MeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeComponent implements MeComponent {
  /**
   * Holds references to the view and ApiService providers, so those must be assigned before it.
   */
  private Provider<MePresenter> mePresenterProvider;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private Provider<MeContract.View> provideMeContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerMeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory and the members injector take providers as arguments, so each must be
   * created after the providers it consumes; a reversed order would capture nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMeContractProvider = MeModule_ProvideMeContractFactory.create(builder.meModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Fixed at construction, so a Builder reused after build() cannot redirect this
          // instance.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // No caching happens at this level: each call goes back to
            // netComponent.getApiService() and fails with NullPointerException if that returns
            // null.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mePresenterProvider =
        MePresenter_Factory.create(provideMeContractProvider, getApiServiceProvider);

    this.meFragmentMembersInjector = MeFragment_MembersInjector.create(mePresenterProvider);
  }

  /**
   * Delegates entirely to the injector wired to mePresenterProvider.
   */
  @Override
  public void inject(MeFragment activity) {
    meFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MeModule meModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Checks meModule first, so if neither setter was called, the exception names MeModule rather
     * than NetComponent.
     */
    public MeComponent build() {
      if (meModule == null) {
        throw new IllegalStateException(MeModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeComponent(this);
    }

    /**
     * Fails fast on null, keeping the null checks in build() for dependencies that were never set.
     */
    public Builder meModule(MeModule meModule) {
      this.meModule = Preconditions.checkNotNull(meModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
