package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AddAbilityPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Assigns AddAbilityActivity.presenter straight from the provider, so that field must stay
 * non-private.
 */
public final class AddAbilityActivity_MembersInjector implements MembersInjector<AddAbilityActivity> {
  private final Provider<AddAbilityPresenter> presenterProvider;

  public AddAbilityActivity_MembersInjector(Provider<AddAbilityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddAbilityActivity> create(
      Provider<AddAbilityPresenter> presenterProvider) {
    return new AddAbilityActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddAbilityActivity instance) {
    // A null activity fails here with a NullPointerException and this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AddAbilityActivity instance, Provider<AddAbilityPresenter> presenterProvider) {
    // Unlike injectMembers, this skips the null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
