/*
 * Builds the object graph for NumbericDetailActivity. A NumbericDetailModule and a NetComponent
 * set on the Builder become, in initialize, a view provider and an ApiService provider. The
 * presenter factory combines these two, and the members injector consumes the result. A component
 * exists only after build has confirmed both inputs, and inject may then be called for each
 * activity instance.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NumbericDetailModule;
import com.zallatix.wmxt.business.biz.modules.NumbericDetailModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.NumbericDetailContract;
import com.zallatix.wmxt.business.mvp.present.NumbericDetailPresenter;
import com.zallatix.wmxt.business.mvp.present.NumbericDetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.NumbericDetailActivity;
import com.zallatix.wmxt.ui.user.NumbericDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**注意：该文件为自动创建的，
 *
 */
public final class DaggerNumbericDetailComponent implements NumbericDetailComponent {
  private Provider<NumbericDetailContract.View> provideBusLineContractProvider;
  private Provider<NumbericDetailPresenter> numbericDetailPresenterProvider;
  /**
   * Backed by the anonymous factory in initialize, which defers to the NetComponent on each
   * request.
   */
  private Provider<ApiService> getApiServiceProvider;
  private MembersInjector<NumbericDetailActivity> numbericDetailActivityMembersInjector;

  private DaggerNumbericDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a separate, empty Builder; build must follow the setters.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        NumbericDetailModule_ProvideBusLineContractFactory.create(builder.numbericDetailModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Preconditions.checkNotNull turns a null ApiService from the NetComponent into a
            // NullPointerException with this message, at the moment a presenter is requested.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.numbericDetailPresenterProvider =
        NumbericDetailPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    // Assigned last since it consumes the presenter provider; inject relies on this field alone.
    this.numbericDetailActivityMembersInjector =
        NumbericDetailActivity_MembersInjector.create(numbericDetailPresenterProvider);
  }

  @Override
  public void inject(NumbericDetailActivity numbericDetailActivity) {
    numbericDetailActivityMembersInjector.injectMembers(numbericDetailActivity);
  }

  public static final class Builder {
    private NumbericDetailModule numbericDetailModule;
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * For example, builder().netComponent(n).build() throws IllegalStateException naming
     * NumbericDetailModule, because that field is checked first; with both set it returns a new
     * component on each call.
     */
    public NumbericDetailComponent build() {
      if (numbericDetailModule == null) {
        throw new IllegalStateException(NumbericDetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNumbericDetailComponent(this);
    }

    public Builder numbericDetailModule(NumbericDetailModule numbericDetailModule) {
      this.numbericDetailModule = Preconditions.checkNotNull(numbericDetailModule);
      return this;
    }

    /**
     * Null throws NullPointerException immediately rather than at build.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
