/*
 * Dagger Factory for AutoSettingListPresenter. It holds a Provider for the list view and one for
 * ApiService, and on every get call it pulls a value from each and constructs a fresh presenter,
 * with no instance reused between calls.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AutoSettingListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoSettingListPresenter_Factory implements Factory<AutoSettingListPresenter> {
  private final Provider<AutoSettingListContract.View> viewProvider;
  private final Provider<ApiService> serviceProvider;

  public AutoSettingListPresenter_Factory(Provider<AutoSettingListContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AutoSettingListPresenter get() {
    return new AutoSettingListPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<AutoSettingListPresenter> create(Provider<AutoSettingListContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new AutoSettingListPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * Static helper that constructs the presenter from values already in hand, bypassing the
   * providers.
   */
  public static AutoSettingListPresenter newAutoSettingListPresenter(AutoSettingListContract.View view, ApiService service) {
    return new AutoSettingListPresenter(view, service);
  }
}
