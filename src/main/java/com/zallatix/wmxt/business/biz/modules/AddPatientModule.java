/*
 * Exposes the AddPatientContract.View given at construction as a Dagger binding; a null view fails
 * when provided, since the method is not marked nullable.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AddPatientContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddPatientModule {

    private AddPatientContract.View mView;
    public AddPatientModule(AddPatientContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AddPatientContract.View provideBusLineContract() {
        return mView;
    }
}
