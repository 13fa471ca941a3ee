/*
 * Assembles the circle friends screen, so that a CircleFriendsActivity receives a
 * CircleFriendsPresenter built from the view given by CircleFriendsModule and the ApiService
 * fetched from a NetComponent. A Builder collects both dependencies, build() checks them and
 * constructs the component, and inject then populates an activity. initialize runs once in the
 * constructor, chaining the view and ApiService providers into the presenter provider and then
 * into the members injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CircleFriendsModule;
import com.zallatix.wmxt.business.biz.modules.CircleFriendsModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.CircleFriendsContract;
import com.zallatix.wmxt.business.mvp.present.CircleFriendsPresenter;
import com.zallatix.wmxt.business.mvp.present.CircleFriendsPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.publish.CircleFriendsActivity;
import com.zallatix.wmxt.ui.publish.CircleFriendsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCircleFriendsComponent implements CircleFriendsComponent {
  /**
   * Despite its name, this supplies the CircleFriendsContract view, taken from the builder's
   * CircleFriendsModule.
   */
  private Provider<CircleFriendsContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<CircleFriendsPresenter> circleFriendsPresenterProvider;

  private MembersInjector<CircleFriendsActivity> circleFriendsActivityMembersInjector;

  private DaggerCircleFriendsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        CircleFriendsModule_ProvideBusLineContractFactory.create(builder.circleFriendsModule);
    // Each get() forwards to the NetComponent instead of holding an ApiService, so the value comes
    // from that component at call time. A null result raises a NullPointerException with the
    // message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The builder's NetComponent is copied here once, so the component is unaffected if the
          // builder is changed or reused afterwards.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Both provider fields above must be assigned before this runs, because the factory captures
    // their current values. Otherwise it would receive nulls.
    this.circleFriendsPresenterProvider =
        CircleFriendsPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.circleFriendsActivityMembersInjector =
        CircleFriendsActivity_MembersInjector.create(circleFriendsPresenterProvider);
  }

  /**
   * Populates the activity's injected members via the presenter provider.
   */
  @Override
  public void inject(CircleFriendsActivity activity) {
    circleFriendsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CircleFriendsModule circleFriendsModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both the module and the NetComponent are mandatory. A missing one stops the build with
     * IllegalStateException, and the module is checked first.
     */
    public CircleFriendsComponent build() {
      if (circleFriendsModule == null) {
        throw new IllegalStateException(CircleFriendsModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCircleFriendsComponent(this);
    }

    /**
     * A null module throws a NullPointerException immediately. The most recent call's module is
     * the one used.
     */
    public Builder circleFriendsModule(CircleFriendsModule circleFriendsModule) {
      this.circleFriendsModule = Preconditions.checkNotNull(circleFriendsModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
