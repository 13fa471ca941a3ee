/*
 * Fills the presenter field of a RealTimeFragment from a Dagger provider. injectMembers may be
 * called on any number of fragments and asks the provider for a presenter each time.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.AffairsPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RealTimeFragment_MembersInjector
    implements MembersInjector<RealTimeFragment> {
  private final Provider<AffairsPresenter> presenterProvider;

  public RealTimeFragment_MembersInjector(Provider<AffairsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealTimeFragment> create(
      Provider<AffairsPresenter> presenterProvider) {
    return new RealTimeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealTimeFragment instance) {
    // Rejects a null fragment with a clear message; the static injectPresenter below has no such
    // check.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RealTimeFragment instance,
      Provider<AffairsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
