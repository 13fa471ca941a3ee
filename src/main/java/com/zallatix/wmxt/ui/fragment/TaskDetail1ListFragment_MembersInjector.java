/*
 * Dagger members injector that sets the fragment's @Inject presenter field from a Provider. create
 * wraps a provider in a new injector. injectMembers rejects a null fragment and then assigns
 * provider.get(). injectPresenter does the same assignment for a given provider without the null
 * check. Each call asks the provider again, so whether the fragment shares a presenter depends on
 * the provider's scope.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.TaskDetail1ListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetail1ListFragment_MembersInjector implements MembersInjector<TaskDetail1ListFragment> {
  private final Provider<TaskDetail1ListPresenter> presenterProvider;

  public TaskDetail1ListFragment_MembersInjector(
      Provider<TaskDetail1ListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskDetail1ListFragment> create(
      Provider<TaskDetail1ListPresenter> presenterProvider) {
    return new TaskDetail1ListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskDetail1ListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, which works because presenter is package-private and this class
    // is in the same package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaskDetail1ListFragment instance, Provider<TaskDetail1ListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
