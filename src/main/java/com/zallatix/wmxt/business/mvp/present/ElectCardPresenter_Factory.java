/*
 * Supplies ElectCardPresenter instances for Dagger. get() reads the view and ApiService providers
 * afresh each time and constructs a new presenter. create wraps a pair of providers in this
 * factory, and newElectCardPresenter builds one directly from ready values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.ElectCardContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectCardPresenter_Factory implements Factory<ElectCardPresenter> {
  private final Provider<ElectCardContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public ElectCardPresenter_Factory(
      Provider<ElectCardContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * The presenter constructor has package access, which this factory in the same package can call;
   * each get() builds a fresh instance.
   */
  @Override
  public ElectCardPresenter get() {
    return new ElectCardPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<ElectCardPresenter> create(
      Provider<ElectCardContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new ElectCardPresenter_Factory(viewProvider, serviceProvider);
  }

  public static ElectCardPresenter newElectCardPresenter(
      ElectCardContract.View view, ApiService service) {
    return new ElectCardPresenter(view, service);
  }
}
