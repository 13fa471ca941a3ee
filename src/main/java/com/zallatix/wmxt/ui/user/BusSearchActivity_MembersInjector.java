/*
 * Dagger members injector for BusSearchActivity: create wraps a presenter provider, and
 * injectMembers or the static injectPresenter pulls a presenter from it and stores it on the
 * activity.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.BusSearchPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Assigns BusSearchActivity.presenter straight from the provider, so that field must stay
 * non-private.
 */
public final class BusSearchActivity_MembersInjector implements MembersInjector<BusSearchActivity> {
  private final Provider<BusSearchPresenter> presenterProvider;

  public BusSearchActivity_MembersInjector(Provider<BusSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusSearchActivity> create(
      Provider<BusSearchPresenter> presenterProvider) {
    return new BusSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusSearchActivity instance) {
    // A null activity fails here with a clear message, before any provider call.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // get() runs on each injection, so the provider's scope decides whether activities share one
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BusSearchActivity instance, Provider<BusSearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
