/*
 * Dagger component that uses NetComponent and AppointmentModule bindings to fill the injected
 * members of AppointmentActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AppointmentModule;
import com.zallatix.wmxt.ui.user.AppointmentActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AppointmentModule.class)
public interface AppointmentComponent {

    void inject(AppointmentActivity appointmentActivity);
}
