/*
 * Dagger Factory that builds AMapRoutePresenter from a Provider of the view and a Provider of
 * ApiService.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AMapRouteContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AMapRoutePresenter_Factory implements Factory<AMapRoutePresenter> {
    private final Provider<AMapRouteContract.View> viewProvider;
    private final Provider<ApiService> serviceProvider;

    public AMapRoutePresenter_Factory(Provider<AMapRouteContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AMapRoutePresenter get() {
        return new AMapRoutePresenter(viewProvider.get(), serviceProvider.get());
    }

    /**
     * Wraps the two providers in a new factory instance.
     */
    public static Factory<AMapRoutePresenter> create(Provider<AMapRouteContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        return new AMapRoutePresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Skips the providers and builds the presenter from dependencies passed in directly.
     */
    public static AMapRoutePresenter newAMapRoutePresenter(AMapRouteContract.View view, ApiService service) {
        return new AMapRoutePresenter(view, service);
    }
}
