/*
 * Supplies a ScangRecordActivtity with its presenter. The Builder takes a ScangRecordModule and a
 * NetComponent, and build() throws unless both were given. initialize() then links the providers
 * in order: contract view from the module, ApiService from the NetComponent, a
 * ScangRecordPresenter provider combining the two, and a members injector over that presenter
 * provider. inject() simply passes the activity to the injector, which reads the presenter
 * provider at that time.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ScangRecordModule;
import com.zallatix.wmxt.business.biz.modules.ScangRecordModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.ScangRecordContract;
import com.zallatix.wmxt.business.mvp.present.ScangRecordPresenter;
import com.zallatix.wmxt.business.mvp.present.ScangRecordPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.ScangRecordActivtity;
import com.zallatix.wmxt.ui.user.ScangRecordActivtity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScangRecordComponent implements ScangRecordComponent {
  private Provider<ScangRecordContract.View> provideBusLineContractProvider;

  private Provider<ScangRecordPresenter> scangRecordPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<ScangRecordActivtity> scangRecordActivtityMembersInjector;

  private DaggerScangRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This field has to exist before scangRecordPresenterProvider is created, since it is the
    // factory's first argument. The builder's module reference is captured here.
    this.provideBusLineContractProvider =
        ScangRecordModule_ProvideBusLineContractFactory.create(builder.scangRecordModule);

    // Bridges the NetComponent into a Provider. Because there is no caching in this object, each
    // get() repeats the getApiService() call. A null return fails with a NullPointerException and
    // the message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Runs after both input providers are set; moved earlier, it would hand null fields to the
    // factory.
    this.scangRecordPresenterProvider =
        ScangRecordPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.scangRecordActivtityMembersInjector =
        ScangRecordActivtity_MembersInjector.create(scangRecordPresenterProvider);
  }

  @Override
  public void inject(ScangRecordActivtity activity) {
    scangRecordActivtityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ScangRecordModule scangRecordModule;

    private NetComponent netComponent;

    private Builder() {}

    public ScangRecordComponent build() {
      // Validation happens here rather than in the setters' absence, so forgetting either input
      // stops build() with an IllegalStateException instead of a later failure inside inject().
      if (scangRecordModule == null) {
        throw new IllegalStateException(ScangRecordModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScangRecordComponent(this);
    }

    public Builder scangRecordModule(ScangRecordModule scangRecordModule) {
      // checkNotNull throws on null, which keeps this field null only while the setter has not
      // been called.
      this.scangRecordModule = Preconditions.checkNotNull(scangRecordModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
