/*
 * Dagger module returning the CardOpenContract.View it was constructed with; a null argument fails
 * when Dagger provides it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CardOpenContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CardOpenModule {

    private CardOpenContract.View mView;
    public CardOpenModule(CardOpenContract.View mView) {
        this.mView = mView;
    }

    @Provides
    CardOpenContract.View provideBusLineContract() {
        return mView;
    }
}
