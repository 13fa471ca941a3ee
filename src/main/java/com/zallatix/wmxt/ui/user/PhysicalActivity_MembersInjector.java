/*
 * Field injector for PhysicalActivity: injectMembers rejects a null activity, then sets its
 * presenter field to whatever the held Provider returns; create builds the injector and
 * injectPresenter does the same assignment with a provider the caller passes in.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.PhysicalPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PhysicalActivity_MembersInjector implements MembersInjector<PhysicalActivity> {

    private final Provider<PhysicalPresenter> presenterProvider;

    public PhysicalActivity_MembersInjector(Provider<PhysicalPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhysicalActivity> create(Provider<PhysicalPresenter> presenterProvider) {
        return new PhysicalActivity_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(PhysicalActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    /**
     * Skips the null check, so a null instance fails on the assignment instead.
     */
    public static void injectPresenter(PhysicalActivity instance, Provider<PhysicalPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
