/*
 * Builds the Dagger graph that injects AutoRecordActivity. The Builder takes an AutoRecordModule
 * and a NetComponent, and build() verifies both. initialize() creates providers in dependency
 * order: the module's view and the NetComponent's ApiService into the presenter factory, then that
 * presenter provider into the members injector. inject() passes the activity to the injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AutoRecordModule;
import com.zallatix.wmxt.business.biz.modules.AutoRecordModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AutoRecordContract;
import com.zallatix.wmxt.business.mvp.present.AutoRecordPresenter;
import com.zallatix.wmxt.business.mvp.present.AutoRecordPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AutoRecordActivity;
import com.zallatix.wmxt.ui.user.AutoRecordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAutoRecordComponent implements AutoRecordComponent {
  private Provider<AutoRecordContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AutoRecordPresenter> autoRecordPresenterProvider;

  private MembersInjector<AutoRecordActivity> autoRecordActivityMembersInjector;

  private DaggerAutoRecordComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Must be assigned before the presenter factory, which receives this provider reference and
    // would otherwise capture null.
    this.provideBusLineContractProvider = AutoRecordModule_ProvideBusLineContractFactory.create(builder.autoRecordModule);

    // Adapts the NetComponent to a Provider. It holds a copy taken from the builder, so changes to
    // the builder after build() do not reach it.
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final NetComponent netComponent = builder.netComponent;

      @Override
      public ApiService get() {  
        // getApiService() is called on every get(). A null result turns into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };;

    this.autoRecordPresenterProvider = AutoRecordPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.autoRecordActivityMembersInjector = AutoRecordActivity_MembersInjector.create(autoRecordPresenterProvider);
  }

  @Override
  public void inject(AutoRecordActivity activity) {  
    autoRecordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private AutoRecordModule autoRecordModule;
  
    private Builder() {
    }
  
    /**
     * The module is tested before the NetComponent, so if neither was given, the error names
     * AutoRecordModule. Both must be present for a component to be made.
     */
    public AutoRecordComponent build() {
      if (autoRecordModule == null) {
        throw new IllegalStateException(AutoRecordModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAutoRecordComponent(this);
    }
  
    public Builder autoRecordModule(AutoRecordModule autoRecordModule) {
      // Null throws immediately rather than at build(). Calling twice keeps the second module.
      this.autoRecordModule = Preconditions.checkNotNull(autoRecordModule);
      return this;
    }
  
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  
  }
}
