/*
 * Provides UploadIdentificationActivity with its presenter and the objects that presenter depends
 * on. A Builder collects an UploadIdentificationModule and a NetComponent, and the private
 * constructor turns them into a provider chain: the contract view comes from the module, and the
 * ApiService comes from the NetComponent. Both feed the presenter provider, which the activity's
 * members injector reads during inject. Building twice yields two unrelated components.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.UploadIdentificationModule;
import com.zallatix.wmxt.business.biz.modules.UploadIdentificationModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.UploadIdentificationContract;
import com.zallatix.wmxt.business.mvp.present.UploadIdentificationPresenter;
import com.zallatix.wmxt.business.mvp.present.UploadIdentificationPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.UploadIdentificationActivity;
import com.zallatix.wmxt.ui.user.UploadIdentificationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUploadIdentificationComponent implements UploadIdentificationComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<UploadIdentificationContract.View> provideBusLineContractProvider;

  private Provider<UploadIdentificationPresenter> uploadIdentificationPresenterProvider;

  private MembersInjector<UploadIdentificationActivity> uploadIdentificationActivityMembersInjector;

  private DaggerUploadIdentificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required here: the presenter factory receives the view and ApiService provider
   * fields, and the members injector receives the presenter provider. Assigning a dependent
   * provider first would give it null. This runs once per component, after build has confirmed
   * both inputs are present.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        UploadIdentificationModule_ProvideBusLineContractFactory.create(
            builder.uploadIdentificationModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Holds the NetComponent that was on the Builder when this factory was created; later
          // Builder calls leave this component unchanged.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Delegates to the NetComponent on each get() without storing the result. A null
            // return throws NullPointerException with this message, so a missing ApiService fails
            // here rather than inside the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.uploadIdentificationPresenterProvider =
        UploadIdentificationPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);
    this.uploadIdentificationActivityMembersInjector =
        UploadIdentificationActivity_MembersInjector.create(uploadIdentificationPresenterProvider);
  }

  /**
   * Passes the activity to the members injector, which assigns its injected members using the
   * presenter provider.
   */
  @Override
  public void inject(UploadIdentificationActivity activity) {
    uploadIdentificationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UploadIdentificationModule uploadIdentificationModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both inputs must have been set, otherwise IllegalStateException names the missing class. The
     * module is checked first, so calling build() with nothing set reports
     * UploadIdentificationModule.
     */
    public UploadIdentificationComponent build() {
      if (uploadIdentificationModule == null) {
        throw new IllegalStateException(
            UploadIdentificationModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadIdentificationComponent(this);
    }

    /**
     * Fails fast with NullPointerException on null. A repeated call keeps the newest module, and
     * returning the Builder allows chained calls.
     */
    public Builder uploadIdentificationModule(UploadIdentificationModule uploadIdentificationModule) {
      this.uploadIdentificationModule = Preconditions.checkNotNull(uploadIdentificationModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
