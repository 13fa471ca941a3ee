package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SplashModule;
import com.zallatix.wmxt.ui.SplashActivity;

import dagger.Component;

/**
 * Fills SplashActivity; building it requires an existing NetComponent.
 */
@Component(dependencies = NetComponent.class, modules = SplashModule.class)
public interface SplashComponent {

    void inject(SplashActivity splashActivity);
}
