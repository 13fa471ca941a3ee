/*
 * Implements AddAbilityComponent by linking providers. The Builder requires an AddAbilityModule
 * and a NetComponent, and build() throws an IllegalStateException for whichever is absent. During
 * construction, initialize joins the module's view contract and an ApiService taken from
 * NetComponent into AddAbilityPresenter_Factory, then hands that provider to the activity's
 * members injector. inject() passes each activity to that injector. Nothing is cached, so repeated
 * injections go through the providers again.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AddAbilityModule;
import com.zallatix.wmxt.business.biz.modules.AddAbilityModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AddAbilityContract;
import com.zallatix.wmxt.business.mvp.present.AddAbilityPresenter;
import com.zallatix.wmxt.business.mvp.present.AddAbilityPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AddAbilityActivity;
import com.zallatix.wmxt.ui.user.AddAbilityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddAbilityComponent implements AddAbilityComponent {
  private MembersInjector<AddAbilityActivity> addAbilityActivityMembersInjector;

  private Provider<AddAbilityPresenter> addAbilityPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Assigned first because AddAbilityPresenter_Factory.create below takes it as an argument.
   */
  private Provider<AddAbilityContract.View> provideBusLineContractProvider;

  private DaggerAddAbilityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        AddAbilityModule_ProvideBusLineContractFactory.create(builder.addAbilityModule);

    // Holds the NetComponent taken from the Builder when initialize ran. Each get() asks it for
    // the ApiService and turns a null into a NullPointerException carrying the message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on both providers above being assigned; swapping the order would pass nulls into the
    // factory.
    this.addAbilityPresenterProvider =
        AddAbilityPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    // Built last from the presenter provider; inject() relies on this field.
    this.addAbilityActivityMembersInjector =
        AddAbilityActivity_MembersInjector.create(addAbilityPresenterProvider);
  }

  @Override
  public void inject(AddAbilityActivity addAbilityActivity) {
    // Fills the activity's injected members, pulling the presenter from the provider chain at this
    // call.
    addAbilityActivityMembersInjector.injectMembers(addAbilityActivity);
  }

  public static final class Builder {
    private AddAbilityModule addAbilityModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked before NetComponent, so with neither set the exception names
     * AddAbilityModule. Construction happens only after both checks pass.
     */
    public AddAbilityComponent build() {
      if (addAbilityModule == null) {
        throw new IllegalStateException(
            AddAbilityModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddAbilityComponent(this);
    }

    /**
     * Throws on null right away; a later call replaces the earlier module.
     */
    public Builder addAbilityModule(AddAbilityModule addAbilityModule) {
      this.addAbilityModule = Preconditions.checkNotNull(addAbilityModule);
      return this;
    }

    /**
     * Throws on null right away; the last value set is the one build() captures.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
