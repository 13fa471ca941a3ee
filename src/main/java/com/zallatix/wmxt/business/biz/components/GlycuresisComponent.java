/*
 * Dagger component injecting GlycuresisActivity, with bindings from GlycuresisModule plus what
 * NetComponent exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GlycuresisModule;
import com.zallatix.wmxt.ui.user.GlycuresisActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = GlycuresisModule.class)
public interface GlycuresisComponent {
    void inject(GlycuresisActivity activity);
}
