/*
 * Dagger component that injects SecuritiesActivity from SecuritiesModule together with the
 * ApiService supplied by NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SecuritiesModule;
import com.zallatix.wmxt.ui.user.SecuritiesActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = SecuritiesModule.class)
public interface SecuritiesComponent {

    void inject(SecuritiesActivity securitiesActivity);
}
