/*
 * Lets Dagger inject the RechargeRecordContract.View stored at construction; the field is set
 * once, so all injection points receive exactly that view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.RechargeRecordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeRecordModule {

    private RechargeRecordContract.View mView;
    public RechargeRecordModule(RechargeRecordContract.View mView) {
        this.mView = mView;
    }

    @Provides
    RechargeRecordContract.View provideBusLineContract() {
        return mView;
    }
}
