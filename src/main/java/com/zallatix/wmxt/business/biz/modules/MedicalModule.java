/*
 * Binds MedicalContract.View for Dagger by returning the instance stored at construction; since
 * nothing replaces the field, all injections see it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MedicalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MedicalModule {

    private MedicalContract.View mView;
    public MedicalModule(MedicalContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MedicalContract.View provideForgetPsdContract() {
        return mView;
    }
}
