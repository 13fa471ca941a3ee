/*
 * Sets a NewBilldetailFragment's presenter from a Provider, which lets the component's inject call
 * fill the field without the fragment building it.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.NewBilldetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewBilldetailFragment_MembersInjector implements MembersInjector<NewBilldetailFragment> {
  private final Provider<NewBilldetailPresenter> presenterProvider;

  public NewBilldetailFragment_MembersInjector(Provider<NewBilldetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewBilldetailFragment> create(
      Provider<NewBilldetailPresenter> presenterProvider) {
    return new NewBilldetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewBilldetailFragment instance) {
    // A null target is rejected with an explicit NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the binding's scope decides whether fragments share
    // one presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that writes the same field from a provider passed in, with no injector object and
   * no null check.
   */
  public static void injectPresenter(
      NewBilldetailFragment instance, Provider<NewBilldetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
