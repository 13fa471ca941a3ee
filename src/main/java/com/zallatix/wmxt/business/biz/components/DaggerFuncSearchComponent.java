package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FuncSearchModule;
import com.zallatix.wmxt.business.biz.modules.FuncSearchModule_ProvideFuncSearchContractFactory;
import com.zallatix.wmxt.business.mvp.contract.FuncSearchContract;
import com.zallatix.wmxt.business.mvp.present.FuncSearchPresenter;
import com.zallatix.wmxt.business.mvp.present.FuncSearchPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.main.FuncSearchActivity;
import com.zallatix.wmxt.ui.main.FuncSearchActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFuncSearchComponent implements FuncSearchComponent {
  private MembersInjector<FuncSearchActivity> funcSearchActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<FuncSearchContract.View> provideFuncSearchContractProvider;

  private Provider<FuncSearchPresenter> funcSearchPresenterProvider;

  private DaggerFuncSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideFuncSearchContractProvider =
        FuncSearchModule_ProvideFuncSearchContractFactory.create(builder.funcSearchModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Captured once at adapter creation from the builder, which build() has already checked
          // is non-null.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Each get() re-queries the NetComponent; a null result throws NullPointerException
            // with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Relies on the two providers above already being set, as their current references are passed
    // into the factory.
    this.funcSearchPresenterProvider =
        FuncSearchPresenter_Factory.create(provideFuncSearchContractProvider, getApiServiceProvider);

    // Depends on the presenter provider, so it is assigned last.
    this.funcSearchActivityMembersInjector =
        FuncSearchActivity_MembersInjector.create(funcSearchPresenterProvider);
  }

  @Override
  public void inject(FuncSearchActivity funcSearchActivity) {
    funcSearchActivityMembersInjector.injectMembers(funcSearchActivity);
  }

  public static final class Builder {
    private FuncSearchModule funcSearchModule;

    private NetComponent netComponent;

    private Builder() {}

    public FuncSearchComponent build() {
      if (funcSearchModule == null) {
        throw new IllegalStateException(FuncSearchModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFuncSearchComponent(this);
    }

    /**
     * checkNotNull rejects null right away with a NullPointerException, so build() only sees a
     * missing module when this setter was never called.
     */
    public Builder funcSearchModule(FuncSearchModule funcSearchModule) {
      this.funcSearchModule = Preconditions.checkNotNull(funcSearchModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
