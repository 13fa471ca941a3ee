/*
 * Builds the Dagger object graph for AddPatientActivity. The builder takes an AddPatientModule and
 * a NetComponent. initialize() chains providers: the module's view and the NetComponent's
 * ApiService feed the presenter factory, and its provider feeds the members injector. Callers call
 * build() once, then inject() to fill the activity's injected members.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AddPatientModule;
import com.zallatix.wmxt.business.biz.modules.AddPatientModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AddPatientContract;
import com.zallatix.wmxt.business.mvp.present.AddPatientPresenter;
import com.zallatix.wmxt.business.mvp.present.AddPatientPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AddPatientActivity;
import com.zallatix.wmxt.ui.user.AddPatientActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAddPatientComponent implements AddPatientComponent {
  private Provider<AddPatientContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AddPatientPresenter> addPatientPresenterProvider;

  private MembersInjector<AddPatientActivity> addPatientActivityMembersInjector;

  private DaggerAddPatientComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // This assignment must come first, because the presenter factory below receives this provider
    // reference and would get null if the order changed.
    this.provideBusLineContractProvider = AddPatientModule_ProvideBusLineContractFactory.create(builder.addPatientModule);

    // Adapts the NetComponent to a Provider. The component is copied into this field, so giving
    // the Builder another NetComponent after build() leaves this instance unchanged.
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final NetComponent netComponent = builder.netComponent;

      @Override
      public ApiService get() {  
        // getApiService() is called again on each get(). A null result throws NullPointerException
        // with this message instead of reaching the presenter.
        return Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };;

    this.addPatientPresenterProvider = AddPatientPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.addPatientActivityMembersInjector = AddPatientActivity_MembersInjector.create(addPatientPresenterProvider);
  }

  @Override
  public void inject(AddPatientActivity activity) {  
    addPatientActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private AddPatientModule addPatientModule;
  
    private Builder() {
    }
  
    /**
     * The module is checked before the NetComponent, so a builder with neither set fails naming
     * AddPatientModule. No component exists unless both were supplied.
     */
    public AddPatientComponent build() {
      if (addPatientModule == null) {
        throw new IllegalStateException(AddPatientModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddPatientComponent(this);
    }
  
    public Builder addPatientModule(AddPatientModule addPatientModule) {
      // Null is rejected at once, so build() only ever sees this field unset, never cleared. A
      // second call replaces the earlier module.
      this.addPatientModule = Preconditions.checkNotNull(addPatientModule);
      return this;
    }
  
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  
  }
}
