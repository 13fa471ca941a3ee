/*
 * Builds the dependency chain for WaterCollectMoneyActivity. A Builder receives a
 * WaterCollectMoneyModule and a NetComponent, and construction turns them into providers. The
 * module supplies the WaterCollectMoneyContract view and the NetComponent supplies the ApiService.
 * Both feed the presenter provider, which the activity's members injector draws on during inject.
 * Every build call produces an independent component.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.WaterCollectMoneyModule;
import com.zallatix.wmxt.business.biz.modules.WaterCollectMoneyModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.WaterCollectMoneyContract;
import com.zallatix.wmxt.business.mvp.present.WaterCollectMoneyPresenter;
import com.zallatix.wmxt.business.mvp.present.WaterCollectMoneyPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.WaterCollectMoneyActivity;
import com.zallatix.wmxt.ui.user.WaterCollectMoneyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWaterCollectMoneyComponent implements WaterCollectMoneyComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<WaterCollectMoneyContract.View> provideBusLineContractProvider;

  private Provider<WaterCollectMoneyPresenter> waterCollectMoneyPresenterProvider;

  private MembersInjector<WaterCollectMoneyActivity> waterCollectMoneyActivityMembersInjector;

  private DaggerWaterCollectMoneyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: view and ApiService providers first, then the presenter
   * provider that takes them, then the injector that takes the presenter provider. Swapping any
   * later step above its inputs would hand a null provider onward. Called once from the
   * constructor, after build has verified both inputs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        WaterCollectMoneyModule_ProvideBusLineContractFactory.create(builder.waterCollectMoneyModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Stores the NetComponent reference at creation time; assigning a new one to the same
          // Builder later does not change this component.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Each get() asks the NetComponent again, with nothing cached at this level. A null
            // ApiService throws NullPointerException with this message, stopping it before it
            // reaches the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.waterCollectMoneyPresenterProvider =
        WaterCollectMoneyPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);
    this.waterCollectMoneyActivityMembersInjector =
        WaterCollectMoneyActivity_MembersInjector.create(waterCollectMoneyPresenterProvider);
  }

  /**
   * Sends the activity to the members injector, which sets its injected members from the presenter
   * provider.
   */
  @Override
  public void inject(WaterCollectMoneyActivity activity) {
    waterCollectMoneyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WaterCollectMoneyModule waterCollectMoneyModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first input left unset, with the module checked
     * before the NetComponent. For example, a Builder given only the module fails on the
     * NetComponent check.
     */
    public WaterCollectMoneyComponent build() {
      if (waterCollectMoneyModule == null) {
        throw new IllegalStateException(
            WaterCollectMoneyModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWaterCollectMoneyComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException. The last value passed wins, and the
     * Builder is returned for chaining.
     */
    public Builder waterCollectMoneyModule(WaterCollectMoneyModule waterCollectMoneyModule) {
      this.waterCollectMoneyModule = Preconditions.checkNotNull(waterCollectMoneyModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
