/*
 * Supplies the stored AddAbilityContract.View to Dagger; with no no-argument constructor, the
 * module must be passed to the component builder explicitly.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AddAbilityContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddAbilityModule {

    private AddAbilityContract.View mView;
    public AddAbilityModule(AddAbilityContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AddAbilityContract.View provideBusLineContract() {
        return mView;
    }
}
