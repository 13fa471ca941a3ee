/*
 * Connects MyGjkListActivity to a MyGjkListPresenter through Dagger providers. The Builder
 * collects a MyGjkListModule and a NetComponent, build() validates them, and the constructor runs
 * initialize(). That method builds a chain: the module's view-contract provider and an ApiService
 * provider go into the presenter factory, and that presenter provider goes into the activity's
 * members injector. After build(), inject() is the only operation, and it reuses this chain on
 * each call.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MyGjkListModule;
import com.zallatix.wmxt.business.biz.modules.MyGjkListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MyGjkListContract;
import com.zallatix.wmxt.business.mvp.present.MyGjkListPresenter;
import com.zallatix.wmxt.business.mvp.present.MyGjkListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjk.MyGjkListActivity;
import com.zallatix.wmxt.ui.gjk.MyGjkListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerMyGjkListComponent implements MyGjkListComponent {
  private Provider<MyGjkListContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyGjkListPresenter> myGjkListPresenterProvider;

  private MembersInjector<MyGjkListActivity> myGjkListActivityMembersInjector;

  private DaggerMyGjkListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run top to bottom because each factory keeps the provider fields already set. The
   * injector depends on the presenter provider, which depends on the two providers before it.
   */
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        MyGjkListModule_ProvideBusLineContractFactory.create(builder.myGjkListModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Fetches the service from NetComponent on each call and caches nothing here; a null
            // return throws NullPointerException with this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myGjkListPresenterProvider =
        MyGjkListPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    this.myGjkListActivityMembersInjector =
        MyGjkListActivity_MembersInjector.create(myGjkListPresenterProvider);
  }

  @Override
  public void inject(MyGjkListActivity activity) {
    myGjkListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyGjkListModule myGjkListModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked before NetComponent, so when both are missing the message names the
     * module.
     */
    public MyGjkListComponent build() {
      if (myGjkListModule == null) {
        throw new IllegalStateException(MyGjkListModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyGjkListComponent(this);
    }

    public Builder myGjkListModule(MyGjkListModule myGjkListModule) {
      // Null is rejected at once with a NullPointerException, so build() only fails for a module
      // that was never set.
      this.myGjkListModule = Preconditions.checkNotNull(myGjkListModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
