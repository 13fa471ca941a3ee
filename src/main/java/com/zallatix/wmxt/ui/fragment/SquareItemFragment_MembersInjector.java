/*
 * Sets the presenter field of a SquareItemFragment from a Dagger provider. Each call to
 * injectMembers or injectPresenter asks the provider for a presenter.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.SquareItemPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SquareItemFragment_MembersInjector
    implements MembersInjector<SquareItemFragment> {
  private final Provider<SquareItemPresenter> presenterProvider;

  public SquareItemFragment_MembersInjector(Provider<SquareItemPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SquareItemFragment> create(
      Provider<SquareItemPresenter> presenterProvider) {
    return new SquareItemFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SquareItemFragment instance) {
    // Fails fast on a null fragment; the static injectPresenter below writes the field without
    // this check.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SquareItemFragment instance,
      Provider<SquareItemPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
