/*
 * Declares the Dagger component that injects GjjWuYeUpTwoActivity from GjjWuYeUpTwoModule and the
 * NetComponent it depends on.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GjjWuYeUpTwoModule;
import com.zallatix.wmxt.ui.gjj.GjjWuYeUpTwoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = GjjWuYeUpTwoModule.class)
public interface GjjWuYeUpTwoComponent {
    void inject(GjjWuYeUpTwoActivity activity);

}
