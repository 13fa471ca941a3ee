/*
 * Dagger module that lets dependents of AppointmentContract.View receive the instance this module
 * was constructed with, returned as the same reference each time.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AppointmentContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AppointmentModule {

    private AppointmentContract.View mView;
    public AppointmentModule(AppointmentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AppointmentContract.View provideBusLineContract() {
        return mView;
    }
}
