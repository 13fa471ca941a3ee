/*
 * Supplies a MedicalActivity with a MedicalPresenter assembled from Dagger providers. One provider
 * yields the MedicalContract.View through a MedicalModule, and another fetches the ApiService from
 * a NetComponent. The Builder collects both objects and refuses to build until each is set. The
 * constructor then links the providers in dependency order, and inject() hands an activity to the
 * resulting members injector. State is written only during construction and is read by every
 * inject call.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MedicalModule;
import com.zallatix.wmxt.business.biz.modules.MedicalModule_ProvideForgetPsdContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MedicalContract;
import com.zallatix.wmxt.business.mvp.present.MedicalPresenter;
import com.zallatix.wmxt.business.mvp.present.MedicalPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.MedicalActivity;
import com.zallatix.wmxt.ui.user.MedicalActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMedicalComponent implements MedicalComponent {
  /**
   * Combines provideForgetPsdContractProvider and getApiServiceProvider, and is in turn the only
   * input to the activity injector.
   */
  private Provider<MedicalPresenter> medicalPresenterProvider;

  private MembersInjector<MedicalActivity> medicalActivityMembersInjector;

  private Provider<MedicalContract.View> provideForgetPsdContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerMedicalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs exactly once, from the private constructor. The three-step order (leaf providers, then
   * presenter, then injector) follows what each create call needs as arguments.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideForgetPsdContractProvider =
        MedicalModule_ProvideForgetPsdContractFactory.create(builder.medicalModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Copied from the Builder when the anonymous Factory is created, independent of the
          // Builder afterwards.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Returns whatever the NetComponent gives on this call. A null there becomes
            // NullPointerException carrying the message below.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.medicalPresenterProvider =
        MedicalPresenter_Factory.create(provideForgetPsdContractProvider, getApiServiceProvider);

    this.medicalActivityMembersInjector =
        MedicalActivity_MembersInjector.create(medicalPresenterProvider);
  }

  /**
   * The parameter is a MedicalActivity; the call goes straight to the prepared injector.
   */
  @Override
  public void inject(MedicalActivity activity) {
    medicalActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MedicalModule medicalModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Example: medicalModule set but netComponent not set gives IllegalStateException naming
     * NetComponent. With both set, each call returns a new component sharing the same two objects.
     */
    public MedicalComponent build() {
      if (medicalModule == null) {
        throw new IllegalStateException(MedicalModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMedicalComponent(this);
    }

    /**
     * Passing null throws NullPointerException here, not later in build().
     */
    public Builder medicalModule(MedicalModule medicalModule) {
      this.medicalModule = Preconditions.checkNotNull(medicalModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
