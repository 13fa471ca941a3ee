/*
 * Injects the presenter into ForgetPsdActivity by reading it from a Dagger Provider and assigning
 * it to the mPresenter field.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.ForgetPsdPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ForgetPsdActivity_MembersInjector implements MembersInjector<ForgetPsdActivity> {
  private final Provider<ForgetPsdPresenter> mPresenterProvider;

  public ForgetPsdActivity_MembersInjector(Provider<ForgetPsdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPsdActivity> create(
      Provider<ForgetPsdPresenter> mPresenterProvider) {
    return new ForgetPsdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPsdActivity instance) {
    // Fails at once with this message for a null activity. Otherwise each call takes a value from
    // the provider, which decides whether that value is new or shared.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ForgetPsdActivity instance,
      Provider<ForgetPsdPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
