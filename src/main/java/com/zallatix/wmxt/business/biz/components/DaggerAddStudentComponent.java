/*
 * Builds the Dagger object graph for AddStudentActivity from an AddStudentModule and a
 * NetComponent. The builder collects and checks both parts. initialize() then links providers in a
 * fixed chain: view and ApiService into the presenter factory, presenter provider into the members
 * injector. inject() runs that injector on an activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AddStudentModule;
import com.zallatix.wmxt.business.biz.modules.AddStudentModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AddStudentContract;
import com.zallatix.wmxt.business.mvp.present.AddStudentPresenter;
import com.zallatix.wmxt.business.mvp.present.AddStudentPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AddStudentActivity;
import com.zallatix.wmxt.ui.user.AddStudentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAddStudentComponent implements AddStudentComponent {
  private Provider<AddStudentContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AddStudentPresenter> addStudentPresenterProvider;

  private MembersInjector<AddStudentActivity> addStudentActivityMembersInjector;

  private DaggerAddStudentComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // This must precede the presenter factory, which captures the provider reference as it stands
    // when create() is called.
    this.provideBusLineContractProvider = AddStudentModule_ProvideBusLineContractFactory.create(builder.addStudentModule);

    // Holds its own copy of the NetComponent taken from the builder. Later changes to the builder
    // therefore do not reach this provider.
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final NetComponent netComponent = builder.netComponent;

      @Override
      public ApiService get() {  
        // The ApiService is fetched anew on each get(). A null from the NetComponent stops here as
        // a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };;

    this.addStudentPresenterProvider = AddStudentPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.addStudentActivityMembersInjector = AddStudentActivity_MembersInjector.create(addStudentPresenterProvider);
  }

  @Override
  public void inject(AddStudentActivity activity) {  
    addStudentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private AddStudentModule addStudentModule;
  
    private Builder() {
    }
  
    /**
     * Checks run in order, module first and then NetComponent, so with both missing the
     * IllegalStateException names AddStudentModule. Only a fully set builder reaches the private
     * constructor.
     */
    public AddStudentComponent build() {
      if (addStudentModule == null) {
        throw new IllegalStateException(AddStudentModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddStudentComponent(this);
    }
  
    public Builder addStudentModule(AddStudentModule addStudentModule) {
      // Passing null throws immediately rather than at build(). Repeated calls keep only the last
      // module.
      this.addStudentModule = Preconditions.checkNotNull(addStudentModule);
      return this;
    }
  
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  
  }
}
