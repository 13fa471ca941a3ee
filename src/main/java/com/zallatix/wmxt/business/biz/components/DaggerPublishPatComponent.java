/*
 * Builds a PublishPatPresenter and injects it into a PublishPatActivity. A Builder from builder()
 * must receive a PublishPatModule and a NetComponent before build() succeeds. The private
 * constructor then runs initialize once. initialize links the module's view provider and an
 * ApiService from the NetComponent into the presenter factory, and links that factory into the
 * members injector. After that, inject can be called for any number of activities, and every call
 * shares that one provider chain.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.PublishPatModule;
import com.zallatix.wmxt.business.biz.modules.PublishPatModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.PublishPatContract;
import com.zallatix.wmxt.business.mvp.present.PublishPatPresenter;
import com.zallatix.wmxt.business.mvp.present.PublishPatPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.PublishPatActivity;
import com.zallatix.wmxt.ui.user.PublishPatActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishPatComponent implements PublishPatComponent {
  private Provider<PublishPatPresenter> publishPatPresenterProvider;

  private Provider<PublishPatContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<PublishPatActivity> publishPatActivityMembersInjector;

  private DaggerPublishPatComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The view provider and the ApiService provider must both exist before
    // PublishPatPresenter_Factory.create reads them. The presenter provider in turn must exist
    // before the members injector is built from it.
    this.provideBusLineContractProvider =
        PublishPatModule_ProvideBusLineContractFactory.create(builder.publishPatModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The field is read from the builder when initialize runs, so later changes to the
          // builder do not reach this component.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Each get() asks the NetComponent for its ApiService again. A null answer throws a
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.publishPatPresenterProvider =
        PublishPatPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.publishPatActivityMembersInjector =
        PublishPatActivity_MembersInjector.create(publishPatPresenterProvider);
  }

  @Override
  public void inject(PublishPatActivity activity) {
    publishPatActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublishPatModule publishPatModule;

    private NetComponent netComponent;

    private Builder() {}

    public PublishPatComponent build() {
      // A missing part throws an IllegalStateException whose message starts with that type's
      // canonical name, for example PublishPatModule's full name followed by " must be set".
      if (publishPatModule == null) {
        throw new IllegalStateException(PublishPatModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublishPatComponent(this);
    }

    public Builder publishPatModule(PublishPatModule publishPatModule) {
      // Null fails here with a NullPointerException. If the setter is called twice, the last
      // module given is the one used.
      this.publishPatModule = Preconditions.checkNotNull(publishPatModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
