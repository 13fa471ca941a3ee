/*
 * Prepares and injects the dependencies of a ForHelpActivity. Builder holds a ForHelpModule and a
 * NetComponent, and build checks both before constructing the component. initialize builds a chain
 * of providers. The module gives the contract view, the net component gives ApiService, the
 * presenter factory consumes both, and the members injector consumes the presenter provider.
 * Calling inject runs that injector on the activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ForHelpModule;
import com.zallatix.wmxt.business.biz.modules.ForHelpModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.ForHelpContract;
import com.zallatix.wmxt.business.mvp.present.ForHelpPresenter;
import com.zallatix.wmxt.business.mvp.present.ForHelpPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.ForHelpActivity;
import com.zallatix.wmxt.ui.user.ForHelpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForHelpComponent implements ForHelpComponent {
  private Provider<ForHelpContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<ForHelpActivity> forHelpActivityMembersInjector;

  private Provider<ForHelpPresenter> forHelpPresenterProvider;

  /**
   * Only Builder.build invokes this, so initialize never sees an unset module or net component.
   */
  private DaggerForHelpComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        ForHelpModule_ProvideBusLineContractFactory.create(builder.forHelpModule);

    // Defers to the net component at each get, so any scoping of ApiService is decided there.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the two provider assignments above, since both are passed in here; earlier
    // placement would pass null.
    this.forHelpPresenterProvider =
        ForHelpPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.forHelpActivityMembersInjector =
        ForHelpActivity_MembersInjector.create(forHelpPresenterProvider);
  }

  @Override
  public void inject(ForHelpActivity activity) {
    // Fills the activity's fields using the injector built in initialize.
    forHelpActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForHelpModule forHelpModule;

    private NetComponent netComponent;

    private Builder() {}

    public ForHelpComponent build() {
      // Tested ahead of netComponent; with nothing set, the message names ForHelpModule.
      if (forHelpModule == null) {
        throw new IllegalStateException(ForHelpModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForHelpComponent(this);
    }

    public Builder forHelpModule(ForHelpModule forHelpModule) {
      this.forHelpModule = Preconditions.checkNotNull(forHelpModule);
      return this;
    }

    /**
     * Null is rejected with NullPointerException, so build only needs to catch a missing call; the
     * latest value wins.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
