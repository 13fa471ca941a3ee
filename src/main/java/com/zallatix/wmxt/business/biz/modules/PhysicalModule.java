/*
 * Supplies Dagger with the PhysicalContract.View given to the constructor; each injection of the
 * view receives that same stored instance.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.PhysicalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PhysicalModule {

    private PhysicalContract.View mView;
    public PhysicalModule(PhysicalContract.View mView) {
        this.mView = mView;
    }

    @Provides
    PhysicalContract.View provideBusLineContract() {
        return mView;
    }
}
