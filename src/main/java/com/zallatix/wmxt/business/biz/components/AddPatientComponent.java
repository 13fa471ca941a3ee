/*
 * Dagger component that uses NetComponent and AddPatientModule bindings to fill the injected
 * members of AddPatientActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AddPatientModule;
import com.zallatix.wmxt.ui.user.AddPatientActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AddPatientModule.class)
public interface AddPatientComponent {

    void inject(AddPatientActivity addPatientActivity);
}
