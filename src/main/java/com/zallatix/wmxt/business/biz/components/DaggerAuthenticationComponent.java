/*
 * Gives AuthenticationActivity its presenter through Dagger. The Builder collects an
 * AuthenticationModule and a NetComponent, and build() requires both. initialize() links the
 * providers in dependency order: the module's view and the NetComponent's ApiService feed the
 * presenter factory, whose provider is handed to the members injector. inject() then applies that
 * injector to a given activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AuthenticationModule;
import com.zallatix.wmxt.business.biz.modules.AuthenticationModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.AuthenticationContract;
import com.zallatix.wmxt.business.mvp.present.AuthenticationPresenter;
import com.zallatix.wmxt.business.mvp.present.AuthenticationPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.AuthenticationActivity;
import com.zallatix.wmxt.ui.user.AuthenticationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAuthenticationComponent implements AuthenticationComponent {
  private Provider<AuthenticationContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AuthenticationPresenter> authenticationPresenterProvider;

  private MembersInjector<AuthenticationActivity> authenticationActivityMembersInjector;

  private DaggerAuthenticationComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // This comes before the presenter factory because that factory captures this provider
    // reference, and swapping the order would hand it null.
    this.provideBusLineContractProvider = AuthenticationModule_ProvideBusLineContractFactory.create(builder.authenticationModule);

    // Exposes the NetComponent's ApiService as a Provider. The NetComponent is copied into this
    // field during initialize, so later builder calls cannot change which NetComponent is used.
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final NetComponent netComponent = builder.netComponent;

      @Override
      public ApiService get() {  
        // A new call to getApiService() happens on each get(). A null ApiService raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };;

    this.authenticationPresenterProvider = AuthenticationPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.authenticationActivityMembersInjector = AuthenticationActivity_MembersInjector.create(authenticationPresenterProvider);
  }

  @Override
  public void inject(AuthenticationActivity activity) {  
    authenticationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private AuthenticationModule authenticationModule;
  
    private Builder() {
    }
  
    /**
     * The AuthenticationModule is checked first, so a builder lacking both parts reports the
     * module in its IllegalStateException. Nothing is constructed unless both are set.
     */
    public AuthenticationComponent build() {
      if (authenticationModule == null) {
        throw new IllegalStateException(AuthenticationModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthenticationComponent(this);
    }
  
    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      // Null is refused at once with NullPointerException, so build() can only find the field
      // never set. The last call wins.
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }
  
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  
  }
}
