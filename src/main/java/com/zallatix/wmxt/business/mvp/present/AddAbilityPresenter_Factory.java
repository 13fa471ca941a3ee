/*
 * Dagger Factory that builds AddAbilityPresenter from a Provider of the view and a Provider of
 * ApiService.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AddAbilityContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAbilityPresenter_Factory implements Factory<AddAbilityPresenter> {
    private final Provider<AddAbilityContract.View> viewProvider;
    private final Provider<ApiService> serviceProvider;

    public AddAbilityPresenter_Factory(Provider<AddAbilityContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AddAbilityPresenter get() {
        return new AddAbilityPresenter(viewProvider.get(), serviceProvider.get());
    }

    /**
     * Wraps the two providers in a new factory instance.
     */
    public static Factory<AddAbilityPresenter> create(Provider<AddAbilityContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        return new AddAbilityPresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Builds the presenter from dependencies passed in directly, without going through providers.
     */
    public static AddAbilityPresenter newAddAbilityPresenter(AddAbilityContract.View view, ApiService service) {
        return new AddAbilityPresenter(view, service);
    }
}
