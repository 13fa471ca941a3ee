/*
 * Dagger component that uses NetComponent and AddStudentModule bindings to fill the injected
 * members of AddStudentActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AddStudentModule;
import com.zallatix.wmxt.ui.user.AddStudentActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AddStudentModule.class)
public interface AddStudentComponent {

    void inject(AddStudentActivity addStudentActivity);
}
