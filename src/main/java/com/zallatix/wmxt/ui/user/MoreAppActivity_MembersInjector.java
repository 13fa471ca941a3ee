/*
 * Assigns MoreAppActivity's presenter field from a Dagger provider, calling get() once for each
 * injection. The component built in MoreAppActivity.init hands the activity to injectMembers. The
 * static injectPresenter makes the same assignment without an injector instance.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.MoreAppPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreAppActivity_MembersInjector implements MembersInjector<MoreAppActivity> {
    @Override
    public void injectMembers(MoreAppActivity instance) {
        // A null activity throws instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    private final Provider<MoreAppPresenter> presenterProvider;

    public MoreAppActivity_MembersInjector(Provider<MoreAppPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MoreAppActivity> create(
            Provider<MoreAppPresenter> presenterProvider) {
        return new MoreAppActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            MoreAppActivity instance, Provider<MoreAppPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
