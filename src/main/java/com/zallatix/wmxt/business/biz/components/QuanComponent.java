/*
 * Dagger component that injects QuanFragment using QuanModule and the ApiService from
 * NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.QuanModule;
import com.zallatix.wmxt.ui.fragment.QuanFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = QuanModule.class)
public interface QuanComponent {

    void inject(QuanFragment quanFragment);
}
