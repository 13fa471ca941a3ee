/*
 * Provides a FrequentlyActivity with its presenter and network service. Builder must receive a
 * FrequentlyModule and a NetComponent, and build throws IllegalStateException for whichever is
 * missing first. initialize wires providers in dependency order: the contract view from the
 * module, ApiService from the net component, the presenter factory from both, and the members
 * injector from the presenter provider. inject runs that injector on an activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FrequentlyModule;
import com.zallatix.wmxt.business.biz.modules.FrequentlyModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.FrequentlyContract;
import com.zallatix.wmxt.business.mvp.present.FrequentlyPresenter;
import com.zallatix.wmxt.business.mvp.present.FrequentlyPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.FrequentlyActivity;
import com.zallatix.wmxt.ui.user.FrequentlyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFrequentlyComponent implements FrequentlyComponent {
  private Provider<FrequentlyContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<FrequentlyActivity> frequentlyActivityMembersInjector;

  private Provider<FrequentlyPresenter> frequentlyPresenterProvider;

  /**
   * Constructed only by Builder.build, which has already checked both builder fields for null.
   */
  private DaggerFrequentlyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        FrequentlyModule_ProvideBusLineContractFactory.create(builder.frequentlyModule);

    // Queries the net component afresh on every get; a null ApiService is turned into
    // NullPointerException with the message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both provider fields above must be set before this call, and the injector assignment after
    // it depends on the result.
    this.frequentlyPresenterProvider =
        FrequentlyPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.frequentlyActivityMembersInjector =
        FrequentlyActivity_MembersInjector.create(frequentlyPresenterProvider);
  }

  @Override
  public void inject(FrequentlyActivity activity) {
    // Field injection happens entirely through the injector created in initialize.
    frequentlyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FrequentlyModule frequentlyModule;

    private NetComponent netComponent;

    private Builder() {}

    public FrequentlyComponent build() {
      // Checked before netComponent, so a Builder with neither set reports FrequentlyModule.
      if (frequentlyModule == null) {
        throw new IllegalStateException(FrequentlyModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFrequentlyComponent(this);
    }

    public Builder frequentlyModule(FrequentlyModule frequentlyModule) {
      this.frequentlyModule = Preconditions.checkNotNull(frequentlyModule);
      return this;
    }

    /**
     * Rejects null with NullPointerException, and a second call replaces the earlier net
     * component.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
