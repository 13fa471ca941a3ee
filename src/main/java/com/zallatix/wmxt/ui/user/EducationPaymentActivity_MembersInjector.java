/*
 * Injects EducationPaymentActivity's package-visible presenter field from a Dagger Provider. Each
 * injection calls presenterProvider.get(), so whether activities share a presenter depends on the
 * provider's scope.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.EducationPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationPaymentActivity_MembersInjector implements MembersInjector<EducationPaymentActivity> {
  private final Provider<EducationPaymentPresenter> presenterProvider;

  public EducationPaymentActivity_MembersInjector(
      Provider<EducationPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EducationPaymentActivity> create(
      Provider<EducationPaymentPresenter> presenterProvider) {
    return new EducationPaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EducationPaymentActivity instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static variant writes the field directly and skips the null check done in injectMembers.
   */
  public static void injectPresenter(
      EducationPaymentActivity instance, Provider<EducationPaymentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
