/*
 * Assembles what a SecuritiesActivity needs before it runs. A SecuritiesModule and a NetComponent
 * go into the Builder, and build() throws if either is missing. initialize() creates, in order,
 * the module's contract-view provider, an ApiService provider backed by the NetComponent, a
 * SecuritiesPresenter provider fed by those two, and a members injector wrapping the presenter
 * provider. inject() forwards the activity to that injector and does nothing else.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SecuritiesModule;
import com.zallatix.wmxt.business.biz.modules.SecuritiesModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.SecuritiesContract;
import com.zallatix.wmxt.business.mvp.present.SecuritiesPresenter;
import com.zallatix.wmxt.business.mvp.present.SecuritiesPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.SecuritiesActivity;
import com.zallatix.wmxt.ui.user.SecuritiesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSecuritiesComponent implements SecuritiesComponent {
  private Provider<SecuritiesContract.View> provideBusLineContractProvider;

  private Provider<SecuritiesPresenter> securitiesPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<SecuritiesActivity> securitiesActivityMembersInjector;

  private DaggerSecuritiesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This is assigned first because securitiesPresenterProvider is built from it. It reads
    // builder.securitiesModule once, during construction.
    this.provideBusLineContractProvider =
        SecuritiesModule_ProvideBusLineContractFactory.create(builder.securitiesModule);

    // The NetComponent is copied from the builder into this Factory. get() performs no caching and
    // calls getApiService() each time. A null answer raises a NullPointerException with the text
    // below rather than passing null on.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both providers above must already be set; if the steps were swapped, the factory would get
    // null fields.
    this.securitiesPresenterProvider =
        SecuritiesPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.securitiesActivityMembersInjector =
        SecuritiesActivity_MembersInjector.create(securitiesPresenterProvider);
  }

  @Override
  public void inject(SecuritiesActivity activity) {
    securitiesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SecuritiesModule securitiesModule;

    private NetComponent netComponent;

    private Builder() {}

    public SecuritiesComponent build() {
      // Catches a missing SecuritiesModule or NetComponent before construction and names the
      // missing class in the IllegalStateException message.
      if (securitiesModule == null) {
        throw new IllegalStateException(SecuritiesModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecuritiesComponent(this);
    }

    public Builder securitiesModule(SecuritiesModule securitiesModule) {
      // Null is rejected here with an exception, so build() can find this field null only if the
      // setter was never invoked.
      this.securitiesModule = Preconditions.checkNotNull(securitiesModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
