package com.zallatix.wmxt.ui.gjk;

import com.zallatix.wmxt.business.mvp.present.RechargeRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeRecordActivity_MembersInjector implements MembersInjector<RechargeRecordActivity> {
  private final Provider<RechargeRecordPresenter> presenterProvider;

  public RechargeRecordActivity_MembersInjector(Provider<RechargeRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeRecordActivity> create(
      Provider<RechargeRecordPresenter> presenterProvider) {
    return new RechargeRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RechargeRecordActivity instance,
      Provider<RechargeRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
