/*
 * Dagger factory that builds a TaskDetail2ListPresenter from a view provider and an ApiService
 * provider. Each get() resolves both providers and constructs a presenter. The static create wraps
 * a pair of providers into such a factory, and newTaskDetail2ListPresenter constructs a presenter
 * straight from arguments that are already resolved.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.TaskDetail2ListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetail2ListPresenter_Factory implements Factory<TaskDetail2ListPresenter> {
  private final Provider<TaskDetail2ListContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public TaskDetail2ListPresenter_Factory(
      Provider<TaskDetail2ListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TaskDetail2ListPresenter get() {
    // The providers are read anew on each call, and every call constructs a separate presenter.
    return new TaskDetail2ListPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<TaskDetail2ListPresenter> create(
      Provider<TaskDetail2ListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new TaskDetail2ListPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * Proxies {@link TaskDetail2ListPresenter#TaskDetail2ListPresenter(TaskDetail2ListContract.View, ApiService)}.
   */
  public static TaskDetail2ListPresenter newTaskDetail2ListPresenter(
      TaskDetail2ListContract.View view, ApiService service) {
    // No providers are used here, so the view and service passed in go straight into the
    // presenter.
    return new TaskDetail2ListPresenter(view, service);
  }
}
