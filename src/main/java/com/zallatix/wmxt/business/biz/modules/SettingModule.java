/*
 * Keeps the SettingContract.View passed in at construction and returns it to Dagger, so each
 * injection point gets that same view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    private SettingContract.View mView;
    public SettingModule(SettingContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SettingContract.View provideSettingContract() {
        return mView;
    }
}
