/*
 * Connects a DoctorActivity to a presenter built from a DoctorModule and a NetComponent. Both must
 * be supplied to the Builder; build() throws if either is missing and otherwise constructs the
 * component. The providers are created in dependency order so that each one receives
 * already-initialised inputs. inject() then fills the activity through the members injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.DoctorModule;
import com.zallatix.wmxt.business.biz.modules.DoctorModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.DoctorContract;
import com.zallatix.wmxt.business.mvp.present.DoctorPresenter;
import com.zallatix.wmxt.business.mvp.present.DoctorPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.DoctorActivity;
import com.zallatix.wmxt.ui.user.DoctorActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDoctorComponent implements DoctorComponent {
  private Provider<DoctorContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<DoctorPresenter> doctorPresenterProvider;

  private MembersInjector<DoctorActivity> doctorActivityMembersInjector;

  private DaggerDoctorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        DoctorModule_ProvideBusLineContractFactory.create(builder.doctorModule);

    // The anonymous factory reads builder.netComponent during initialize. Its get() forwards to
    // getApiService() on each call and rejects a null result with a NullPointerException.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed after the view and ApiService providers because create takes their field values as
    // they stand now.
    this.doctorPresenterProvider =
        DoctorPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    // Depends on the presenter provider just assigned, so it must stay last.
    this.doctorActivityMembersInjector =
        DoctorActivity_MembersInjector.create(doctorPresenterProvider);
  }

  @Override
  public void inject(DoctorActivity doctorActivity) {
    doctorActivityMembersInjector.injectMembers(doctorActivity);
  }

  public static final class Builder {
    private DoctorModule doctorModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for whichever required piece is missing, checking the module
     * first. When both are set, it creates a new, independent component on each call.
     */
    public DoctorComponent build() {
      if (doctorModule == null) {
        throw new IllegalStateException(DoctorModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDoctorComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException. Repeated calls keep only the last module.
     */
    public Builder doctorModule(DoctorModule doctorModule) {
      this.doctorModule = Preconditions.checkNotNull(doctorModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
