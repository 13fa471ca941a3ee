/*
 * Fills the preseter field of a MyAbilityActivity from the Provider supplied at construction, or
 * from one passed to the static helper.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.MyAbilityPreseter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MyAbilityActivity_MembersInjector
    implements MembersInjector<MyAbilityActivity> {
  /**
   * Queried once per injection, so each injected activity gets whatever the provider returns at
   * that moment.
   */
  private final Provider<MyAbilityPreseter> preseterProvider;

  public MyAbilityActivity_MembersInjector(Provider<MyAbilityPreseter> preseterProvider) {
    this.preseterProvider = preseterProvider;
  }

  public static MembersInjector<MyAbilityActivity> create(
      Provider<MyAbilityPreseter> preseterProvider) {
    return new MyAbilityActivity_MembersInjector(preseterProvider);
  }

  @Override
  public void injectMembers(MyAbilityActivity instance) {
    // A null activity fails with a NullPointerException before the provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.preseter = preseterProvider.get();
  }

  /**
   * Static form that needs no injector instance and queries the given provider on each call.
   */
  public static void injectPreseter(
      MyAbilityActivity instance, Provider<MyAbilityPreseter> preseterProvider) {
    instance.preseter = preseterProvider.get();
  }
}
