/*
 * Hooks a MoreuserDetailActivity up to a MoreuserDetailPresenter. The presenter provider is built
 * from a MoreuserDetailContract.View provider (via the MoreuserDetailModule) and an ApiService
 * provider (via a NetComponent). The Builder holds both inputs until build(), which validates them
 * and constructs the component. initialize then creates the providers in the order their factories
 * require. Every inject() call reuses the same injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MoreuserDetailModule;
import com.zallatix.wmxt.business.biz.modules.MoreuserDetailModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.MoreuserDetailContract;
import com.zallatix.wmxt.business.mvp.present.MoreuserDetailPresenter;
import com.zallatix.wmxt.business.mvp.present.MoreuserDetailPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.MoreuserDetailActivity;
import com.zallatix.wmxt.ui.user.MoreuserDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMoreuserDetailComponent implements MoreuserDetailComponent {
  /**
   * Created from two upstream providers, so it is assigned third in initialize.
   */
  private Provider<MoreuserDetailPresenter> moreuserDetailPresenterProvider;

  private MembersInjector<MoreuserDetailActivity> moreuserDetailActivityMembersInjector;

  private Provider<MoreuserDetailContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerMoreuserDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called only from the constructor. Leaf providers come first because
   * MoreuserDetailPresenter_Factory.create stores the references it is given, and a null passed
   * there would stay null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        MoreuserDetailModule_ProvideBusLineContractFactory.create(builder.moreuserDetailModule);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Holds the Builder's NetComponent as it was at construction time.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Delegates to the NetComponent on every request rather than storing the result. A
            // null return is converted into NullPointerException with the message shown.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.moreuserDetailPresenterProvider =
        MoreuserDetailPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);

    this.moreuserDetailActivityMembersInjector =
        MoreuserDetailActivity_MembersInjector.create(moreuserDetailPresenterProvider);
  }

  /**
   * Performs member injection on the given MoreuserDetailActivity through the single injector
   * created in initialize.
   */
  @Override
  public void inject(MoreuserDetailActivity activity) {
    moreuserDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MoreuserDetailModule moreuserDetailModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either dependency is missing, checking the module first. If
     * neither setter was called, the message names MoreuserDetailModule. With both set, this
     * returns a new component.
     */
    public MoreuserDetailComponent build() {
      if (moreuserDetailModule == null) {
        throw new IllegalStateException(
            MoreuserDetailModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreuserDetailComponent(this);
    }

    /**
     * Null is rejected with NullPointerException, and the Builder is returned for chaining.
     */
    public Builder moreuserDetailModule(MoreuserDetailModule moreuserDetailModule) {
      this.moreuserDetailModule = Preconditions.checkNotNull(moreuserDetailModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
