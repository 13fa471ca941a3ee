/*
 * Dagger component that combines NetComponent with BasicArchivesModule bindings to fill the
 * injected members of BasicArchivesActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BasicArchivesModule;
import com.zallatix.wmxt.ui.user.BasicArchivesActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = BasicArchivesModule.class)
public interface BasicArchivesComponent {

    void inject(BasicArchivesActivity basicArchivesActivity);
}
