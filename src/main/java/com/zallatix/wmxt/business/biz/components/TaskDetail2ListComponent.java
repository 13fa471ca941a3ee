/*
 * Dagger component for TaskDetail2ListFragment, combining TaskDetail2ListModule with the
 * ApiService taken from the NetComponent it depends on.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.TaskDetail2ListModule;
import com.zallatix.wmxt.ui.fragment.TaskDetail2ListFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = TaskDetail2ListModule.class)
public interface TaskDetail2ListComponent {

    void inject(TaskDetail2ListFragment taskDetail2ListFragment);
}
