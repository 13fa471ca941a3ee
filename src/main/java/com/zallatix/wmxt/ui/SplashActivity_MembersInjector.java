/*
 * Dagger member injector for SplashActivity: it fills the activity's presenter field with a fresh
 * value from the supplied provider, either through injectMembers or the static helper.
 */
package com.zallatix.wmxt.ui;

import com.zallatix.wmxt.business.mvp.present.SplashPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails here with a clear message before the provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static variant skips the null check and takes the provider directly.
   */
  public static void injectPresenter(SplashActivity instance,
      Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
