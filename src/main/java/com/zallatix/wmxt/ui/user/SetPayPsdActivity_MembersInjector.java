/*
 * Dagger-style members injector that fills SetPayPsdActivity's package-visible presenter field
 * from a Provider, calling get() once per injection.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.SetPayPsdPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SetPayPsdActivity_MembersInjector implements MembersInjector<SetPayPsdActivity> {
  private final Provider<SetPayPsdPresenter> presenterProvider;

  public SetPayPsdActivity_MembersInjector(Provider<SetPayPsdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetPayPsdActivity> create(
      Provider<SetPayPsdPresenter> presenterProvider) {
    return new SetPayPsdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPayPsdActivity instance) {
    // A null activity fails fast with a NullPointerException carrying this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant without the explicit null check; a null instance still fails with a
   * NullPointerException on the field write.
   */
  public static void injectPresenter(
      SetPayPsdActivity instance, Provider<SetPayPsdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
