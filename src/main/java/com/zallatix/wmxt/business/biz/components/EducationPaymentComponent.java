/*
 * Declares the Dagger component that fills EducationPaymentActivity's injected members from
 * EducationPaymentModule and the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.EducationPaymentModule;
import com.zallatix.wmxt.ui.user.EducationPaymentActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = EducationPaymentModule.class)
public interface EducationPaymentComponent {
    void inject(EducationPaymentActivity activity);
}
