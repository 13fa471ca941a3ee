/*
 * Binds EducationPaymentContract.View to the instance handed to the constructor; since Dagger
 * cannot create this module itself, callers pass it to the component builder.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.EducationPaymentContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EducationPaymentModule {

    private EducationPaymentContract.View mView;
    public EducationPaymentModule(EducationPaymentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    EducationPaymentContract.View provideBusLineContract() {
        return mView;
    }
}
