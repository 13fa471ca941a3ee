/*
 * Sets up dependency injection for a MsgFragment. A MsgModule provides the MsgContract.View, and a
 * NetComponent provides the ApiService. Both feed MsgPresenter_Factory, whose provider drives the
 * fragment's members injector. The Builder must receive both inputs before build(), and inject()
 * may then be called for any number of fragments with the same wiring.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MsgModule;
import com.zallatix.wmxt.business.biz.modules.MsgModule_ProvideMainContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MsgContract;
import com.zallatix.wmxt.business.mvp.present.MsgPresenter;
import com.zallatix.wmxt.business.mvp.present.MsgPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.MsgFragment;
import com.zallatix.wmxt.ui.fragment.MsgFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMsgComponent implements MsgComponent {
  /**
   * Assigned only after both providers it is created from are ready.
   */
  private Provider<MsgPresenter> msgPresenterProvider;

  private MembersInjector<MsgFragment> msgFragmentMembersInjector;

  private Provider<MsgContract.View> provideMainContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerMsgComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Ordering follows the dependency chain: view and ApiService providers, then the presenter
   * provider, then the injector. Reordering would pass null into a create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMainContractProvider = MsgModule_ProvideMainContractFactory.create(builder.msgModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Fixed when the Factory is created, so Builder changes made after build() do not reach
          // it.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Each get() queries the NetComponent anew. A null ApiService is caught here as
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.msgPresenterProvider =
        MsgPresenter_Factory.create(provideMainContractProvider, getApiServiceProvider);

    this.msgFragmentMembersInjector = MsgFragment_MembersInjector.create(msgPresenterProvider);
  }

  /**
   * The fragment parameter is named activity; the call simply forwards to the fragment injector.
   */
  @Override
  public void inject(MsgFragment activity) {
    msgFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MsgModule msgModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * If msgModule is missing, the message names MsgModule; if only netComponent is missing, it
     * names NetComponent.
     */
    public MsgComponent build() {
      if (msgModule == null) {
        throw new IllegalStateException(MsgModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgComponent(this);
    }

    /**
     * Throws NullPointerException for null and returns this Builder for chaining.
     */
    public Builder msgModule(MsgModule msgModule) {
      this.msgModule = Preconditions.checkNotNull(msgModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
