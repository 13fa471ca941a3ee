/*
 * Fills TaskDetailList2Fragment.presenter from a Provider as a Dagger MembersInjector. Each call
 * to get() may return a new or a shared presenter, depending on how the provider is scoped.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.TaskDetailList2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskDetailList2Fragment_MembersInjector implements MembersInjector<TaskDetailList2Fragment> {
  private final Provider<TaskDetailList2Presenter> presenterProvider;

  public TaskDetailList2Fragment_MembersInjector(
      Provider<TaskDetailList2Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskDetailList2Fragment> create(
      Provider<TaskDetailList2Presenter> presenterProvider) {
    return new TaskDetailList2Fragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskDetailList2Fragment instance) {
    if (instance == null) {
      // A null target is rejected with a clear message before any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  // The static form assigns the field the same way but does not check the instance for null.
  public static void injectPresenter(TaskDetailList2Fragment instance,
      Provider<TaskDetailList2Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
