/*
 * Fills UpdatePsdActivity's injected field. injectMembers rejects a null activity and then assigns
 * mPresenter from one call to the provider's get(). The static injectMPresenter makes the same
 * assignment without the null check. create is a static shortcut for the constructor.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.UpdatePsdPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdatePsdActivity_MembersInjector implements MembersInjector<UpdatePsdActivity> {
  // The provider is held and queried once for each injection, never at construction.
  private final Provider<UpdatePsdPresenter> mPresenterProvider;

  public UpdatePsdActivity_MembersInjector(Provider<UpdatePsdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdatePsdActivity> create(Provider<UpdatePsdPresenter> mPresenterProvider) {
      return new UpdatePsdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdatePsdActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(UpdatePsdActivity instance, Provider<UpdatePsdPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
