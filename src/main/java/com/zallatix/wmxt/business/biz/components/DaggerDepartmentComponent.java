/*
 * Provides the dependencies a DepartmentActivity needs. The Builder gathers a DepartmentModule and
 * a NetComponent, and build() verifies both before the private constructor runs initialize.
 * initialize creates the view and ApiService providers, passes them to the presenter factory, and
 * passes the presenter provider to the activity's members injector. inject() uses that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.DepartmentModule;
import com.zallatix.wmxt.business.biz.modules.DepartmentModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.DepartmentContract;
import com.zallatix.wmxt.business.mvp.present.DepartmentPresenter;
import com.zallatix.wmxt.business.mvp.present.DepartmentPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.DepartmentActivity;
import com.zallatix.wmxt.ui.user.DepartmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDepartmentComponent implements DepartmentComponent {
  private Provider<DepartmentContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<DepartmentPresenter> departmentPresenterProvider;

  /**
   * Set once in initialize and used by every inject() call. The component keeps no record of which
   * activities were injected.
   */
  private MembersInjector<DepartmentActivity> departmentActivityMembersInjector;

  private DaggerDepartmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        DepartmentModule_ProvideBusLineContractFactory.create(builder.departmentModule);

    // Holds its own copy of the NetComponent reference taken from the Builder. Each get() calls
    // getApiService() anew, and a null result raises a NullPointerException with the message
    // below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs the two providers above to be assigned already, because their values at this point are
    // what the factory keeps.
    this.departmentPresenterProvider =
        DepartmentPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    this.departmentActivityMembersInjector =
        DepartmentActivity_MembersInjector.create(departmentPresenterProvider);
  }

  @Override
  public void inject(DepartmentActivity departmentActivity) {
    departmentActivityMembersInjector.injectMembers(departmentActivity);
  }

  public static final class Builder {
    private DepartmentModule departmentModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The only path to the private constructor. Because both nulls are ruled out here, initialize
     * can read the Builder fields without further checks.
     */
    public DepartmentComponent build() {
      if (departmentModule == null) {
        throw new IllegalStateException(DepartmentModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDepartmentComponent(this);
    }

    /**
     * Fails on null straight away rather than deferring the error to build().
     */
    public Builder departmentModule(DepartmentModule departmentModule) {
      this.departmentModule = Preconditions.checkNotNull(departmentModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
