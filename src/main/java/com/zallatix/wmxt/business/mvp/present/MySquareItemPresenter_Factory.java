/*
 * Dagger factory for MySquareItemPresenter that holds one provider for the contract view and one
 * for ApiService. Each get() call pulls a value from both providers and returns a newly
 * constructed presenter. create() returns a factory over the given providers.
 * newMySquareItemPresenter calls the package-private constructor directly for callers that already
 * hold both dependencies.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MySquareItemContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySquareItemPresenter_Factory implements Factory<MySquareItemPresenter> {
    private final Provider<MySquareItemContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public MySquareItemPresenter_Factory(
            Provider<MySquareItemContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public MySquareItemPresenter get() {
        // Each call yields a separate presenter instance; sharing of the view or service depends
        // on the providers' scoping.
        return new MySquareItemPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<MySquareItemPresenter> create(
            Provider<MySquareItemContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        return new MySquareItemPresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Proxies {@link MySquareItemPresenter#MySquareItemPresenter(MySquareItemContract.View, ApiService) }.
     */
    public static MySquareItemPresenter newMySquareItemPresenter(
            MySquareItemContract.View view, ApiService service) {
        // Gives code outside the injection graph access to the package-private constructor.
        return new MySquareItemPresenter(view, service);
    }
}
