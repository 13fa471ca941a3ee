/*
 * Dagger component that combines NetComponent with CouponDetailModule bindings to fill the
 * injected members of CouponDetailFragment.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CouponDetailModule;
import com.zallatix.wmxt.ui.fragment.CouponDetailFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = CouponDetailModule.class)
public interface CouponDetailComponent {

    void inject(CouponDetailFragment couponDetailFragment);
}
