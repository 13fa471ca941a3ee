/*
 * Lets Dagger inject the TaskDetail1ListContract.View stored at construction; the field is
 * assigned once, so every injection receives exactly that view reference.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.TaskDetail1ListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskDetail1ListModule {

    private TaskDetail1ListContract.View mView;
    public TaskDetail1ListModule(TaskDetail1ListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TaskDetail1ListContract.View provideBusLineContract() {
        return mView;
    }
}
