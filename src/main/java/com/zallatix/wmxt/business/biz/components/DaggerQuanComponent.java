/*
 * Builds a QuanPresenter and injects it into a QuanFragment. The order of use is builder(), set
 * both a QuanModule and a NetComponent, build(), then inject for each fragment. initialize runs
 * once from the constructor. It takes the view from the module through
 * provideForgetPsdContractProvider, takes the ApiService from the NetComponent, combines both in
 * the presenter factory, and wraps that factory in the fragment's members injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.QuanModule;
import com.zallatix.wmxt.business.biz.modules.QuanModule_ProvideForgetPsdContractFactory;
import com.zallatix.wmxt.business.mvp.contract.QuanContract;
import com.zallatix.wmxt.business.mvp.present.QuanPresenter;
import com.zallatix.wmxt.business.mvp.present.QuanPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.QuanFragment;
import com.zallatix.wmxt.ui.fragment.QuanFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQuanComponent implements QuanComponent {
  private Provider<QuanPresenter> quanPresenterProvider;

  private Provider<QuanContract.View> provideForgetPsdContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<QuanFragment> quanFragmentMembersInjector;

  private DaggerQuanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each assignment here is read by a later one, so the view and ApiService providers come first
    // and the members injector comes last.
    this.provideForgetPsdContractProvider =
        QuanModule_ProvideForgetPsdContractFactory.create(builder.quanModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The builder's NetComponent is read once when initialize runs. getApiService is called
          // afresh on each get(), and a null return throws a NullPointerException with this
          // message.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.quanPresenterProvider =
        QuanPresenter_Factory.create(provideForgetPsdContractProvider, getApiServiceProvider);
    this.quanFragmentMembersInjector =
        QuanFragment_MembersInjector.create(quanPresenterProvider);
  }

  @Override
  public void inject(QuanFragment activity) {
    // The parameter is a QuanFragment despite its name. It goes to the members injector built over
    // the presenter provider.
    quanFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private QuanModule quanModule;

    private NetComponent netComponent;

    private Builder() {}

    public QuanComponent build() {
      // With neither part set, only the QuanModule error is raised, because it is checked first.
      if (quanModule == null) {
        throw new IllegalStateException(QuanModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuanComponent(this);
    }

    public Builder quanModule(QuanModule quanModule) {
      // A null argument throws a NullPointerException at once, so build's null check only catches
      // a setter that was never called.
      this.quanModule = Preconditions.checkNotNull(quanModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
