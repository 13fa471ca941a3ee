/*
 * Dagger component that fills NewBilldetailFragment's injected fields using NewBilldetailModule
 * plus the ApiService taken from NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NewBilldetailModule;
import com.zallatix.wmxt.ui.fragment.NewBilldetailFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = NewBilldetailModule.class)
public interface NewBilldetailComponent {

    void inject(NewBilldetailFragment newBilldetailFragment);
}
