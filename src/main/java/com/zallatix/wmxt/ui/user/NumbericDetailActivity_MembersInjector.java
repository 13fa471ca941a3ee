/*
 * Supplies NumbericDetailActivity with its presenter: it keeps a Provider and, on each injection,
 * writes a fresh provider.get() result into the activity's package-visible presenter field.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.NumbericDetailPresenter;

import dagger.MembersInjector;

public final class NumbericDetailActivity_MembersInjector implements MembersInjector<NumbericDetailActivity>
{
  private final javax.inject.Provider<com.zallatix.wmxt.business.mvp.present.NumbericDetailPresenter> presenterProvider;

  public NumbericDetailActivity_MembersInjector(javax.inject.Provider<NumbericDetailPresenter> presenterProvider)
  {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NumbericDetailActivity> create(
      javax.inject.Provider<NumbericDetailPresenter> presenterProvider)
  {
    return new NumbericDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NumbericDetailActivity instance)
  {
    // A null target fails fast with an explicit message before any provider is queried.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets only the presenter field, with no null check on the instance.
   */
  public static void injectPresenter(
      NumbericDetailActivity instance, javax.inject.Provider<NumbericDetailPresenter> presenterProvider)
  {
    instance.presenter = presenterProvider.get();
  }
}
