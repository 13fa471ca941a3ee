/*
 * Supplies MedicalPresenter instances for dependency injection. get reads a MedicalContract.View
 * and an ApiService from the two providers and passes them to the package-private constructor.
 * create returns a new factory over the given providers, and newMedicalPresenter builds a
 * presenter straight from supplied values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MedicalContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalPresenter_Factory implements Factory<MedicalPresenter> {
  private final Provider<MedicalContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public MedicalPresenter_Factory(
      Provider<MedicalContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MedicalPresenter get() {
    // Both providers are consulted on each call, so each get yields a new MedicalPresenter rather
    // than a shared one.
    return new MedicalPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<MedicalPresenter> create(
      Provider<MedicalContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new MedicalPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link MedicalPresenter#MedicalPresenter} */
  public static MedicalPresenter newMedicalPresenter(
      MedicalContract.View mView, ApiService mService) {
    return new MedicalPresenter(mView, mService);
  }
}
