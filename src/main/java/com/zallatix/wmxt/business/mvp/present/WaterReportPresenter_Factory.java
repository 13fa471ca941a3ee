/*
 * Creates WaterReportPresenter instances. get() asks the view and ApiService providers for current
 * values and builds a new presenter on each call. create() wraps two providers in this factory,
 * and newWaterReportPresenter() builds one from a view and a service already at hand.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.WaterReportContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterReportPresenter_Factory implements Factory<WaterReportPresenter> {
    private final Provider<WaterReportContract.View> viewProvider;
    private final Provider<ApiService> serviceProvider;

    public WaterReportPresenter_Factory(Provider<WaterReportContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public WaterReportPresenter get() {
        // The providers are called inside get(), not in the constructor, so each value is fetched
        // only when a presenter is requested.
        return new WaterReportPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<WaterReportPresenter> create(Provider<WaterReportContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        return new WaterReportPresenter_Factory(viewProvider, serviceProvider);
    }

    public static WaterReportPresenter newWaterReportPresenter(WaterReportContract.View view, ApiService service) {
        return new WaterReportPresenter(view, service);
    }
}
