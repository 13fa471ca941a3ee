/*
 * Dagger component for GjjWuYeUpOneActivity, combining GjjWuYeUpOneModule's bindings with those
 * exposed by NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GjjWuYeUpOneModule;
import com.zallatix.wmxt.ui.gjj.GjjWuYeUpOneActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = GjjWuYeUpOneModule.class)
public interface GjjWuYeUpOneComponent {
    void inject(GjjWuYeUpOneActivity activity);

}
