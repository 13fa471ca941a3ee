/*
 * Builds the object graph that fills a CloseAutoActivity. A Builder collects a CloseAutoModule and
 * a NetComponent, and build() checks that both are present. The private constructor then wires
 * four providers in a fixed order. The module supplies the view, the NetComponent supplies the
 * ApiService, and both feed the presenter factory. The presenter provider feeds the members
 * injector that inject() runs on the activity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CloseAutoModule;
import com.zallatix.wmxt.business.biz.modules.CloseAutoModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.CloseAutoContract;
import com.zallatix.wmxt.business.mvp.present.CloseAutoPresenter;
import com.zallatix.wmxt.business.mvp.present.CloseAutoPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.CloseAutoActivity;
import com.zallatix.wmxt.ui.user.CloseAutoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCloseAutoComponent implements CloseAutoComponent {
  private Provider<CloseAutoContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<CloseAutoPresenter> closeAutoPresenterProvider;

  private MembersInjector<CloseAutoActivity> closeAutoActivityMembersInjector;

  private DaggerCloseAutoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        CloseAutoModule_ProvideBusLineContractFactory.create(builder.closeAutoModule);

    // Copies builder.netComponent once into a final field, so calling the setter again on the same
    // Builder later does not change this component. Each get() asks the NetComponent again and
    // turns a null result into a NullPointerException carrying the message below.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after the two assignments above, because create receives their current field
    // values. Moved earlier, it would receive null providers.
    this.closeAutoPresenterProvider =
        CloseAutoPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    this.closeAutoActivityMembersInjector =
        CloseAutoActivity_MembersInjector.create(closeAutoPresenterProvider);
  }

  @Override
  public void inject(CloseAutoActivity closeAutoActivity) {
    closeAutoActivityMembersInjector.injectMembers(closeAutoActivity);
  }

  public static final class Builder {
    private CloseAutoModule closeAutoModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so initialize never sees a null module or NetComponent.
     * Calling build() twice gives two components that share the same module and NetComponent
     * instances.
     */
    public CloseAutoComponent build() {
      if (closeAutoModule == null) {
        throw new IllegalStateException(CloseAutoModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCloseAutoComponent(this);
    }

    public Builder closeAutoModule(CloseAutoModule closeAutoModule) {
      this.closeAutoModule = Preconditions.checkNotNull(closeAutoModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
