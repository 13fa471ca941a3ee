/*
 * Wires the card opening screen, so that a CardOpenActivity is given a CardOpenPresenter made from
 * the view that CardOpenModule supplies and the ApiService that a NetComponent supplies. The
 * required sequence is builder(), both setters in any order, build(), then inject. The
 * constructor's initialize call creates the provider links once, and they are shared by every
 * later inject call on this component.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CardOpenModule;
import com.zallatix.wmxt.business.biz.modules.CardOpenModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.CardOpenContract;
import com.zallatix.wmxt.business.mvp.present.CardOpenPresenter;
import com.zallatix.wmxt.business.mvp.present.CardOpenPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjk.CardOpenActivity;
import com.zallatix.wmxt.ui.gjk.CardOpenActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCardOpenComponent implements CardOpenComponent {
  /**
   * Supplies the CardOpenContract view from the module held by the builder when the component was
   * built.
   */
  private Provider<CardOpenContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<CardOpenPresenter> cardOpenPresenterProvider;

  private MembersInjector<CardOpenActivity> cardOpenActivityMembersInjector;

  private DaggerCardOpenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        CardOpenModule_ProvideBusLineContractFactory.create(builder.cardOpenModule);
    // A pass-through provider that calls getApiService() on the NetComponent at each get(). It
    // turns a null return into a NullPointerException.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Fixed at build time, so later changes to the builder do not reach this component.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter factory reads the view and ApiService provider fields, so they have to be set
    // first. The injector below then reads this one.
    this.cardOpenPresenterProvider =
        CardOpenPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.cardOpenActivityMembersInjector =
        CardOpenActivity_MembersInjector.create(cardOpenPresenterProvider);
  }

  /**
   * Fills the activity's injected members from the presenter provider.
   */
  @Override
  public void inject(CardOpenActivity activity) {
    cardOpenActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CardOpenModule cardOpenModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either dependency is unset, naming CardOpenModule before
     * NetComponent when both are absent.
     */
    public CardOpenComponent build() {
      if (cardOpenModule == null) {
        throw new IllegalStateException(CardOpenModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardOpenComponent(this);
    }

    /**
     * Null is rejected on the spot. Repeated calls overwrite the module and return the same
     * builder for chaining.
     */
    public Builder cardOpenModule(CardOpenModule cardOpenModule) {
      this.cardOpenModule = Preconditions.checkNotNull(cardOpenModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
