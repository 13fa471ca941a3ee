/*
 * Provides AppointmentActivity with its presenter via a Dagger component. The Builder takes an
 * AppointmentModule and a NetComponent, and build() insists on both. initialize() connects them in
 * order: view provider and ApiService provider go into the presenter factory, and the resulting
 * presenter provider goes into the members injector that inject() applies to the activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AppointmentModule;
import com.zallatix.wmxt.business.biz.modules.AppointmentModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AppointmentContract;
import com.zallatix.wmxt.business.mvp.present.AppointmentPresenter;
import com.zallatix.wmxt.business.mvp.present.AppointmentPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AppointmentActivity;
import com.zallatix.wmxt.ui.user.AppointmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppointmentComponent implements AppointmentComponent {
  private Provider<AppointmentContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AppointmentPresenter> appointmentPresenterProvider;

  private MembersInjector<AppointmentActivity> appointmentActivityMembersInjector;

  private DaggerAppointmentComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Set before the presenter factory is created, because that factory receives this provider
    // reference and would see null if the lines were swapped.
    this.provideBusLineContractProvider = AppointmentModule_ProvideBusLineContractFactory.create(builder.appointmentModule);

    // Turns the NetComponent into an ApiService provider. The NetComponent is copied into this
    // field at initialize time, so builder changes after build() have no effect here.
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final NetComponent netComponent = builder.netComponent;

      @Override
      public ApiService get() {  
        // getApiService() is called on every get(). If it returns null, a NullPointerException
        // with this message is thrown.
        return Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };;

    this.appointmentPresenterProvider = AppointmentPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.appointmentActivityMembersInjector = AppointmentActivity_MembersInjector.create(appointmentPresenterProvider);
  }

  @Override
  public void inject(AppointmentActivity activity) {  
    appointmentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private AppointmentModule appointmentModule;
  
    private Builder() {
    }
  
    /**
     * The order of checks decides the error: with neither part set, the exception names
     * AppointmentModule, since it is checked first.
     */
    public AppointmentComponent build() {
      if (appointmentModule == null) {
        throw new IllegalStateException(AppointmentModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointmentComponent(this);
    }
  
    public Builder appointmentModule(AppointmentModule appointmentModule) {
      // Null is rejected immediately, so build() only sees an unset field. A second call replaces
      // the first module.
      this.appointmentModule = Preconditions.checkNotNull(appointmentModule);
      return this;
    }
  
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  
  }
}
