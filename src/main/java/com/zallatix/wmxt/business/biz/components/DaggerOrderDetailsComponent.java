/*
 * Wires OrderDetailsActivity to an OrderDetailsPresenter through a chain of providers built once
 * in initialize. An OrderDetailsModule supplies the view provider, and a NetComponent supplies
 * ApiService on demand. The presenter factory combines the two, and the members injector uses the
 * presenter provider when inject is called. Builder.build refuses to create the component unless
 * both inputs were set.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.OrderDetailsModule;
import com.zallatix.wmxt.business.biz.modules.OrderDetailsModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.OrderDetailsContract;
import com.zallatix.wmxt.business.mvp.present.OrderDetailsPresenter;
import com.zallatix.wmxt.business.mvp.present.OrderDetailsPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.OrderDetailsActivity;
import com.zallatix.wmxt.ui.user.OrderDetailsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**注意：该文件为自动创建的，
 *
 */
public final class DaggerOrderDetailsComponent implements OrderDetailsComponent {
  private Provider<OrderDetailsContract.View> provideBusLineContractProvider;
  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;
  private Provider<ApiService> getApiServiceProvider;
  /**
   * The only field inject reads.
   */
  private MembersInjector<OrderDetailsActivity> orderDetailsActivityMembersInjector;

  private DaggerOrderDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor; the four assignments follow their dependencies, so each create
   * call sees its inputs already set.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        OrderDetailsModule_ProvideBusLineContractFactory.create(builder.orderDetailsModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Copied from the builder when initialize runs; get uses this copy, not the builder.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // For example, if this line ran before the ApiService provider was assigned, create would
    // receive null as its second argument.
    this.orderDetailsPresenterProvider =
        OrderDetailsPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.orderDetailsActivityMembersInjector =
        OrderDetailsActivity_MembersInjector.create(orderDetailsPresenterProvider);
  }

  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    orderDetailsActivityMembersInjector.injectMembers(orderDetailsActivity);
  }

  public static final class Builder {
    private OrderDetailsModule orderDetailsModule;
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Each call builds a new component; with the module unset, the exception names
     * OrderDetailsModule even if NetComponent is also missing.
     */
    public OrderDetailsComponent build() {
      if (orderDetailsModule == null) {
        throw new IllegalStateException(OrderDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailsComponent(this);
    }

    public Builder orderDetailsModule(OrderDetailsModule orderDetailsModule) {
      this.orderDetailsModule = Preconditions.checkNotNull(orderDetailsModule);
      return this;
    }

    /**
     * Null throws NullPointerException here, not later in build.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
