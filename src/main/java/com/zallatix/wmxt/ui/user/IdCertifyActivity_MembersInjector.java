/*
 * Supplies IdCertifyActivity with its presenter for Dagger. It takes one instance from the stored
 * provider and assigns it to the activity's mPresenter field, through either injectMembers or the
 * static injectMPresenter helper.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.IdCertifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdCertifyActivity_MembersInjector implements MembersInjector<IdCertifyActivity> {
  private final Provider<IdCertifyPresenter> mPresenterProvider;

  public IdCertifyActivity_MembersInjector(Provider<IdCertifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdCertifyActivity> create(
      Provider<IdCertifyPresenter> mPresenterProvider) {
    return new IdCertifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdCertifyActivity instance) {
    // A null activity is rejected here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      IdCertifyActivity instance, Provider<IdCertifyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
