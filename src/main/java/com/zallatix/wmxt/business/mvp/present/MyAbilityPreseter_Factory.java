/*
 * Provides MyAbilityPreseter instances to Dagger. get asks the view provider and the service
 * provider for values and builds a new presenter on each call. The two static helpers either wrap
 * providers in a factory or build a presenter straight from given values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MyAbilityContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAbilityPreseter_Factory implements Factory<MyAbilityPreseter> {
  private final Provider<MyAbilityContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public MyAbilityPreseter_Factory(
      Provider<MyAbilityContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyAbilityPreseter get() {
    // The view provider is asked first and then the service provider, once each per call.
    return new MyAbilityPreseter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<MyAbilityPreseter> create(
      Provider<MyAbilityContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    // Each call gives a new factory bound to these two providers, and neither provider is resolved
    // yet.
    return new MyAbilityPreseter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link MyAbilityPreseter#MyAbilityPreseter(MyAbilityContract.View, ApiService)}. */
  public static MyAbilityPreseter newMyAbilityPreseter(
      MyAbilityContract.View view, ApiService apiService) {
    // This skips the providers and hands the arguments straight to the constructor.
    return new MyAbilityPreseter(view, apiService);
  }
}
