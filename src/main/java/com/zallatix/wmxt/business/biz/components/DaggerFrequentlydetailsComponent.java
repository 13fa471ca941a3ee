/*
 * Wires the Frequentlydetails screen: a Builder collects a FrequentlydetailsModule and a
 * NetComponent, build() validates both, and initialize() chains providers from them. The module's
 * factory supplies the contract View and an adapter pulls ApiService from the NetComponent; both
 * feed FrequentlydetailsPresenter_Factory, whose provider backs the members injector that inject()
 * applies to a FrequentlydetailsActivity. All providers are set once in the constructor and never
 * reassigned.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FrequentlydetailsModule;
import com.zallatix.wmxt.business.biz.modules.FrequentlydetailsModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.FrequentlydetailsContract;
import com.zallatix.wmxt.business.mvp.present.FrequentlydetailsPresenter;
import com.zallatix.wmxt.business.mvp.present.FrequentlydetailsPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.FrequentlydetailsActivity;
import com.zallatix.wmxt.ui.user.FrequentlydetailsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFrequentlydetailsComponent implements FrequentlydetailsComponent {
  private MembersInjector<FrequentlydetailsActivity> frequentlydetailsActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Yields the FrequentlydetailsContract.View obtained through the builder's module.
   */
  private Provider<FrequentlydetailsContract.View> provideBusLineContractProvider;

  private Provider<FrequentlydetailsPresenter> frequentlydetailsPresenterProvider;

  private DaggerFrequentlydetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        FrequentlydetailsModule_ProvideBusLineContractFactory.create(builder.frequentlydetailsModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Copied from the builder when this adapter is created, so later calls to the builder's
          // setters do not change it.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Asks the NetComponent on every get(); a null ApiService fails here with a
            // NullPointerException carrying this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must run after both input providers are assigned, since the factory captures the provider
    // references passed now; reordering would hand it nulls.
    this.frequentlydetailsPresenterProvider = FrequentlydetailsPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.frequentlydetailsActivityMembersInjector =
                    FrequentlydetailsActivity_MembersInjector.create(frequentlydetailsPresenterProvider);
  }

  @Override
  public void inject(FrequentlydetailsActivity frequentlydetailsActivity) {
    frequentlydetailsActivityMembersInjector.injectMembers(frequentlydetailsActivity);
  }

  public static final class Builder {
    private FrequentlydetailsModule frequentlydetailsModule;

    private NetComponent netComponent;

    private Builder() {}

    public FrequentlydetailsComponent build() {
      // The module is checked first, so with neither input set the error names
      // FrequentlydetailsModule.
      if (frequentlydetailsModule == null) {
        throw new IllegalStateException(FrequentlydetailsModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFrequentlydetailsComponent(this);
    }

    public Builder frequentlydetailsModule(FrequentlydetailsModule frequentlydetailsModule) {
      this.frequentlydetailsModule = Preconditions.checkNotNull(frequentlydetailsModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
