/*
 * Dagger component that fills MySquareItemFragment's injected fields from MySquareItemModule and
 * from the ApiService that NetComponent exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MySquareItemModule;
import com.zallatix.wmxt.ui.fragment.MySquareItemFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MySquareItemModule.class)
public interface MySquareItemComponent {

    void inject(MySquareItemFragment mySquareItemFragment);
}
