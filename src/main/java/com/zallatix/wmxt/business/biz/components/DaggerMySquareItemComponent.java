/*
 * Supplies MySquareItemFragment with a MySquareItemPresenter built from Dagger providers. A caller
 * chains builder(), mySquareItemModule(), netComponent() and build(), and the constructor then
 * runs initialize(). That method turns the module into a view-contract provider, wraps
 * NetComponent.getApiService() as an ApiService provider, feeds both into the presenter factory
 * and hands the result to the fragment's members injector. inject() uses this chain for any
 * fragment passed in.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MySquareItemModule;
import com.zallatix.wmxt.business.biz.modules.MySquareItemModule_ProvideForgetPsdContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MySquareItemContract;
import com.zallatix.wmxt.business.mvp.present.MySquareItemPresenter;
import com.zallatix.wmxt.business.mvp.present.MySquareItemPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.MySquareItemFragment;
import com.zallatix.wmxt.ui.fragment.MySquareItemFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerMySquareItemComponent implements MySquareItemComponent {
  private Provider<MySquareItemContract.View> provideForgetPsdContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MySquareItemPresenter> mySquareItemPresenterProvider;

  private MembersInjector<MySquareItemFragment> mySquareItemFragmentMembersInjector;

  private DaggerMySquareItemComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module and NetComponent are read from the builder only here, so a Builder changed after
   * build() does not affect this component.
   */
  private void initialize(final Builder builder) {

    this.provideForgetPsdContractProvider =
        MySquareItemModule_ProvideForgetPsdContractFactory.create(builder.mySquareItemModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Holding the NetComponent in a final field of the anonymous factory keeps the provider
          // independent of the builder after construction.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Nothing is cached here: each get() asks NetComponent again, and a null return fails
            // with NullPointerException.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter factory receives both providers as objects, so they must be assigned before
    // this line or it would receive null.
    this.mySquareItemPresenterProvider =
        MySquareItemPresenter_Factory.create(
            provideForgetPsdContractProvider, getApiServiceProvider);

    this.mySquareItemFragmentMembersInjector =
        MySquareItemFragment_MembersInjector.create(mySquareItemPresenterProvider);
  }

  @Override
  public void inject(MySquareItemFragment fragment) {
    mySquareItemFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MySquareItemModule mySquareItemModule;

    private NetComponent netComponent;

    /**
     * Private so that instances come only from builder().
     */
    private Builder() {}

    /**
     * Checks the module before NetComponent, so when both are missing the message names the
     * module.
     */
    public MySquareItemComponent build() {
      if (mySquareItemModule == null) {
        throw new IllegalStateException(
            MySquareItemModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMySquareItemComponent(this);
    }

    public Builder mySquareItemModule(MySquareItemModule mySquareItemModule) {
      this.mySquareItemModule = Preconditions.checkNotNull(mySquareItemModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
