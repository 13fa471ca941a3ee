/*
 * Gives Dagger the TaskDetail2ListContract.View captured by the constructor; the provider returns
 * this stored instance each time and never builds a fresh view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.TaskDetail2ListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskDetail2ListModule {

    private TaskDetail2ListContract.View mView;
    public TaskDetail2ListModule(TaskDetail2ListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TaskDetail2ListContract.View provideBusLineContract() {
        return mView;
    }
}
