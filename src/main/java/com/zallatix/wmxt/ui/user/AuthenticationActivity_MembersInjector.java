/*
 * Sets the presenter field of an AuthenticationActivity from a Provider of
 * AuthenticationPresenter. It does this either through an instance made by create or through the
 * static injectPresenter.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"ALL"})
public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
    private final Provider<AuthenticationPresenter> presenterProvider;

    public AuthenticationActivity_MembersInjector(Provider<AuthenticationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AuthenticationActivity> create(Provider<AuthenticationPresenter> presenterProvider) {
        return new AuthenticationActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AuthenticationActivity instance) {
        // A null instance is rejected with NullPointerException. Each call asks the provider
        // again, so whether the presenter is shared depends on what the provider returns.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    // Static variant with no null check, so a null instance fails on the field write.
    public static void injectPresenter(AuthenticationActivity instance, Provider<AuthenticationPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
