/*
 * Dagger component injecting UploadIdentificationActivity; bindings come from
 * UploadIdentificationModule and from the ApiService that the NetComponent it depends on exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.UploadIdentificationModule;
import com.zallatix.wmxt.ui.user.UploadIdentificationActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = UploadIdentificationModule.class)
public interface UploadIdentificationComponent {

    void inject(UploadIdentificationActivity uploadIdentificationActivity);
}
