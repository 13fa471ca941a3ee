/*
 * Dagger factory that creates NewBilldetailPresenter from a view provider and an ApiService
 * provider. get() resolves both providers and builds a new presenter on each call, since the
 * presenter keeps no state beyond those two references. create() returns the factory form, and
 * newNewBilldetailPresenter calls the package-private constructor directly.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.NewBilldetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewBilldetailPresenter_Factory implements Factory<NewBilldetailPresenter> {
    private final Provider<NewBilldetailContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public NewBilldetailPresenter_Factory(
            Provider<NewBilldetailContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public NewBilldetailPresenter get() {
        // A new instance per call; provider scoping decides whether the view and service are
        // shared.
        return new NewBilldetailPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<NewBilldetailPresenter> create(
            Provider<NewBilldetailContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        return new NewBilldetailPresenter_Factory(viewProvider, serviceProvider);
    }

    /** Proxies {@link NewBilldetailPresenter#NewBilldetailPresenter(NewBilldetailContract.View, ApiService) }. */
    public static NewBilldetailPresenter newNewBilldetailPresenter(
            NewBilldetailContract.View view, ApiService service) {
        // Gives callers outside the injection graph access to the package-private constructor with
        // their own dependencies.
        return new NewBilldetailPresenter(view, service);
    }
}
