/*
 * Dagger component for ElectCardActivity, drawing bindings from ElectCardModule and from the
 * NetComponent it depends on.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ElectCardModule;
import com.zallatix.wmxt.ui.user.ElectCardActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = ElectCardModule.class)
public interface ElectCardComponent {
    void inject(ElectCardActivity activity);
}
