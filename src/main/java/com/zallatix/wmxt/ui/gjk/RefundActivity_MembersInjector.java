/*
 * Supplies RefundActivity's presenter field from a RefundPresenter provider. The field is assigned
 * directly, which works because it is package-private and this class is in the same package.
 */
package com.zallatix.wmxt.ui.gjk;

import com.zallatix.wmxt.business.mvp.present.RefundPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  private final Provider<RefundPresenter> presenterProvider;

  public RefundActivity_MembersInjector(Provider<RefundPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RefundActivity> create(Provider<RefundPresenter> presenterProvider) {
    return new RefundActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RefundActivity instance) {
    // Fails fast on a null activity before asking the provider for a presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment. Unlike injectMembers, it does not check the instance for
   * null.
   */
  public static void injectPresenter(RefundActivity instance, Provider<RefundPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
