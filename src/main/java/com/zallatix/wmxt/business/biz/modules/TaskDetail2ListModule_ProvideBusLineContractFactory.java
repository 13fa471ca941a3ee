/*
 * Serves the view kept in a TaskDetail2ListModule; get() passes the module's provider result
 * through a null check, and the static proxy returns that result directly.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.TaskDetail2ListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class TaskDetail2ListModule_ProvideBusLineContractFactory implements Factory<TaskDetail2ListContract.View> {
  /**
   * Final and set by the constructor, so all calls go to this one module.
   */
  private final TaskDetail2ListModule module;

  public TaskDetail2ListModule_ProvideBusLineContractFactory(TaskDetail2ListModule module) {  
    this.module = module;
  }

  @Override
  public TaskDetail2ListContract.View get() {  
    // A module built with a null view makes this throw a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskDetail2ListContract.View> create(TaskDetail2ListModule module) {  
    return new TaskDetail2ListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link TaskDetail2ListModule#provideBusLineContract()}*/
  public static TaskDetail2ListContract.View proxyProvideBusLineContract(TaskDetail2ListModule instance) {  
    // Returns the module's view without the null check done in get().
    return instance.provideBusLineContract();
  }
}
