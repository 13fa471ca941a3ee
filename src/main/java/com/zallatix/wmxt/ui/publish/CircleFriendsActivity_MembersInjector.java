/*
 * Sets the presenter field of a CircleFriendsActivity from a Dagger provider, either through the
 * MembersInjector instance or the static helper.
 */
package com.zallatix.wmxt.ui.publish;

import com.zallatix.wmxt.business.mvp.present.CircleFriendsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CircleFriendsActivity_MembersInjector
        implements MembersInjector<CircleFriendsActivity> {
    private final Provider<CircleFriendsPresenter> presenterProvider;

    public CircleFriendsActivity_MembersInjector(
            Provider<CircleFriendsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CircleFriendsActivity> create(
            Provider<CircleFriendsPresenter> presenterProvider) {
        return new CircleFriendsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CircleFriendsActivity instance) {
        // A null activity is rejected before injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this does not check instance for null.
     */
    public static void injectPresenter(
            CircleFriendsActivity instance, Provider<CircleFriendsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
