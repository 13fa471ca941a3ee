/*
 * Sets a BusinessFirmFragment's presenter from a Provider. Each injection calls get again, so
 * whether the presenter is fresh or shared depends on how the provider is scoped.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.AffairsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessFirmFragment_MembersInjector implements MembersInjector<BusinessFirmFragment> {
  private final Provider<AffairsPresenter> presenterProvider;

  public BusinessFirmFragment_MembersInjector(Provider<AffairsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusinessFirmFragment> create(
      Provider<AffairsPresenter> presenterProvider) {
    return new BusinessFirmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusinessFirmFragment instance) {
    // Fails fast on a null fragment, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static entry for injecting only this field; unlike injectMembers it performs no null check.
   */
  public static void injectPresenter(BusinessFirmFragment instance,
      Provider<AffairsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
