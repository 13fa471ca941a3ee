package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.MsgPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Assigns MsgFragment.presenter straight from the provider, so that field must stay
 * non-private.
 */
public final class MsgFragment_MembersInjector implements MembersInjector<MsgFragment> {
  private final Provider<MsgPresenter> presenterProvider;

  public MsgFragment_MembersInjector(Provider<MsgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MsgFragment> create(
      Provider<MsgPresenter> presenterProvider) {
    return new MsgFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MsgFragment instance) {
    // A null fragment fails here with a NullPointerException and this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MsgFragment instance, Provider<MsgPresenter> presenterProvider) {
    // Unlike injectMembers, this skips the null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
