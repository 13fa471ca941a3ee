/*
 * Declares the Dagger component that injects WMXTMainActivity from MainModule and NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MainModule;
import com.zallatix.wmxt.ui.WMXTMainActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(WMXTMainActivity mainActivity);
}
