/*
 * Turns the DepartmentContract.View passed to the constructor into a Dagger binding that always
 * returns that stored object.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.DepartmentContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DepartmentModule {

    private DepartmentContract.View mView;
    public DepartmentModule(DepartmentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    DepartmentContract.View provideBusLineContract() {
        return mView;
    }
}
