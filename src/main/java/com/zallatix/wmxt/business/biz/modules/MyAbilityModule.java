/*
 * Exposes the MyAbilityContract.View given to the constructor as a Dagger binding; a null view
 * passed here fails when Dagger provides it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MyAbilityContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyAbilityModule {

    private MyAbilityContract.View mView;
    public MyAbilityModule(MyAbilityContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MyAbilityContract.View provideBusLineContract() {
        return mView;
    }
}
