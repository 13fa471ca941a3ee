/*
 * Fills a QrcodeFragment's presenter field from a Provider, so the component's inject call
 * supplies it rather than the fragment creating one.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.QrcodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrcodeFragment_MembersInjector implements MembersInjector<QrcodeFragment> {
  private final Provider<QrcodePresenter> presenterProvider;

  public QrcodeFragment_MembersInjector(Provider<QrcodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QrcodeFragment> create(
      Provider<QrcodePresenter> presenterProvider) {
    return new QrcodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QrcodeFragment instance) {
    if (instance == null) {
      // Rejects a null target before writing, with an explicit message.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so whether presenters are shared depends on the binding's
    // scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that writes the field directly from a given provider, without the null check.
   */
  public static void injectPresenter(
      QrcodeFragment instance, Provider<QrcodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
