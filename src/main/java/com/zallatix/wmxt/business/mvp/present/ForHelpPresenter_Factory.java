/*
 * Dagger factory that keeps a view provider and an ApiService provider and builds a
 * ForHelpPresenter from them in get(). create() wraps the same constructor. newForHelpPresenter
 * constructs a presenter directly from existing instances, bypassing the providers.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.ForHelpContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForHelpPresenter_Factory implements Factory<ForHelpPresenter> {
  /**
   * Kept for the factory's lifetime and read only inside get().
   */
  @SuppressWarnings("rawtypes")
private final Provider<ForHelpContract.View> viewProvider;

  @SuppressWarnings("rawtypes")
private final Provider<ApiService> serviceProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
public ForHelpPresenter_Factory(Provider<ForHelpContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Each call reads both providers again and returns a separate presenter instance.
   */
  @Override
public ForHelpPresenter get() {
    return new ForHelpPresenter(viewProvider.get(), serviceProvider.get());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
public static Factory<ForHelpPresenter> create(Provider<ForHelpContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new ForHelpPresenter_Factory(viewProvider, serviceProvider);
  }

  public static ForHelpPresenter newForHelpPresenter(ForHelpContract.View view, ApiService service) {
    return new ForHelpPresenter(view, service);
  }
}
