/*
 * Declares the Dagger component that injects ElectCardDetailActivity, with bindings from
 * ElectCardDetailModule and the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ElectCardDetailModule;
import com.zallatix.wmxt.ui.user.ElectCardDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = ElectCardDetailModule.class)
public interface ElectCardDetailComponent {
    void inject(ElectCardDetailActivity activity);
}
