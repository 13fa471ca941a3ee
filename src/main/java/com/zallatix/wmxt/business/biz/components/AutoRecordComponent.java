/*
 * Dagger component that uses NetComponent and AutoRecordModule bindings to fill the injected
 * members of AutoRecordActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AutoRecordModule;
import com.zallatix.wmxt.ui.user.AutoRecordActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AutoRecordModule.class)
public interface AutoRecordComponent {

    void inject(AutoRecordActivity autoRecordActivity);
}
