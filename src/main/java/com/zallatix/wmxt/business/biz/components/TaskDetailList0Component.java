/*
 * Dagger component injecting TaskDetailList0Fragment; TaskDetailList0Module and NetComponent's
 * ApiService supply everything it injects into that fragment.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.TaskDetailList0Module;
import com.zallatix.wmxt.ui.fragment.TaskDetailList0Fragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = TaskDetailList0Module.class)
public interface TaskDetailList0Component {

    void inject(TaskDetailList0Fragment taskDetailList0Fragment);
}
