/*
 * Declares the Dagger component that injects DepartmentActivity, combining DepartmentModule's
 * bindings with those exposed by NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.DepartmentModule;
import com.zallatix.wmxt.ui.user.DepartmentActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = DepartmentModule.class)
public interface DepartmentComponent {
    void inject(DepartmentActivity activity);
}
