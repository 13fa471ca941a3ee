/*
 * Implements Dagger's MembersInjector for MoreDetailActivity, filling its presenter field with a
 * get() from the held Provider.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.MoreDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreDetailActivity_MembersInjector implements MembersInjector<MoreDetailActivity> {
    private final Provider<MoreDetailPresenter> presenterProvider;

    public MoreDetailActivity_MembersInjector(Provider<MoreDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MoreDetailActivity> create(Provider<MoreDetailPresenter> presenterProvider) {
        return new MoreDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MoreDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Does the same assignment as injectMembers but without the null check, for a caller that
     * already holds the Provider.
     */
    public static void injectPresenter(MoreDetailActivity instance, Provider<MoreDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
