/*
 * Assigns the presenter field of AddStudentActivity from a Provider of AddStudentPresenter, using
 * a fresh get() result on each injection. injectMembers throws NullPointerException for a null
 * activity, while the static injectPresenter does the same assignment without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AddStudentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStudentActivity_MembersInjector
    implements MembersInjector<AddStudentActivity> {
  private final Provider<AddStudentPresenter> presenterProvider;

  public AddStudentActivity_MembersInjector(Provider<AddStudentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddStudentActivity> create(
      Provider<AddStudentPresenter> presenterProvider) {
    return new AddStudentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddStudentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AddStudentActivity instance, Provider<AddStudentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
