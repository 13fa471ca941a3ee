/*
 * Sets the presenter field of a LinggongDetailActivity from a Provider, either through an instance
 * made by create and its injectMembers, or through the static injectPresenter.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.LinggongDetailPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LinggongDetailActivity_MembersInjector implements MembersInjector<LinggongDetailActivity> {
  private final Provider<LinggongDetailPresenter> presenterProvider;

  public LinggongDetailActivity_MembersInjector(Provider<LinggongDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinggongDetailActivity> create(
      Provider<LinggongDetailPresenter> presenterProvider) {
    return new LinggongDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LinggongDetailActivity instance) {
    // A null activity fails here with this message; injectPresenter has no such check.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LinggongDetailActivity instance, Provider<LinggongDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
