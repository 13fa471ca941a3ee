/*
 * Declares the Dagger component that injects MyGjkListActivity using MyGjkListModule together with
 * NetComponent's bindings.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MyGjkListModule;
import com.zallatix.wmxt.ui.gjk.MyGjkListActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MyGjkListModule.class)
public interface MyGjkListComponent {
    void inject(MyGjkListActivity myGjkListActivity);
}
