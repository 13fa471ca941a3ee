/*
 * Holds the provider that produces the ApiService from a NetModule. The other components call
 * getApiService on an instance of this class. The Builder may be given a NetModule, and it creates
 * a default one if none is set.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NetModule;
import com.zallatix.wmxt.business.biz.modules.NetModule_ProvideApiServiceFactory;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ApiService from NetModule. Instances are created only by Builder.build() or
 * create().
 */
public final class DaggerNetComponent implements NetComponent {
  private Provider<ApiService> provideApiServiceProvider;

  private DaggerNetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set, so a fresh NetModule is made for this component.
   */
  public static NetComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApiServiceProvider = NetModule_ProvideApiServiceFactory.create(builder.netModule);
  }

  @Override
  public ApiService getApiService() {
    return provideApiServiceProvider.get();
  }

  public static final class Builder {
    private NetModule netModule;

    private Builder() {}

    /**
     * NetModule has a no-argument constructor, so a default one is made when none was set.
     */
    public NetComponent build() {
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerNetComponent(this);
    }

    public Builder netModule(NetModule netModule) {
      // Null is rejected here with a NullPointerException, so build() only falls back to a default
      // when this was never called.
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
