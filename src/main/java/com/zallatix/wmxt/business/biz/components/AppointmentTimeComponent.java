/*
 * Dagger component that combines NetComponent with AppointmentTimeModule bindings to fill the
 * injected members of AppointmentTimeActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AppointmentTimeModule;
import com.zallatix.wmxt.ui.user.AppointmentTimeActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AppointmentTimeModule.class)
public interface AppointmentTimeComponent {

    void inject(AppointmentTimeActivity appointmentTimeActivity);
}
