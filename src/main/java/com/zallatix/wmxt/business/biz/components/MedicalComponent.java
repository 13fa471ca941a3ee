/*
 * Dagger component for MedicalActivity, drawing bindings from MedicalModule and the NetComponent
 * it depends on.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MedicalModule;
import com.zallatix.wmxt.ui.user.MedicalActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MedicalModule.class)
public interface MedicalComponent {
    void inject(MedicalActivity activity);
}
