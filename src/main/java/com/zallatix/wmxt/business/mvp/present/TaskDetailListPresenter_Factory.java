/*
 * Builds TaskDetailListPresenter objects for Dagger by taking a View and an ApiService from two
 * Providers each time get is called. The static create method wraps given providers in a new
 * factory, while newTaskDetailListPresenter takes ready objects. That public method lets code
 * outside this package reach the package-private constructor.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.TaskDetailListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetailListPresenter_Factory implements Factory<TaskDetailListPresenter> {
  private final Provider<TaskDetailListContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public TaskDetailListPresenter_Factory(
      Provider<TaskDetailListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Both providers are asked again on every call, so whether the view or service is shared between
   * presenters depends on how those providers are scoped.
   */
  @Override
  public TaskDetailListPresenter get() {
    return new TaskDetailListPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<TaskDetailListPresenter> create(
      Provider<TaskDetailListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new TaskDetailListPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link TaskDetailListPresenter#TaskDetailListPresenter(TaskDetailListContract.View, ApiService)}. */
  public static TaskDetailListPresenter newTaskDetailListPresenter(
      TaskDetailListContract.View view, ApiService service) {
    return new TaskDetailListPresenter(view, service);
  }
}
