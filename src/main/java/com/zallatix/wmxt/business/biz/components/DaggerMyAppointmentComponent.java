/*
 * Wires an appointment screen to its presenter using Dagger. A caller gets a Builder, supplies a
 * MyAppointmentModule and a NetComponent, and calls build(), which passes the builder to
 * initialize(). That method chains providers: the view contract from the module and the ApiService
 * from NetComponent feed MyAppointmentPresenter_Factory, and the resulting presenter provider
 * feeds the activity's members injector. After construction, inject() is the only entry point, and
 * it pushes a presenter into a MyAppointmentActivity. The providers are created once per component
 * and shared by every inject() call.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MyAppointmentModule;
import com.zallatix.wmxt.business.biz.modules.MyAppointmentModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MyAppointmentContract;
import com.zallatix.wmxt.business.mvp.present.MyAppointmentPresenter;
import com.zallatix.wmxt.business.mvp.present.MyAppointmentPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.MyAppointmentActivity;
import com.zallatix.wmxt.ui.user.MyAppointmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerMyAppointmentComponent implements MyAppointmentComponent {
  private Provider<MyAppointmentContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyAppointmentPresenter> myAppointmentPresenterProvider;

  private MembersInjector<MyAppointmentActivity> myAppointmentActivityMembersInjector;

  private DaggerMyAppointmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here because each create() call receives the provider fields assigned
   * above it; moving the presenter or injector step earlier would pass null providers in.
   */
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        MyAppointmentModule_ProvideBusLineContractFactory.create(builder.myAppointmentModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Copies the NetComponent reference when the factory is created, so later changes to the
          // builder do not reach this provider.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Calls getApiService() on every get() with no caching here; a null result fails with
            // a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myAppointmentPresenterProvider =
        MyAppointmentPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    this.myAppointmentActivityMembersInjector =
        MyAppointmentActivity_MembersInjector.create(myAppointmentPresenterProvider);
  }

  /**
   * Each call goes through the members injector, which draws its presenter from
   * myAppointmentPresenterProvider.
   */
  @Override
  public void inject(MyAppointmentActivity activity) {
    myAppointmentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyAppointmentModule myAppointmentModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory, so a missing one fails here with IllegalStateException rather
     * than later during injection.
     */
    public MyAppointmentComponent build() {
      if (myAppointmentModule == null) {
        throw new IllegalStateException(
            MyAppointmentModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAppointmentComponent(this);
    }

    public Builder myAppointmentModule(MyAppointmentModule myAppointmentModule) {
      // A null argument throws NullPointerException at once, so build() fails only when this
      // setter was never called.
      this.myAppointmentModule = Preconditions.checkNotNull(myAppointmentModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
