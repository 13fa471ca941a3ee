/*
 * Dagger Factory producing AutoSettingPresenter from a view Provider and an ApiService Provider.
 * Every get call asks both providers anew and returns a newly constructed presenter, so callers
 * never share an instance through this factory.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AutoSettingContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoSettingPresenter_Factory implements Factory<AutoSettingPresenter> {
  private final Provider<AutoSettingContract.View> viewProvider;
  private final Provider<ApiService> serviceProvider;

  public AutoSettingPresenter_Factory(Provider<AutoSettingContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AutoSettingPresenter get() {
    return new AutoSettingPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<AutoSettingPresenter> create(Provider<AutoSettingContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new AutoSettingPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * Constructs the presenter straight from a view and service already in hand.
   */
  public static AutoSettingPresenter newAutoSettingPresenter(AutoSettingContract.View view, ApiService service) {
    return new AutoSettingPresenter(view, service);
  }
}
