/*
 * Wires a SquareItemFragment to a SquareItemPresenter built from a view contract and an
 * ApiService. The Builder collects a SquareItemModule and a NetComponent, and build() stops unless
 * both are set. The private constructor then links the providers in dependency order: the view
 * comes from the module, the ApiService from the NetComponent, the presenter from those two, and
 * the members injector from the presenter provider. inject() hands a fragment to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SquareItemModule;
import com.zallatix.wmxt.business.biz.modules.SquareItemModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.SquareItemContract;
import com.zallatix.wmxt.business.mvp.present.SquareItemPresenter;
import com.zallatix.wmxt.business.mvp.present.SquareItemPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.SquareItemFragment;
import com.zallatix.wmxt.ui.fragment.SquareItemFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSquareItemComponent implements SquareItemComponent {
  private Provider<SquareItemContract.View> provideBusLineContractProvider;
  private Provider<ApiService> getApiServiceProvider;
  private Provider<SquareItemPresenter> squareItemPresenterProvider;
  private MembersInjector<SquareItemFragment> squareItemFragmentMembersInjector;

  private DaggerSquareItemComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        SquareItemModule_ProvideBusLineContractFactory.create(builder.squareItemModule);
    // Each get() asks the NetComponent for its ApiService again instead of holding one here, so
    // any reuse of the instance is decided by the NetComponent.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // A null from getApiService() throws a NullPointerException with this message here, so
            // it never reaches the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This must come after the two assignments above, because create() receives those provider
    // fields; moved earlier, it would be given null providers.
    this.squareItemPresenterProvider =
        SquareItemPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.squareItemFragmentMembersInjector =
        SquareItemFragment_MembersInjector.create(squareItemPresenterProvider);
  }

  @Override
  public void inject(SquareItemFragment squareItemFragment) {
    squareItemFragmentMembersInjector.injectMembers(squareItemFragment);
  }

  public static final class Builder {
    private SquareItemModule squareItemModule;
    private NetComponent netComponent;

    private Builder() {}

    public SquareItemComponent build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called. For example, omitting the module fails with
      // "com.zallatix.wmxt.business.biz.modules.SquareItemModule must be set".
      if (squareItemModule == null) {
        throw new IllegalStateException(SquareItemModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSquareItemComponent(this);
    }

    public Builder squareItemModule(SquareItemModule squareItemModule) {
      // Null fails immediately here, and calling the setter again replaces the earlier module.
      this.squareItemModule = Preconditions.checkNotNull(squareItemModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
