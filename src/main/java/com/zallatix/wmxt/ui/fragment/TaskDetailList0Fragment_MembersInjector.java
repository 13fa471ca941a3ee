/*
 * Fills TaskDetailList0Fragment.presenter from a Provider as a Dagger MembersInjector. Every
 * injection calls get() again, so whether fragments share one presenter depends on the provider
 * behind it.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.TaskDetailList0Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskDetailList0Fragment_MembersInjector implements MembersInjector<TaskDetailList0Fragment> {
  private final Provider<TaskDetailList0Presenter> presenterProvider;

  public TaskDetailList0Fragment_MembersInjector(
      Provider<TaskDetailList0Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskDetailList0Fragment> create(
      Provider<TaskDetailList0Presenter> presenterProvider) {
    return new TaskDetailList0Fragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskDetailList0Fragment instance) {
    // A null target fails immediately with a message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  // The static form writes the field in the same way but skips the null check.
  public static void injectPresenter(TaskDetailList0Fragment instance,
      Provider<TaskDetailList0Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
