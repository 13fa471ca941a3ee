/*
 * Implements Dagger's Factory for AddStudentPresenter. It keeps a view provider and a service
 * provider and builds a new presenter from fresh values on each get call.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AddStudentContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddStudentPresenter_Factory implements Factory<AddStudentPresenter> {
  private final Provider<AddStudentContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public AddStudentPresenter_Factory(
      Provider<AddStudentContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AddStudentPresenter get() {
    // Each call asks both providers again, so a provider that returns new objects yields a
    // presenter with new dependencies.
    return new AddStudentPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Creates the factory around the given providers without invoking them.
   */
  public static Factory<AddStudentPresenter> create(
      Provider<AddStudentContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new AddStudentPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link AddStudentPresenter#AddStudentPresenter} */
  public static AddStudentPresenter newAddStudentPresenter(
      AddStudentContract.View View, ApiService service) {
    // Constructs a presenter from supplied instances, skipping the providers.
    return new AddStudentPresenter(View, service);
  }
}
