/*
 * Dagger Factory that builds AccountSafetyPresenter from a Provider of the view and a Provider of
 * ApiService.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AccountSafetyContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSafetyPresenter_Factory implements Factory<AccountSafetyPresenter> {
    private final Provider<AccountSafetyContract.View> viewProvider;
    private final Provider<ApiService> serviceProvider;

    public AccountSafetyPresenter_Factory(Provider<AccountSafetyContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AccountSafetyPresenter get() {
        return new AccountSafetyPresenter(viewProvider.get(), serviceProvider.get());
    }

    /**
     * Wraps the two providers in a new factory instance.
     */
    public static Factory<AccountSafetyPresenter> create(Provider<AccountSafetyContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        return new AccountSafetyPresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Builds the presenter directly from the given view and service, without providers.
     */
    public static AccountSafetyPresenter newAccountSafetyPresenter(AccountSafetyContract.View view, ApiService service) {
        return new AccountSafetyPresenter(view, service);
    }
}
