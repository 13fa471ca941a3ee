/*
 * Writes an AffairsPresenter taken from a Provider into AffairsFragment.presenter. It does this
 * either through an injector made by create or through the static injectPresenter. Each call takes
 * a new get() from the provider, so whether fragments share a presenter depends on that provider.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.AffairsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffairsFragment_MembersInjector implements MembersInjector<AffairsFragment> {
  private final Provider<AffairsPresenter> presenterProvider;

  public AffairsFragment_MembersInjector(Provider<AffairsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffairsFragment> create(
      Provider<AffairsPresenter> presenterProvider) {
    return new AffairsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AffairsFragment instance) {
    // Only the instance path checks for null; injectPresenter has no such check before its field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AffairsFragment instance,
      Provider<AffairsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
