/*
 * Wires up an EnterpriseActivity. Builder gathers an EnterpriseModule and a NetComponent, and
 * build fails fast unless both are present. The private constructor then runs initialize, which
 * chains four providers in dependency order. The contract view comes from the module, ApiService
 * is pulled from the net component, the presenter factory combines those two, and the members
 * injector wraps the presenter provider. inject hands the activity to that injector to fill its
 * fields.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.EnterpriseModule;
import com.zallatix.wmxt.business.biz.modules.EnterpriseModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.EnterpriseContract;
import com.zallatix.wmxt.business.mvp.present.EnterprisePresenter;
import com.zallatix.wmxt.business.mvp.present.EnterprisePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.EnterpriseActivity;
import com.zallatix.wmxt.ui.user.EnterpriseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEnterpriseComponent implements EnterpriseComponent {
  private Provider<EnterpriseContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<EnterpriseActivity> enterpriseActivityMembersInjector;

  private Provider<EnterprisePresenter> enterprisePresenterProvider;

  /**
   * Private so that only Builder.build, which has already checked both builder fields for null,
   * can start initialize.
   */
  private DaggerEnterpriseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be assigned before the presenter factory below is created, because that call reads this
    // field and getApiServiceProvider; reversing the order would pass null into it.
    this.provideBusLineContractProvider =
        EnterpriseModule_ProvideBusLineContractFactory.create(builder.enterpriseModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Read from the builder once. Every get call then asks this net component again, so
          // nothing is cached at this level.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.enterprisePresenterProvider =
        EnterprisePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.enterpriseActivityMembersInjector =
        EnterpriseActivity_MembersInjector.create(enterprisePresenterProvider);
  }

  @Override
  public void inject(EnterpriseActivity activity) {
    enterpriseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * build does not clear its fields, so one Builder can produce several components that share the
   * same module and net component.
   */
  public static final class Builder {
    private EnterpriseModule enterpriseModule;

    private NetComponent netComponent;

    private Builder() {}

    public EnterpriseComponent build() {
      // Checked before netComponent, so if neither was set the message names EnterpriseModule.
      if (enterpriseModule == null) {
        throw new IllegalStateException(EnterpriseModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnterpriseComponent(this);
    }

    public Builder enterpriseModule(EnterpriseModule enterpriseModule) {
      this.enterpriseModule = Preconditions.checkNotNull(enterpriseModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
