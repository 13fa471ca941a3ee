/*
 * Wires WMXTMainActivity to its presenter. The Builder must receive a MainModule and a
 * NetComponent before build(), which rejects either one if it is missing. initialize() chains the
 * providers: view and ApiService into the presenter provider, then the presenter provider into the
 * members injector. inject() only delegates to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MainModule;
import com.zallatix.wmxt.business.biz.modules.MainModule_ProvideMainContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MainContract;
import com.zallatix.wmxt.business.mvp.present.MainPresenter;
import com.zallatix.wmxt.business.mvp.present.MainPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.WMXTMainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WMXTMainActivity with a MainPresenter. Instances are created only by
 * Builder.build().
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MainContract.View> provideMainContractProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<WMXTMainActivity> wMXTMainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMainContractProvider =
        MainModule_ProvideMainContractFactory.create(builder.mainModule);
    // The NetComponent reference is taken from the builder when this component is built. Every
    // get() asks it for the ApiService again and throws a NullPointerException with this message
    // if the answer is null.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Depends on the two providers set just above, and the injector depends on it, so this
    // sequence cannot be reordered.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(provideMainContractProvider, getApiServiceProvider);
    this.wMXTMainActivityMembersInjector =
        WMXTMainActivity_MembersInjector.create(mainPresenterProvider);
  }

  /**
   * The injector already exists here, because the only constructor runs initialize() before
   * returning.
   */
  @Override
  public void inject(WMXTMainActivity mainActivity) {
    wMXTMainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private NetComponent netComponent;

    private Builder() {}

    public MainComponent build() {
      // With both values missing, only the module message is thrown, since this check comes first.
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
