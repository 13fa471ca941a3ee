/*
 * Supplies an EducationPaymentActivity with its presenter. The Builder collects an
 * EducationPaymentModule and a NetComponent, and build() checks both before handing itself to the
 * private constructor. initialize turns the module into a view provider and wraps the
 * NetComponent's getApiService() in a provider. Both go into the presenter factory, whose provider
 * backs the members injector used by inject().
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.EducationPaymentModule;
import com.zallatix.wmxt.business.biz.modules.EducationPaymentModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.EducationPaymentContract;
import com.zallatix.wmxt.business.mvp.present.EducationPaymentPresenter;
import com.zallatix.wmxt.business.mvp.present.EducationPaymentPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.EducationPaymentActivity;
import com.zallatix.wmxt.ui.user.EducationPaymentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerEducationPaymentComponent implements EducationPaymentComponent {
  private Provider<EducationPaymentContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Combines the view and ApiService providers. It is only reached through the members injector,
   * never handed out directly.
   */
  private Provider<EducationPaymentPresenter> educationPaymentPresenterProvider;

  private MembersInjector<EducationPaymentActivity> educationPaymentActivityMembersInjector;

  private DaggerEducationPaymentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments must stay in this order: view, ApiService, presenter, injector. Each later create
   * call reads fields set by the earlier lines.
   */
  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        EducationPaymentModule_ProvideBusLineContractFactory.create(builder.educationPaymentModule);

    // Captures the NetComponent when this anonymous factory is built, so it keeps that reference
    // even if the Builder is changed afterwards. The null check runs on every get(), not once.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.educationPaymentPresenterProvider =
        EducationPaymentPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    this.educationPaymentActivityMembersInjector =
        EducationPaymentActivity_MembersInjector.create(educationPaymentPresenterProvider);
  }

  /**
   * Delegates entirely to the injector built in initialize. The injector works from the presenter
   * provider and has no access to the module directly.
   */
  @Override
  public void inject(EducationPaymentActivity educationPaymentActivity) {
    educationPaymentActivityMembersInjector.injectMembers(educationPaymentActivity);
  }

  public static final class Builder {
    private EducationPaymentModule educationPaymentModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module check comes first, so a Builder missing both pieces reports
     * EducationPaymentModule. A successful call returns a new component each time.
     */
    public EducationPaymentComponent build() {
      if (educationPaymentModule == null) {
        throw new IllegalStateException(EducationPaymentModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEducationPaymentComponent(this);
    }

    /**
     * Rejects null at once. Because the method returns this, calls can be chained before build().
     */
    public Builder educationPaymentModule(EducationPaymentModule educationPaymentModule) {
      this.educationPaymentModule = Preconditions.checkNotNull(educationPaymentModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
