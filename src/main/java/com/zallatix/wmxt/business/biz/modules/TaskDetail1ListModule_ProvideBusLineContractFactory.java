/*
 * Returns the view held by a TaskDetail1ListModule; each get() asks the module again and
 * null-checks the answer, while the static proxy asks without checking.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.TaskDetail1ListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class TaskDetail1ListModule_ProvideBusLineContractFactory implements Factory<TaskDetail1ListContract.View> {
  /**
   * Set once, so every call on this factory reads the view of this single module.
   */
  private final TaskDetail1ListModule module;

  public TaskDetail1ListModule_ProvideBusLineContractFactory(TaskDetail1ListModule module) {  
    this.module = module;
  }

  @Override
  public TaskDetail1ListContract.View get() {  
    // If the module holds null, this throws a NullPointerException with the message below instead
    // of returning it.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskDetail1ListContract.View> create(TaskDetail1ListModule module) {  
    return new TaskDetail1ListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link TaskDetail1ListModule#provideBusLineContract()}*/
  public static TaskDetail1ListContract.View proxyProvideBusLineContract(TaskDetail1ListModule instance) {  
    // No null check here, so a null view is returned as is.
    return instance.provideBusLineContract();
  }
}
