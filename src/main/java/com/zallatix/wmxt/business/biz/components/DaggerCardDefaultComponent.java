/*
 * Links the card default screen, so that a CardDefaultActivity gets a CardDefaultPresenter built
 * from the view provided by CardDefaultModule and the ApiService provided by a NetComponent. The
 * Builder must receive both before build() succeeds, and the resulting component's inject method
 * fills an activity's members. initialize assembles the provider chain once, in the order view,
 * ApiService, presenter, injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CardDefaultModule;
import com.zallatix.wmxt.business.biz.modules.CardDefaultModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.CardDefaultContract;
import com.zallatix.wmxt.business.mvp.present.CardDefaultPresenter;
import com.zallatix.wmxt.business.mvp.present.CardDefaultPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjk.CardDefaultActivity;
import com.zallatix.wmxt.ui.gjk.CardDefaultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCardDefaultComponent implements CardDefaultComponent {
  /**
   * The name mentions bus lines, but it supplies the CardDefaultContract view taken from
   * CardDefaultModule.
   */
  private Provider<CardDefaultContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<CardDefaultPresenter> cardDefaultPresenterProvider;

  private MembersInjector<CardDefaultActivity> cardDefaultActivityMembersInjector;

  private DaggerCardDefaultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        CardDefaultModule_ProvideBusLineContractFactory.create(builder.cardDefaultModule);
    // Looks up the ApiService from the NetComponent on every request rather than keeping one. A
    // null result is turned into a NullPointerException with the message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Read from the builder once, during construction.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This line depends on both provider fields above already being assigned. Reordering
    // initialize would give the factory null providers.
    this.cardDefaultPresenterProvider =
        CardDefaultPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.cardDefaultActivityMembersInjector =
        CardDefaultActivity_MembersInjector.create(cardDefaultPresenterProvider);
  }

  /**
   * Injects the activity's members from the presenter provider wired during construction.
   */
  @Override
  public void inject(CardDefaultActivity activity) {
    cardDefaultActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CardDefaultModule cardDefaultModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Missing dependencies cause IllegalStateException, with the module checked before the
     * NetComponent, so only the first gap is reported.
     */
    public CardDefaultComponent build() {
      if (cardDefaultModule == null) {
        throw new IllegalStateException(CardDefaultModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardDefaultComponent(this);
    }

    /**
     * A null module is refused immediately with a NullPointerException. Calling this again
     * replaces the stored module.
     */
    public Builder cardDefaultModule(CardDefaultModule cardDefaultModule) {
      this.cardDefaultModule = Preconditions.checkNotNull(cardDefaultModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
