/*
 * Dagger component that injects CommentActivty from NetComponent together with the bindings of
 * CommentModule.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CommentModule;
import com.zallatix.wmxt.ui.user.CommentActivty;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = CommentModule.class)
public interface CommentComponent {

    void inject(CommentActivty commentActivty);
}
