/*
 * Dagger component for TaskDetailListFragment, drawing its bindings from TaskDetailListModule and
 * from the ApiService that NetComponent exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.TaskDetailListModule;
import com.zallatix.wmxt.ui.fragment.TaskDetailListFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = TaskDetailListModule.class)
public interface TaskDetailListComponent {

    void inject(TaskDetailListFragment taskDetailListFragment);
}
