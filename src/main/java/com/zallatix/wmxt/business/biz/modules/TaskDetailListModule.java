/*
 * Exposes the TaskDetailListContract.View passed in at construction as a Dagger binding, so each
 * class injecting the view receives that one shared instance.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.TaskDetailListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskDetailListModule {

    private TaskDetailListContract.View mView;
    public TaskDetailListModule(TaskDetailListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TaskDetailListContract.View provideBusLineContract() {
        return mView;
    }
}
