/*
 * Dagger Factory for AutoSettingdetailPresenter, holding one Provider for the detail view and one
 * for ApiService. Each get call draws a value from both and builds a new presenter, so four-call
 * state such as the view reference is fixed per instance.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AutoSettingdetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoSettingdetailPresenter_Factory implements Factory<AutoSettingdetailPresenter> {
  private final Provider<AutoSettingdetailContract.View> viewProvider;
  private final Provider<ApiService> serviceProvider;

  public AutoSettingdetailPresenter_Factory(Provider<AutoSettingdetailContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AutoSettingdetailPresenter get() {
    return new AutoSettingdetailPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<AutoSettingdetailPresenter> create(Provider<AutoSettingdetailContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new AutoSettingdetailPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * Constructs a presenter from a given view and service, skipping the providers entirely.
   */
  public static AutoSettingdetailPresenter newAutoSettingdetailPresenter(AutoSettingdetailContract.View view, ApiService service) {
    return new AutoSettingdetailPresenter(view, service);
  }
}
