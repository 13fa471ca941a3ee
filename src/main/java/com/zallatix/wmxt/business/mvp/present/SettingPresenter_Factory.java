/*
 * A Dagger factory that builds a SettingPresenter from a view provider and an ApiService provider.
 * Each call to get pulls a fresh value from both providers and creates a new presenter, so this
 * class caches nothing.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.SettingContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public SettingPresenter_Factory(
      Provider<SettingContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SettingPresenter get() {
    return new SettingPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * create only wraps the two providers; nothing is resolved until get runs.
   */
  public static Factory<SettingPresenter> create(
      Provider<SettingContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new SettingPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link SettingPresenter#SettingPresenter(SettingContract.View, ApiService)}. */
  public static SettingPresenter newSettingPresenter(
      SettingContract.View view, ApiService service) {
    // Builds the presenter directly from ready values, bypassing the providers.
    return new SettingPresenter(view, service);
  }
}
