/*
 * Supplies the DoctorContract.View received at construction whenever the component needs that
 * type, returning the same reference.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.DoctorContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DoctorModule {

    private DoctorContract.View mView;
    public DoctorModule(DoctorContract.View mView) {
        this.mView = mView;
    }

    @Provides
    DoctorContract.View provideBusLineContract() {
        return mView;
    }
}
