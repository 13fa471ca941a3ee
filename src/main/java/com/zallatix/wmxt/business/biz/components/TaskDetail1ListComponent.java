/*
 * Dagger component that fills TaskDetail1ListFragment's injected fields from TaskDetail1ListModule
 * and the ApiService its NetComponent dependency exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.TaskDetail1ListModule;
import com.zallatix.wmxt.ui.fragment.TaskDetail1ListFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = TaskDetail1ListModule.class)
public interface TaskDetail1ListComponent {

    void inject(TaskDetail1ListFragment taskDetail1ListFragment);
}
