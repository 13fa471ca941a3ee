/*
 * Dagger component that uses NetComponent and CardDefaultModule bindings to fill the injected
 * members of CardDefaultActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CardDefaultModule;
import com.zallatix.wmxt.ui.gjk.CardDefaultActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = CardDefaultModule.class)
public interface CardDefaultComponent {

    void inject(CardDefaultActivity cardDefaultActivity);
}
