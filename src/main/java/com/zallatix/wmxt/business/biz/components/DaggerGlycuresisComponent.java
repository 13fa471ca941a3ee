/*
 * Gives a GlycuresisActivity its GlycuresisPresenter. The only way in is builder(): the caller
 * supplies a GlycuresisModule and a NetComponent, then calls build(), and the private constructor
 * wires providers in initialize(). The view comes from the module and the ApiService from the
 * NetComponent, and both feed the presenter factory. The presenter provider in turn backs the
 * members injector that inject() applies to an activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GlycuresisModule;
import com.zallatix.wmxt.business.biz.modules.GlycuresisModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.GlycuresisContract;
import com.zallatix.wmxt.business.mvp.present.GlycuresisPresenter;
import com.zallatix.wmxt.business.mvp.present.GlycuresisPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.GlycuresisActivity;
import com.zallatix.wmxt.ui.user.GlycuresisActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGlycuresisComponent implements GlycuresisComponent {
  private Provider<GlycuresisContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<GlycuresisPresenter> glycuresisPresenterProvider;

  private MembersInjector<GlycuresisActivity> glycuresisActivityMembersInjector;

  private DaggerGlycuresisComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step consumes the providers made before it: view and ApiService first, then the
   * presenter, then the injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        GlycuresisModule_ProvideBusLineContractFactory.create(builder.glycuresisModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // This captures the builder's NetComponent at this moment; changing the builder
          // afterwards leaves this component untouched.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // The NetComponent is asked for an ApiService on each get() call, and a null answer
            // becomes a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.glycuresisPresenterProvider =
        GlycuresisPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.glycuresisActivityMembersInjector =
        GlycuresisActivity_MembersInjector.create(glycuresisPresenterProvider);
  }

  @Override
  public void inject(GlycuresisActivity activity) {
    glycuresisActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GlycuresisModule glycuresisModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing dependency is reported at build time rather than on first injection; the module is
     * checked first.
     */
    public GlycuresisComponent build() {
      if (glycuresisModule == null) {
        throw new IllegalStateException(GlycuresisModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGlycuresisComponent(this);
    }

    public Builder glycuresisModule(GlycuresisModule glycuresisModule) {
      this.glycuresisModule = Preconditions.checkNotNull(glycuresisModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
