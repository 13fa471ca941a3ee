/*
 * Creates PublishPatPresenter objects for dependency injection from a view provider and an
 * ApiService provider. get() queries both providers each time and builds a new presenter from
 * their results. create packs two providers into a factory, and newPublishPatPresenter builds a
 * presenter straight from ready objects.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.PublishPatContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishPatPresenter_Factory implements Factory<PublishPatPresenter> {
  private final Provider<PublishPatContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public PublishPatPresenter_Factory(
      Provider<PublishPatContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PublishPatPresenter get() {
    // Every get() builds a separate presenter, each with its own uploads composite, so cancelling
    // on one presenter does not touch uploads started by another.
    return new PublishPatPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<PublishPatPresenter> create(
      Provider<PublishPatContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new PublishPatPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link PublishPatPresenter#PublishPatPresenter(PublishPatContract.View, ApiService)}. */
  public static PublishPatPresenter newPublishPatPresenter(
      PublishPatContract.View view, ApiService service) {
    return new PublishPatPresenter(view, service);
  }
}
