/*
 * Dagger members injector that sets TaskDetail2ListFragment's @Inject presenter field from a
 * Provider. create wraps a provider in a new injector. injectMembers rejects a null fragment and
 * then assigns provider.get(). injectPresenter does the same assignment for a given provider
 * without the null check. Each call asks the provider again, so whether the fragment shares a
 * presenter depends on the provider's scope.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.TaskDetail2ListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetail2ListFragment_MembersInjector implements MembersInjector<TaskDetail2ListFragment> {
  private final Provider<TaskDetail2ListPresenter> presenterProvider;

  public TaskDetail2ListFragment_MembersInjector(
      Provider<TaskDetail2ListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskDetail2ListFragment> create(
      Provider<TaskDetail2ListPresenter> presenterProvider) {
    return new TaskDetail2ListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskDetail2ListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, which works because presenter is package-private and this class
    // is in the same package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaskDetail2ListFragment instance, Provider<TaskDetail2ListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
