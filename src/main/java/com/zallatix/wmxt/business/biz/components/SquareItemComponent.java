/*
 * Dagger component injecting SquareItemFragment from SquareItemModule plus the ApiService that its
 * NetComponent dependency provides.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SquareItemModule;
import com.zallatix.wmxt.ui.fragment.SquareItemFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = SquareItemModule.class)
public interface SquareItemComponent {

    void inject(SquareItemFragment squareItemFragment);
}
