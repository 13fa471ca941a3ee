/*
 * A Dagger MembersInjector that fills the presenter field of a DepartmentActivity from a Provider.
 * Each call asks the provider again, so whether one presenter instance is shared depends on how
 * the provider is scoped.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.DepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentActivity_MembersInjector implements MembersInjector<DepartmentActivity> {
  private final Provider<DepartmentPresenter> presenterProvider;

  public DepartmentActivity_MembersInjector(Provider<DepartmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DepartmentActivity> create(
      Provider<DepartmentPresenter> presenterProvider) {
    return new DepartmentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DepartmentActivity instance) {
    // A null activity fails at once with a NullPointerException instead of failing later at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static form of the same field write, without the null check.
   */
  public static void injectPresenter(
      DepartmentActivity instance, Provider<DepartmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
