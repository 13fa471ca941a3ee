/*
 * Sets HypertensionActivity's presenter field from a Provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectPresenter makes no such check.
 * Every call asks the provider again, so whether the same presenter instance is returned depends
 * on the provider's scope.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.HypertensionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HypertensionActivity_MembersInjector implements MembersInjector<HypertensionActivity> {
  private final Provider<HypertensionPresenter> presenterProvider;

  public HypertensionActivity_MembersInjector(Provider<HypertensionPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HypertensionActivity> create(Provider<HypertensionPresenter> presenterProvider) {  
      return new HypertensionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HypertensionActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HypertensionActivity instance, Provider<HypertensionPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
