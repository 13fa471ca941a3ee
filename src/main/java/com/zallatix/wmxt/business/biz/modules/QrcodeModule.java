/*
 * Gives Dagger the QrcodeContract.View captured at construction; every request gets that stored
 * reference, and a null view fails when provided.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.QrcodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class QrcodeModule {

    private QrcodeContract.View mView;
    public QrcodeModule(QrcodeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    QrcodeContract.View provideBusLineContract() {
        return mView;
    }
}
