/*
 * Assembles the Dagger graph that gives AppointmentTimeActivity its presenter. A Builder gathers
 * an AppointmentTimeModule and a NetComponent and checks both in build(). initialize() chains the
 * providers: the module supplies the contract view and the NetComponent supplies the ApiService,
 * both go into the presenter factory, and the presenter provider drives the members injector that
 * inject() runs on an activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AppointmentTimeModule;
import com.zallatix.wmxt.business.biz.modules.AppointmentTimeModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AppointmentTimeContract;
import com.zallatix.wmxt.business.mvp.present.AppointmentTimePresenter;
import com.zallatix.wmxt.business.mvp.present.AppointmentTimePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AppointmentTimeActivity;
import com.zallatix.wmxt.ui.user.AppointmentTimeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppointmentTimeComponent implements AppointmentTimeComponent {
  private Provider<AppointmentTimeContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AppointmentTimePresenter> appointmentTimePresenterProvider;

  private MembersInjector<AppointmentTimeActivity> appointmentTimeActivityMembersInjector;

  private DaggerAppointmentTimeComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // This line must stay first, because the presenter factory below takes this provider reference
    // when it is created, and a null field at that point would be captured.
    this.provideBusLineContractProvider = AppointmentTimeModule_ProvideBusLineContractFactory.create(builder.appointmentTimeModule);

    // Bridges the NetComponent to a Provider. The NetComponent is copied into its own field, so
    // reusing the builder with a different NetComponent after build() leaves this component
    // untouched.
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final NetComponent netComponent = builder.netComponent;

      @Override
      public ApiService get() {  
        // The ApiService comes from the NetComponent afresh on each get(). A null result raises
        // NullPointerException with this message rather than reaching the presenter.
        return Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };;

    this.appointmentTimePresenterProvider = AppointmentTimePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.appointmentTimeActivityMembersInjector = AppointmentTimeActivity_MembersInjector.create(appointmentTimePresenterProvider);
  }

  @Override
  public void inject(AppointmentTimeActivity activity) {  
    appointmentTimeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private AppointmentTimeModule appointmentTimeModule;
  
    private Builder() {
    }
  
    /**
     * The AppointmentTimeModule is checked before the NetComponent, so a builder with neither set
     * fails naming the module. The constructor runs only when both are present.
     */
    public AppointmentTimeComponent build() {
      if (appointmentTimeModule == null) {
        throw new IllegalStateException(AppointmentTimeModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointmentTimeComponent(this);
    }
  
    public Builder appointmentTimeModule(AppointmentTimeModule appointmentTimeModule) {
      // Null triggers NullPointerException here instead of at build(). Calling again overwrites
      // the earlier module.
      this.appointmentTimeModule = Preconditions.checkNotNull(appointmentTimeModule);
      return this;
    }
  
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  
  }
}
