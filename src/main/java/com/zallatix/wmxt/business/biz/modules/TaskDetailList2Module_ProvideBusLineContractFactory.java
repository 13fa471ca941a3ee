/*
 * Hands out the view held by a TaskDetailList2Module; each get() calls the module's provider and
 * rejects null, while the static proxy calls it without that check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.TaskDetailList2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class TaskDetailList2Module_ProvideBusLineContractFactory implements Factory<TaskDetailList2Contract.View> {
  /**
   * Fixed at construction, so this factory always reads from one module.
   */
  private final TaskDetailList2Module module;

  public TaskDetailList2Module_ProvideBusLineContractFactory(TaskDetailList2Module module) {  
    this.module = module;
  }

  @Override
  public TaskDetailList2Contract.View get() {  
    // If the module was constructed with null, this throws a NullPointerException with the message
    // below rather than returning null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskDetailList2Contract.View> create(TaskDetailList2Module module) {  
    return new TaskDetailList2Module_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link TaskDetailList2Module#provideBusLineContract()}*/
  public static TaskDetailList2Contract.View proxyProvideBusLineContract(TaskDetailList2Module instance) {  
    // No null check here, unlike get().
    return instance.provideBusLineContract();
  }
}
