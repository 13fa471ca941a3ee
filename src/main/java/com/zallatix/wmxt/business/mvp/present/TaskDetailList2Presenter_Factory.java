/*
 * Builds TaskDetailList2Presenter objects for Dagger by taking a View and an ApiService from two
 * Providers each time get is called. The static create method wraps given providers in a new
 * factory, while newTaskDetailList2Presenter takes ready objects. That public method lets code
 * outside this package reach the package-private constructor.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.TaskDetailList2Contract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetailList2Presenter_Factory implements Factory<TaskDetailList2Presenter> {
  private final Provider<TaskDetailList2Contract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public TaskDetailList2Presenter_Factory(
      Provider<TaskDetailList2Contract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Both providers are asked again on every call, so whether the view or service is shared between
   * presenters depends on how those providers are scoped.
   */
  @Override
  public TaskDetailList2Presenter get() {
    return new TaskDetailList2Presenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<TaskDetailList2Presenter> create(
      Provider<TaskDetailList2Contract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new TaskDetailList2Presenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link TaskDetailList2Presenter#TaskDetailList2Presenter(TaskDetailList2Contract.View, ApiService)}. */
  public static TaskDetailList2Presenter newTaskDetailList2Presenter(
      TaskDetailList2Contract.View view, ApiService service) {
    return new TaskDetailList2Presenter(view, service);
  }
}
