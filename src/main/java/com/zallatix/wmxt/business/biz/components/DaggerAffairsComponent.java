/*
 * Supplies AffairsFragment with its presenter through Dagger. The builder gathers an AffairsModule
 * and a NetComponent, and build() refuses to continue without both. initialize() wires the
 * providers so the module's view and the NetComponent's ApiService flow into the presenter
 * factory, whose provider backs the fragment's members injector, which inject() uses.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AffairsModule;
import com.zallatix.wmxt.business.biz.modules.AffairsModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AffairsContract;
import com.zallatix.wmxt.business.mvp.present.AffairsPresenter;
import com.zallatix.wmxt.business.mvp.present.AffairsPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.AffairsFragment;
import com.zallatix.wmxt.ui.fragment.AffairsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAffairsComponent implements AffairsComponent {
  private Provider<AffairsContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AffairsPresenter> affairsPresenterProvider;

  private MembersInjector<AffairsFragment> affairsFragmentMembersInjector;

  private DaggerAffairsComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Assigned before the presenter factory, since that factory is handed this provider reference
    // and a later assignment would leave it holding null.
    this.provideBusLineContractProvider = AffairsModule_ProvideBusLineContractFactory.create(builder.affairsModule);

    // Wraps the NetComponent as a Provider. The field copies the builder's value, so this provider
    // is not affected by later calls on the builder.
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final NetComponent netComponent = builder.netComponent;

      @Override
      public ApiService get() {  
        // Each get() asks the NetComponent again. A null ApiService throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };;

    this.affairsPresenterProvider = AffairsPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.affairsFragmentMembersInjector = AffairsFragment_MembersInjector.create(affairsPresenterProvider);
  }

  @Override
  public void inject(AffairsFragment fragment) {  
    affairsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private AffairsModule affairsModule;
  
    private Builder() {
    }
  
    /**
     * The AffairsModule is tested first, so a builder missing both parts reports the module. Both
     * must be set before a component is created.
     */
    public AffairsComponent build() {
      if (affairsModule == null) {
        throw new IllegalStateException(AffairsModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAffairsComponent(this);
    }
  
    public Builder affairsModule(AffairsModule affairsModule) {
      // Null fails here with NullPointerException, and a repeat call overwrites the earlier
      // module.
      this.affairsModule = Preconditions.checkNotNull(affairsModule);
      return this;
    }
  
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  
  }
}
