/*
 * Dagger member injector that sets PublishPatActivity's presenter field from a Provider, either
 * through injectMembers or the static injectPresenter.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.PublishPatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishPatActivity_MembersInjector implements MembersInjector<PublishPatActivity> {
  private final Provider<PublishPatPresenter> presenterProvider;

  public PublishPatActivity_MembersInjector(Provider<PublishPatPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishPatActivity> create(
      Provider<PublishPatPresenter> presenterProvider) {
    return new PublishPatActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishPatActivity instance) {
    // A null instance fails at once instead of reaching the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that writes the same field from a supplied provider, with no null check.
   */
  public static void injectPresenter(
      PublishPatActivity instance, Provider<PublishPatPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
