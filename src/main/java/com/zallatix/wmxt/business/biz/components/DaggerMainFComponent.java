/*
 * Wires a MainFragment to a MainFPresenter using Dagger providers. The view contract comes from a
 * MainFModule and the ApiService comes from a NetComponent. A caller gets a Builder, sets both
 * dependencies, calls build(), and then passes each fragment to inject(). The constructor runs
 * initialize once, so every provider field stays fixed for the component's lifetime and is shared
 * by all later inject calls.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MainFModule;
import com.zallatix.wmxt.business.biz.modules.MainFModule_ProvideForgetPsdContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MainFContract;
import com.zallatix.wmxt.business.mvp.present.MainFPresenter;
import com.zallatix.wmxt.business.mvp.present.MainFPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.MainFragment;
import com.zallatix.wmxt.ui.fragment.MainFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainFComponent implements MainFComponent {
  /**
   * Depends on the view and ApiService providers, so it can only be assigned after both exist.
   */
  private Provider<MainFPresenter> mainFPresenterProvider;

  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  private Provider<MainFContract.View> provideForgetPsdContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerMainFComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the provider objects held at that moment, so
   * moving the presenter step above the first two would pass it null references.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideForgetPsdContractProvider =
        MainFModule_ProvideForgetPsdContractFactory.create(builder.mainFModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Read from the Builder only once, so later setter calls on the same Builder do not
          // change which NetComponent this component uses.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Asks the NetComponent again on every get(). A null result raises
            // NullPointerException with this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mainFPresenterProvider =
        MainFPresenter_Factory.create(provideForgetPsdContractProvider, getApiServiceProvider);

    this.mainFragmentMembersInjector =
        MainFragment_MembersInjector.create(mainFPresenterProvider);
  }

  /**
   * Reuses the providers from initialize; nothing is rebuilt per call.
   */
  @Override
  public void inject(MainFragment activity) {
    mainFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainFModule mainFModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both dependencies are required. With only mainFModule set, this throws IllegalStateException
     * whose message starts with NetComponent's canonical name.
     */
    public MainFComponent build() {
      if (mainFModule == null) {
        throw new IllegalStateException(MainFModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainFComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build() only fails for a setter that was
     * never called.
     */
    public Builder mainFModule(MainFModule mainFModule) {
      this.mainFModule = Preconditions.checkNotNull(mainFModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
