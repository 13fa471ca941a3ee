/*
 * Dagger component for SquareDetailActivity, drawing on SquareDetailModule and the ApiService
 * exposed by the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SquareDetailModule;
import com.zallatix.wmxt.ui.user.SquareDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = SquareDetailModule.class)
public interface SquareDetailComponent {

    void inject(SquareDetailActivity squareDetailActivity);
}
