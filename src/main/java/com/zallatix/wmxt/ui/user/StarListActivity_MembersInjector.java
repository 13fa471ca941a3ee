/*
 * Sets the presenter field of a StarListActivity from a provider. injectMembers rejects a null
 * activity with a NullPointerException, then assigns presenterProvider.get(). The static
 * injectPresenter makes the same assignment without that check, and create() wraps the provider in
 * a new injector.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.StarListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class StarListActivity_MembersInjector implements MembersInjector<StarListActivity> {
  private final Provider<StarListPresenter> presenterProvider;

  public StarListActivity_MembersInjector(Provider<StarListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StarListActivity> create(
      Provider<StarListPresenter> presenterProvider) {
    return new StarListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StarListActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      StarListActivity instance, Provider<StarListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
