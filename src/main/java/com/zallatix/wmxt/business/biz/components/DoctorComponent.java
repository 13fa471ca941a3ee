/*
 * Dagger component injecting DoctorActivity, using bindings from DoctorModule plus what
 * NetComponent exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.DoctorModule;
import com.zallatix.wmxt.ui.user.DoctorActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = DoctorModule.class)
public interface DoctorComponent {
    void inject(DoctorActivity activity);
}
