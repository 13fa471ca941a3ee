/*
 * Dagger component that injects TaskDetailList2Fragment using TaskDetailList2Module and the
 * ApiService provided by its NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.TaskDetailList2Module;
import com.zallatix.wmxt.ui.fragment.TaskDetailList2Fragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = TaskDetailList2Module.class)
public interface TaskDetailList2Component {

    void inject(TaskDetailList2Fragment taskDetailList2Fragment);
}
