/*
 * Hands Dagger the TaskDetailList2Contract.View given to the constructor, returning that same
 * reference for every injection; a null view fails when Dagger provides it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.TaskDetailList2Contract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskDetailList2Module {

    private TaskDetailList2Contract.View mView;
    public TaskDetailList2Module(TaskDetailList2Contract.View mView) {
        this.mView = mView;
    }

    @Provides
    TaskDetailList2Contract.View provideBusLineContract() {
        return mView;
    }
}
