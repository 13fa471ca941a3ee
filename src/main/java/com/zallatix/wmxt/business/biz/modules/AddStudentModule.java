/*
 * Dagger module wrapping the AddStudentContract.View from its constructor and returning that same
 * reference each time the graph asks for the view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AddStudentContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddStudentModule {

    private AddStudentContract.View mView;
    public AddStudentModule(AddStudentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AddStudentContract.View provideBusLineContract() {
        return mView;
    }
}
