/*
 * Provides a SquareDetailActivity with its injected presenter. A SquareDetailModule and a
 * NetComponent are passed to the Builder, and build() throws if either was not supplied.
 * initialize() then creates the providers in a fixed order: the module's contract-view provider,
 * an ApiService provider that defers to the NetComponent, a SquareDetailPresenter provider
 * combining the two, and finally a members injector using that presenter provider. inject() hands
 * the activity to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SquareDetailModule;
import com.zallatix.wmxt.business.biz.modules.SquareDetailModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.SquareDetailContract;
import com.zallatix.wmxt.business.mvp.present.SquareDetailPresenter;
import com.zallatix.wmxt.business.mvp.present.SquareDetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.SquareDetailActivity;
import com.zallatix.wmxt.ui.user.SquareDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSquareDetailComponent implements SquareDetailComponent {
  private Provider<SquareDetailContract.View> provideBusLineContractProvider;

  private Provider<SquareDetailPresenter> squareDetailPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<SquareDetailActivity> squareDetailActivityMembersInjector;

  private DaggerSquareDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This comes first because squareDetailPresenterProvider is built from it.
    // builder.squareDetailModule is captured at construction.
    this.provideBusLineContractProvider =
        SquareDetailModule_ProvideBusLineContractFactory.create(builder.squareDetailModule);

    // Adapts the NetComponent into a Provider. Nothing is kept between calls, so each get()
    // invokes getApiService() again. A null result produces a NullPointerException with the
    // message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow both provider assignments; otherwise the factory would be given null fields
    // instead of providers.
    this.squareDetailPresenterProvider =
        SquareDetailPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.squareDetailActivityMembersInjector =
        SquareDetailActivity_MembersInjector.create(squareDetailPresenterProvider);
  }

  @Override
  public void inject(SquareDetailActivity activity) {
    squareDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SquareDetailModule squareDetailModule;

    private NetComponent netComponent;

    private Builder() {}

    public SquareDetailComponent build() {
      // Checked before construction so that an incomplete builder fails with an
      // IllegalStateException naming the missing class, not later during inject().
      if (squareDetailModule == null) {
        throw new IllegalStateException(SquareDetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSquareDetailComponent(this);
    }

    public Builder squareDetailModule(SquareDetailModule squareDetailModule) {
      // A null argument throws at once, so this field stays null only when the setter was never
      // called.
      this.squareDetailModule = Preconditions.checkNotNull(squareDetailModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
