/*
 * Dagger component injecting GjjRegisActivity, drawing bindings from GjjRegisModule and the
 * NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GjjRegisModule;
import com.zallatix.wmxt.ui.gjj.GjjRegisActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = GjjRegisModule.class)
public interface GjjRegisComponent {
    void inject(GjjRegisActivity activity);

}
