/*
 * Dagger component for WaterReportActivity; its builder takes a NetComponent instance, whose
 * exposed bindings join those of WaterReportModule.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.WaterReportModule;
import com.zallatix.wmxt.ui.user.WaterReportActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = WaterReportModule.class)
public interface WaterReportComponent {

    void inject(WaterReportActivity waterReportActivity);
}
