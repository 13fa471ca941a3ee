/*
 * Dagger component for GJJHomeActivity, with bindings from GJJHomeModule and the NetComponent it
 * depends on.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GJJHomeModule;
import com.zallatix.wmxt.ui.gjj.GJJHomeActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = GJJHomeModule.class)
public interface GJJHomeComponent {
    void inject(GJJHomeActivity activity);
}
