/*
 * Provides the BasicArchivesContract.View handed to its constructor; being unannotated for
 * nullability, the provider throws if that stored view is null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BasicArchivesContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BasicArchivesModule {

    private BasicArchivesContract.View mView;
    public BasicArchivesModule(BasicArchivesContract.View mView) {
        this.mView = mView;
    }

    @Provides
    BasicArchivesContract.View provideBusLineContract() {
        return mView;
    }
}
