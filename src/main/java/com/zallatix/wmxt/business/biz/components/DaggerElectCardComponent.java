/*
 * Injects an ElectCardActivity through a chain of providers created once per component. A Builder
 * must be given an ElectCardModule and a NetComponent; build() fails with IllegalStateException if
 * either was never set. The view provider and an ApiService adapter over the NetComponent both
 * feed the presenter factory. The members injector uses the resulting presenter provider whenever
 * inject() is called.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ElectCardModule;
import com.zallatix.wmxt.business.biz.modules.ElectCardModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.ElectCardContract;
import com.zallatix.wmxt.business.mvp.present.ElectCardPresenter;
import com.zallatix.wmxt.business.mvp.present.ElectCardPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.ElectCardActivity;
import com.zallatix.wmxt.ui.user.ElectCardActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerElectCardComponent implements ElectCardComponent {
  /**
   * Obtained from the ElectCardModule factory. It is the presenter's only source of its view.
   */
  private Provider<ElectCardContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<ElectCardPresenter> electCardPresenterProvider;

  private MembersInjector<ElectCardActivity> electCardActivityMembersInjector;

  private DaggerElectCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        ElectCardModule_ProvideBusLineContractFactory.create(builder.electCardModule);

    // Takes the NetComponent from the Builder at initialisation time. On each get() it calls
    // getApiService() and turns a null result into a NullPointerException with the text below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must run after both providers above are assigned, since their current values are passed in.
    this.electCardPresenterProvider =
        ElectCardPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    this.electCardActivityMembersInjector =
        ElectCardActivity_MembersInjector.create(electCardPresenterProvider);
  }

  @Override
  public void inject(ElectCardActivity electCardActivity) {
    electCardActivityMembersInjector.injectMembers(electCardActivity);
  }

  public static final class Builder {
    private ElectCardModule electCardModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Guarantees both fields are non-null before the constructor runs, which the anonymous
     * ApiService factory relies on. The module is checked before the NetComponent.
     */
    public ElectCardComponent build() {
      if (electCardModule == null) {
        throw new IllegalStateException(ElectCardModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerElectCardComponent(this);
    }

    public Builder electCardModule(ElectCardModule electCardModule) {
      this.electCardModule = Preconditions.checkNotNull(electCardModule);
      return this;
    }

    /**
     * A null NetComponent is rejected here rather than at build() time. The same Builder can be
     * reused to produce several components sharing this instance.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
