/*
 * Dagger component injecting NewWaterBindUserActivity from NewWaterBindUserModule; it needs a
 * NetComponent instance, which supplies the ApiService.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NewWaterBindUserModule;
import com.zallatix.wmxt.ui.user.NewWaterBindUserActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = NewWaterBindUserModule.class)
public interface NewWaterBindUserComponent {

    void inject(NewWaterBindUserActivity newWaterBindUserActivity);
}
