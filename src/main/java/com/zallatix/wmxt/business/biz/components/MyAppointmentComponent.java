/*
 * Dagger component injecting MyAppointmentActivity, drawing bindings from MyAppointmentModule plus
 * those exposed by the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MyAppointmentModule;
import com.zallatix.wmxt.ui.user.MyAppointmentActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MyAppointmentModule.class)
public interface MyAppointmentComponent {
    void inject(MyAppointmentActivity myAppointmentActivity);
}
