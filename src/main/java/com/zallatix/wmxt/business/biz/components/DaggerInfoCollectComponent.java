/*
 * Builds the InfoCollectActivity dependency graph with Dagger. A Builder collects an
 * InfoCollectModule and a NetComponent, and build() will not create the component unless both are
 * set. initialize() links a view provider from the module and an ApiService provider from the
 * NetComponent into an InfoCollectPresenter provider. That provider is then wrapped in the
 * activity's members injector. inject() passes each activity it receives to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.InfoCollectModule;
import com.zallatix.wmxt.business.biz.modules.InfoCollectModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.InfoCollectContract;
import com.zallatix.wmxt.business.mvp.present.InfoCollectPresenter;
import com.zallatix.wmxt.business.mvp.present.InfoCollectPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjk.InfoCollectActivity;
import com.zallatix.wmxt.ui.gjk.InfoCollectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInfoCollectComponent implements InfoCollectComponent {
  private Provider<InfoCollectContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<InfoCollectPresenter> infoCollectPresenterProvider;

  private MembersInjector<InfoCollectActivity> infoCollectActivityMembersInjector;

  private DaggerInfoCollectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later assignments read the earlier provider fields, so this sequence cannot be reordered
   * without passing nulls into the factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        InfoCollectModule_ProvideBusLineContractFactory.create(builder.infoCollectModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The NetComponent is copied from the builder when this factory is built, so reusing or
          // changing the builder later has no effect here.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // The lookup on the NetComponent is repeated on every get(), and a null result fails
            // fast as a NullPointerException.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.infoCollectPresenterProvider =
        InfoCollectPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.infoCollectActivityMembersInjector =
        InfoCollectActivity_MembersInjector.create(infoCollectPresenterProvider);
  }

  @Override
  public void inject(InfoCollectActivity activity) {
    infoCollectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InfoCollectModule infoCollectModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module check comes first, so if both inputs are absent the error names
     * InfoCollectModule.
     */
    public InfoCollectComponent build() {
      if (infoCollectModule == null) {
        throw new IllegalStateException(InfoCollectModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoCollectComponent(this);
    }

    public Builder infoCollectModule(InfoCollectModule infoCollectModule) {
      this.infoCollectModule = Preconditions.checkNotNull(infoCollectModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
