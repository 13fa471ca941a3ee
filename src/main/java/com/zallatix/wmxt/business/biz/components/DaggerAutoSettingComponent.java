/*
 * Supplies AutoSettingActivity with its presenter through a Dagger component. The Builder gathers
 * an AutoSettingModule and a NetComponent, and build() rejects a builder missing either.
 * initialize() wires providers so the module's contract view and the NetComponent's ApiService go
 * into the presenter factory, and the presenter provider goes into the members injector that
 * inject() uses on the activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AutoSettingModule;
import com.zallatix.wmxt.business.biz.modules.AutoSettingModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AutoSettingContract;
import com.zallatix.wmxt.business.mvp.present.AutoSettingPresenter;
import com.zallatix.wmxt.business.mvp.present.AutoSettingPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AutoSettingActivity;
import com.zallatix.wmxt.ui.user.AutoSettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAutoSettingComponent implements AutoSettingComponent {
  private Provider<AutoSettingContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AutoSettingPresenter> autoSettingPresenterProvider;

  private MembersInjector<AutoSettingActivity> autoSettingActivityMembersInjector;

  private DaggerAutoSettingComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // This assignment must come before the presenter factory, because that factory receives this
    // provider reference and would capture null if reordered.
    this.provideBusLineContractProvider = AutoSettingModule_ProvideBusLineContractFactory.create(builder.autoSettingModule);

    // Wraps the NetComponent as an ApiService provider. The NetComponent is copied into this
    // field, so setting another one on the builder after build() does not affect this component.
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final NetComponent netComponent = builder.netComponent;

      @Override
      public ApiService get() {  
        // The NetComponent is asked for the ApiService on each get(). A null answer fails here
        // with NullPointerException and this message.
        return Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };;

    this.autoSettingPresenterProvider = AutoSettingPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.autoSettingActivityMembersInjector = AutoSettingActivity_MembersInjector.create(autoSettingPresenterProvider);
  }

  @Override
  public void inject(AutoSettingActivity activity) {  
    autoSettingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private AutoSettingModule autoSettingModule;
  
    private Builder() {
    }
  
    /**
     * AutoSettingModule is checked before NetComponent, so with both unset, the
     * IllegalStateException names the module. Only a builder with both parts produces a component.
     */
    public AutoSettingComponent build() {
      if (autoSettingModule == null) {
        throw new IllegalStateException(AutoSettingModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAutoSettingComponent(this);
    }
  
    public Builder autoSettingModule(AutoSettingModule autoSettingModule) {
      // Null is rejected here with NullPointerException, and a later call replaces the module set
      // before.
      this.autoSettingModule = Preconditions.checkNotNull(autoSettingModule);
      return this;
    }
  
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  
  }
}
