/*
 * Fills OrderDetailsActivity's presenter field from a Provider, calling get() once for each
 * injection. Whether get() returns a shared or a new presenter depends on the provider given to
 * the constructor or to create.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> presenterProvider;

  public OrderDetailsActivity_MembersInjector(Provider<OrderDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(Provider<OrderDetailsPresenter> presenterProvider) {
    return new OrderDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // Rejects a null target before get() is called, so the provider is never consulted for a
    // missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static variant skips the null check and takes the provider as an argument instead of using
   * a stored one.
   */
  public static void injectPresenter(OrderDetailsActivity instance, Provider<OrderDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
