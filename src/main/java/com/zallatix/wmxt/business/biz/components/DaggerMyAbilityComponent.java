/*
 * Provides a MyAbilityActivity with a MyAbilityPreseter built from two Dagger providers. One
 * supplies the MyAbilityContract.View from a MyAbilityModule, and the other draws the ApiService
 * from a NetComponent. The Builder enforces that both are set, and build() then runs initialize
 * once to link providers to the presenter factory and the activity injector. inject() reuses that
 * wiring for each activity and changes no state.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MyAbilityModule;
import com.zallatix.wmxt.business.biz.modules.MyAbilityModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MyAbilityContract;
import com.zallatix.wmxt.business.mvp.present.MyAbilityPreseter;
import com.zallatix.wmxt.business.mvp.present.MyAbilityPreseter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.MyAbilityActivity;
import com.zallatix.wmxt.ui.user.MyAbilityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyAbilityComponent implements MyAbilityComponent {
  /**
   * Built from the view provider and the ApiService provider, and then passed to the activity
   * injector.
   */
  private Provider<MyAbilityPreseter> myAbilityPreseterProvider;

  private MembersInjector<MyAbilityActivity> myAbilityActivityMembersInjector;

  private Provider<MyAbilityContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerMyAbilityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider objects passed in. The view and ApiService providers
   * must therefore exist before MyAbilityPreseter_Factory.create, and that must precede the
   * injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        MyAbilityModule_ProvideBusLineContractFactory.create(builder.myAbilityModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Read from the Builder when this Factory is constructed; later Builder edits are not
          // seen.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // No result is stored between calls. Each get() asks the NetComponent, and a null
            // answer becomes NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myAbilityPreseterProvider =
        MyAbilityPreseter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.myAbilityActivityMembersInjector =
        MyAbilityActivity_MembersInjector.create(myAbilityPreseterProvider);
  }

  /**
   * Hands the activity to the injector built around myAbilityPreseterProvider.
   */
  @Override
  public void inject(MyAbilityActivity activity) {
    myAbilityActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyAbilityModule myAbilityModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Example: an untouched Builder fails here with IllegalStateException naming MyAbilityModule,
     * since the module is checked before the NetComponent.
     */
    public MyAbilityComponent build() {
      if (myAbilityModule == null) {
        throw new IllegalStateException(MyAbilityModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAbilityComponent(this);
    }

    /**
     * Null is refused at once with NullPointerException, so build() only catches setters that were
     * never called.
     */
    public Builder myAbilityModule(MyAbilityModule myAbilityModule) {
      this.myAbilityModule = Preconditions.checkNotNull(myAbilityModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
