package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.BusMapRoutePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Assigns BusMapRouteActivity.presenter straight from the provider, so that field must stay
 * non-private.
 */
public final class BusMapRouteActivity_MembersInjector implements MembersInjector<BusMapRouteActivity> {
  private final Provider<BusMapRoutePresenter> presenterProvider;

  public BusMapRouteActivity_MembersInjector(Provider<BusMapRoutePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusMapRouteActivity> create(
      Provider<BusMapRoutePresenter> presenterProvider) {
    return new BusMapRouteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusMapRouteActivity instance) {
    // A null activity fails here with a NullPointerException and this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BusMapRouteActivity instance, Provider<BusMapRoutePresenter> presenterProvider) {
    // Unlike injectMembers, this skips the null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
