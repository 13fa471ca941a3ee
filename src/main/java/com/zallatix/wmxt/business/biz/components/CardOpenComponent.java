/*
 * Dagger component that injects CardOpenActivity from NetComponent together with the bindings of
 * CardOpenModule.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CardOpenModule;
import com.zallatix.wmxt.ui.gjk.CardOpenActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = CardOpenModule.class)
public interface CardOpenComponent {

    void inject(CardOpenActivity cardOpenActivity);
}
