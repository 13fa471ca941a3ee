/*
 * Supplies UpdatePsdActivity with its dependencies. A Builder gathers an UpdatePsdModule and a
 * NetComponent, and construction links them into providers. The module factory supplies the
 * UpdatePsdContract view and the NetComponent supplies the ApiService. Both go into the presenter
 * provider, which the activity's members injector consults when inject runs. Each component built
 * has its own providers.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.UpdatePsdModule;
import com.zallatix.wmxt.business.biz.modules.UpdatePsdModule_ProvideForgetPsdContractFactory;
import com.zallatix.wmxt.business.mvp.contract.UpdatePsdContract;
import com.zallatix.wmxt.business.mvp.present.UpdatePsdPresenter;
import com.zallatix.wmxt.business.mvp.present.UpdatePsdPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.UpdatePsdActivity;
import com.zallatix.wmxt.ui.user.UpdatePsdActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUpdatePsdComponent implements UpdatePsdComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<UpdatePsdContract.View> provideForgetPsdContractProvider;

  private Provider<UpdatePsdPresenter> updatePsdPresenterProvider;

  private MembersInjector<UpdatePsdActivity> updatePsdActivityMembersInjector;

  private DaggerUpdatePsdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and ApiService providers must exist before the presenter provider is created from
   * them, and the presenter provider before the injector. Reordering these assignments would pass
   * null providers into the factories. Called only from the constructor, after build has checked
   * both inputs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideForgetPsdContractProvider =
        UpdatePsdModule_ProvideForgetPsdContractFactory.create(builder.updatePsdModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Takes the Builder's NetComponent at the moment this factory is made, so the component
          // does not follow later Builder changes.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Every get() asks the NetComponent afresh; a null ApiService raises
            // NullPointerException with this message instead of reaching the presenter factory.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.updatePsdPresenterProvider =
        UpdatePsdPresenter_Factory.create(provideForgetPsdContractProvider, getApiServiceProvider);
    this.updatePsdActivityMembersInjector =
        UpdatePsdActivity_MembersInjector.create(updatePsdPresenterProvider);
  }

  /**
   * Delegates to the members injector, which fills the activity's injected members with presenters
   * from the presenter provider.
   */
  @Override
  public void inject(UpdatePsdActivity activity) {
    updatePsdActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UpdatePsdModule updatePsdModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first missing input, checking UpdatePsdModule before
     * NetComponent. For example, a Builder given only a NetComponent fails on the module check.
     */
    public UpdatePsdComponent build() {
      if (updatePsdModule == null) {
        throw new IllegalStateException(UpdatePsdModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdatePsdComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException. A later call overwrites an earlier one, and
     * the Builder is returned for chaining.
     */
    public Builder updatePsdModule(UpdatePsdModule updatePsdModule) {
      this.updatePsdModule = Preconditions.checkNotNull(updatePsdModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
