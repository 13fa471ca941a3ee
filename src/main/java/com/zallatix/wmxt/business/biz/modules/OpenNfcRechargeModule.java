/*
 * Provides the OpenNfcRechargeContract.View stored at construction to Dagger; the module must
 * receive the view before the component can inject it anywhere.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.OpenNfcRechargeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OpenNfcRechargeModule {

    private OpenNfcRechargeContract.View mView;
    public OpenNfcRechargeModule(OpenNfcRechargeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    OpenNfcRechargeContract.View provideBusLineContract() {
        return mView;
    }
}
