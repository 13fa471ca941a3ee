/*
 * Supplies the TaskDetailList0Contract.View held since construction to Dagger; the module must be
 * built with the view before the component can inject it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.TaskDetailList0Contract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskDetailList0Module {

    private TaskDetailList0Contract.View mView;
    public TaskDetailList0Module(TaskDetailList0Contract.View mView) {
        this.mView = mView;
    }

    @Provides
    TaskDetailList0Contract.View provideBusLineContract() {
        return mView;
    }
}
