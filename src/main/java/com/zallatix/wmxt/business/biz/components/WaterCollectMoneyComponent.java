/*
 * Dagger component for WaterCollectMoneyActivity, built from WaterCollectMoneyModule and the
 * ApiService exposed by the NetComponent it requires.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.WaterCollectMoneyModule;
import com.zallatix.wmxt.ui.user.WaterCollectMoneyActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = WaterCollectMoneyModule.class)
public interface WaterCollectMoneyComponent {

    void inject(WaterCollectMoneyActivity waterCollectMoneyActivity);
}
