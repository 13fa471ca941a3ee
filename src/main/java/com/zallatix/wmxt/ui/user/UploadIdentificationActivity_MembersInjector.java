/*
 * Gives an UploadIdentificationActivity its presenter from a provider, either through
 * injectMembers on an instance or through the static injectPresenter.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.UploadIdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadIdentificationActivity_MembersInjector
    implements MembersInjector<UploadIdentificationActivity> {
  private final Provider<UploadIdentificationPresenter> presenterProvider;

  public UploadIdentificationActivity_MembersInjector(
      Provider<UploadIdentificationPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadIdentificationActivity> create(
      Provider<UploadIdentificationPresenter> presenterProvider) {

    return new UploadIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadIdentificationActivity instance) {


    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so it decides whether instances share a presenter.
    instance.presenter = presenterProvider.get();

  }

  public static void injectPresenter(
      UploadIdentificationActivity instance,
      Provider<UploadIdentificationPresenter> presenterProvider) {

    instance.presenter = presenterProvider.get();
  }
}
