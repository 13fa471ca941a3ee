/*
 * Dagger member injector for WMXTMainActivity: it assigns mPresenter from the supplied
 * MainPresenter provider, through injectMembers or the static injectMPresenter helper.
 */
package com.zallatix.wmxt.ui;

import com.zallatix.wmxt.business.mvp.present.MainPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WMXTMainActivity_MembersInjector implements MembersInjector<WMXTMainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public WMXTMainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WMXTMainActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new WMXTMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WMXTMainActivity instance) {
    // Rejects a null activity before calling get() on the provider.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment without the null check, for callers that hold the provider directly.
   */
  public static void injectMPresenter(WMXTMainActivity instance,
      Provider<MainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
