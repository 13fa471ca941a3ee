/*
 * Lets Dagger inject the MyAppointmentContract.View that was passed to the constructor, returning
 * that single stored reference for every request made.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MyAppointmentContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyAppointmentModule {

    private MyAppointmentContract.View mView;
    public MyAppointmentModule(MyAppointmentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MyAppointmentContract.View provideBusLineContract() {
        return mView;
    }
}
