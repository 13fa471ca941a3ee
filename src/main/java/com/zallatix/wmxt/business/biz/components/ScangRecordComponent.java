/*
 * Dagger component for ScangRecordActivtity that uses ScangRecordModule and the ApiService exposed
 * by NetComponent to inject it.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ScangRecordModule;
import com.zallatix.wmxt.ui.user.ScangRecordActivtity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = ScangRecordModule.class)
public interface ScangRecordComponent {

    void inject(ScangRecordActivtity scangRecordActivtity);
}
