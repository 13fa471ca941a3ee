/*
 * Assembles the dependencies of BasicArchivesActivity with Dagger. A Builder takes a
 * BasicArchivesModule and a NetComponent, and build() refuses to proceed unless both are present.
 * The resulting component's initialize links the module's view provider and a NetComponent-backed
 * ApiService provider into the presenter factory, and that factory into the activity's members
 * injector. inject() then runs this injector on a given activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BasicArchivesModule;
import com.zallatix.wmxt.business.biz.modules.BasicArchivesModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.BasicArchivesContract;
import com.zallatix.wmxt.business.mvp.present.BasicArchivesPresenter;
import com.zallatix.wmxt.business.mvp.present.BasicArchivesPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.BasicArchivesActivity;
import com.zallatix.wmxt.ui.user.BasicArchivesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBasicArchivesComponent implements BasicArchivesComponent {
  private Provider<BasicArchivesContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<BasicArchivesPresenter> basicArchivesPresenterProvider;

  private MembersInjector<BasicArchivesActivity> basicArchivesActivityMembersInjector;

  private DaggerBasicArchivesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory and members injector are built from the provider fields assigned just
   * before them, so those earlier assignments must come first or the later ones would capture
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        BasicArchivesModule_ProvideBusLineContractFactory.create(builder.basicArchivesModule);

    // Captures the builder's NetComponent in a final field at initialization. Replacing it on the
    // builder afterwards changes only components built later.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the view provider and the ApiService provider; each presenter obtained from it
    // draws both through these providers.
    this.basicArchivesPresenterProvider =
        BasicArchivesPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.basicArchivesActivityMembersInjector =
        BasicArchivesActivity_MembersInjector.create(basicArchivesPresenterProvider);
  }

  @Override
  public void inject(BasicArchivesActivity basicArchivesActivity) {
    basicArchivesActivityMembersInjector.injectMembers(basicArchivesActivity);
  }

  public static final class Builder {
    private BasicArchivesModule basicArchivesModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * For example, a builder given only basicArchivesModule(...) fails here with
     * IllegalStateException naming NetComponent, and no component is constructed.
     */
    public BasicArchivesComponent build() {
      if (basicArchivesModule == null) {
        throw new IllegalStateException(BasicArchivesModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBasicArchivesComponent(this);
    }

    public Builder basicArchivesModule(BasicArchivesModule basicArchivesModule) {
      this.basicArchivesModule = Preconditions.checkNotNull(basicArchivesModule);
      return this;
    }

    /**
     * Null is rejected with NullPointerException at this call, so build() only ever sees a missing
     * part, never an explicit null.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
