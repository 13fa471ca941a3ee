/*
 * Provides AppointmentTimeContract.View from the field set in the constructor; the view must exist
 * before the component is built because the module needs it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AppointmentTimeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AppointmentTimeModule {

    private AppointmentTimeContract.View mView;
    public AppointmentTimeModule(AppointmentTimeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AppointmentTimeContract.View provideBusLineContract() {
        return mView;
    }
}
