/*
 * Lets Dagger inject the UploadIdentificationContract.View given to the constructor; the provider
 * builds nothing and returns this stored reference on every call, so the presenter and screen
 * always share that one view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.UploadIdentificationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UploadIdentificationModule {

    private UploadIdentificationContract.View mView;
    public UploadIdentificationModule(UploadIdentificationContract.View mView) {
        this.mView = mView;
    }

    @Provides
    UploadIdentificationContract.View provideBusLineContract() {
        return mView;
    }
}
