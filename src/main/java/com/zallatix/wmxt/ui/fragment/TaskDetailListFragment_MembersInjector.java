/*
 * Fills TaskDetailListFragment's presenter field from a Provider. Both injectMembers and the
 * static injectPresenter call Provider.get on each injection, so every fragment receives whatever
 * instance the binding supplies. Only injectMembers rejects a null fragment.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.TaskDetailListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailListFragment_MembersInjector implements MembersInjector<TaskDetailListFragment> {
  private final Provider<TaskDetailListPresenter> presenterProvider;

  public TaskDetailListFragment_MembersInjector(Provider<TaskDetailListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskDetailListFragment> create(
      Provider<TaskDetailListPresenter> presenterProvider) {
    return new TaskDetailListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskDetailListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaskDetailListFragment instance, Provider<TaskDetailListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
