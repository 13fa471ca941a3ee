/*
 * Dagger component for FeedbackActivity, combining FeedbackModule's bindings with those provided
 * through NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FeedbackModule;
import com.zallatix.wmxt.ui.user.FeedbackActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);
}
