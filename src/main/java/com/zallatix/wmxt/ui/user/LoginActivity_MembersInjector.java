/*
 * Fills LoginActivity's presenter from a Provider, either through injectMembers on an instance or
 * through the static injectMPresenter. create is a static factory equivalent to calling the
 * constructor.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity.mPresenter directly, so that field must not be private.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the activity receives whatever instance the provider
    // supplies at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      LoginActivity instance, Provider<LoginPresenter> mPresenterProvider) {
    // Unlike injectMembers, this has no null check, so a null instance fails with a plain
    // NullPointerException on this assignment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
