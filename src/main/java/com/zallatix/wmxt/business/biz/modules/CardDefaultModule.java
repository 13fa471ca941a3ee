/*
 * Makes a CardDefaultContract.View injectable by storing the constructor argument and returning it
 * from the single provides method.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CardDefaultContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CardDefaultModule {

    private CardDefaultContract.View mView;
    public CardDefaultModule(CardDefaultContract.View mView) {
        this.mView = mView;
    }

    @Provides
    CardDefaultContract.View provideBusLineContract() {
        return mView;
    }
}
