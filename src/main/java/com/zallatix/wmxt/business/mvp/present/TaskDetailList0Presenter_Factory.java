/*
 * Builds TaskDetailList0Presenter objects for Dagger by taking a View and an ApiService from two
 * Providers each time get is called. The static create method wraps given providers in a new
 * factory, while newTaskDetailList0Presenter takes ready objects. That public method lets code
 * outside this package reach the package-private constructor.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.TaskDetailList0Contract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetailList0Presenter_Factory implements Factory<TaskDetailList0Presenter> {
  private final Provider<TaskDetailList0Contract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public TaskDetailList0Presenter_Factory(
      Provider<TaskDetailList0Contract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Both providers are asked again on every call, so whether the view or service is shared between
   * presenters depends on how those providers are scoped.
   */
  @Override
  public TaskDetailList0Presenter get() {
    return new TaskDetailList0Presenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<TaskDetailList0Presenter> create(
      Provider<TaskDetailList0Contract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new TaskDetailList0Presenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link TaskDetailList0Presenter#TaskDetailList0Presenter(TaskDetailList0Contract.View, ApiService)}. */
  public static TaskDetailList0Presenter newTaskDetailList0Presenter(
      TaskDetailList0Contract.View view, ApiService service) {
    return new TaskDetailList0Presenter(view, service);
  }
}
