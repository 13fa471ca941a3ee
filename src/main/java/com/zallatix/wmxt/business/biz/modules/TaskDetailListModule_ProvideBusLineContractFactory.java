/*
 * Gives the graph the view kept by a TaskDetailListModule; get() asks the module on each call and
 * checks the result for null, and the static proxy skips that check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.TaskDetailListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class TaskDetailListModule_ProvideBusLineContractFactory implements Factory<TaskDetailListContract.View> {
  /**
   * Set once, so every call reaches the same module and view.
   */
  private final TaskDetailListModule module;

  public TaskDetailListModule_ProvideBusLineContractFactory(TaskDetailListModule module) {  
    this.module = module;
  }

  @Override
  public TaskDetailListContract.View get() {  
    // A null view from the module makes this throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskDetailListContract.View> create(TaskDetailListModule module) {  
    return new TaskDetailListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link TaskDetailListModule#provideBusLineContract()}*/
  public static TaskDetailListContract.View proxyProvideBusLineContract(TaskDetailListModule instance) {  
    // Returns the module's view as is, null included.
    return instance.provideBusLineContract();
  }
}
