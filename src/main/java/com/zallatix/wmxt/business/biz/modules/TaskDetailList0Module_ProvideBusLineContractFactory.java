/*
 * Supplies the view stored in a TaskDetailList0Module; create or the constructor binds one module,
 * and get() returns its view only after a null check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.TaskDetailList0Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class TaskDetailList0Module_ProvideBusLineContractFactory implements Factory<TaskDetailList0Contract.View> {
  /**
   * Never reassigned, so every get() sees the view this module was built with.
   */
  private final TaskDetailList0Module module;

  public TaskDetailList0Module_ProvideBusLineContractFactory(TaskDetailList0Module module) {  
    this.module = module;
  }

  @Override
  public TaskDetailList0Contract.View get() {  
    // Throws a NullPointerException with the message below when the module's view is null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskDetailList0Contract.View> create(TaskDetailList0Module module) {  
    return new TaskDetailList0Module_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link TaskDetailList0Module#provideBusLineContract()}*/
  public static TaskDetailList0Contract.View proxyProvideBusLineContract(TaskDetailList0Module instance) {  
    // Bypasses the null check, so null comes back unchanged.
    return instance.provideBusLineContract();
  }
}
