/*
 * Dagger factory that builds a TaskDetail1ListPresenter from a view provider and an ApiService
 * provider. get() asks both providers for their current values and constructs a presenter. create
 * returns such a factory for a pair of providers, and newTaskDetail1ListPresenter builds a
 * presenter directly from resolved arguments.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.TaskDetail1ListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetail1ListPresenter_Factory implements Factory<TaskDetail1ListPresenter> {
  private final Provider<TaskDetail1ListContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public TaskDetail1ListPresenter_Factory(
      Provider<TaskDetail1ListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TaskDetail1ListPresenter get() {
    // Both providers are consulted on every call, so repeated get() calls return separate
    // presenter instances.
    return new TaskDetail1ListPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<TaskDetail1ListPresenter> create(
      Provider<TaskDetail1ListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new TaskDetail1ListPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * Proxies {@link TaskDetail1ListPresenter#TaskDetail1ListPresenter(TaskDetail1ListContract.View, ApiService)}.
   */
  public static TaskDetail1ListPresenter newTaskDetail1ListPresenter(
      TaskDetail1ListContract.View view, ApiService service) {
    // Constructs the presenter without touching any provider, so the caller owns both arguments.
    return new TaskDetail1ListPresenter(view, service);
  }
}
