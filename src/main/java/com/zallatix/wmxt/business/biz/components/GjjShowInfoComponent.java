/*
 * Declares the Dagger component that injects GjjShowInfoActivity using GjjShowInfoModule together
 * with the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GjjShowInfoModule;
import com.zallatix.wmxt.ui.gjj.GjjShowInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = GjjShowInfoModule.class)
public interface GjjShowInfoComponent {
    void inject(GjjShowInfoActivity activity);

}
