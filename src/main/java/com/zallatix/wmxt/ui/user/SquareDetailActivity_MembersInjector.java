/*
 * Sets the presenter field of a SquareDetailActivity from a provider. injectMembers rejects a null
 * activity with a NullPointerException, then assigns presenterProvider.get(). The static
 * injectPresenter makes the same assignment without the null check, and create() wraps the
 * provider in a new injector.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.SquareDetailPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SquareDetailActivity_MembersInjector implements MembersInjector<SquareDetailActivity> {
  private final Provider<SquareDetailPresenter> presenterProvider;

  public SquareDetailActivity_MembersInjector(Provider<SquareDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SquareDetailActivity> create(
      Provider<SquareDetailPresenter> presenterProvider) {
    return new SquareDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SquareDetailActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SquareDetailActivity instance, Provider<SquareDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
