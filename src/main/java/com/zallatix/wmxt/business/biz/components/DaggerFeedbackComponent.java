/*
 * Wires a FeedbackActivity to its presenter. The Builder collects a FeedbackModule and a
 * NetComponent, and build() checks both before the constructor links them into a chain of
 * providers. The view provider and the ApiService provider feed the presenter provider, which
 * feeds the members injector that inject() uses. The ApiService is fetched from the NetComponent
 * on demand rather than stored here.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FeedbackModule;
import com.zallatix.wmxt.business.biz.modules.FeedbackModule_ProvideFeedbackContractFactory;
import com.zallatix.wmxt.business.mvp.contract.FeedbackContract;
import com.zallatix.wmxt.business.mvp.present.FeedbackPresenter;
import com.zallatix.wmxt.business.mvp.present.FeedbackPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.FeedbackActivity;
import com.zallatix.wmxt.ui.user.FeedbackActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FeedbackActivity with a FeedbackPresenter. Instances are created only by
 * Builder.build().
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<FeedbackContract.View> provideFeedbackContractProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideFeedbackContractProvider =
        FeedbackModule_ProvideFeedbackContractFactory.create(builder.feedbackModule);
    // The NetComponent is copied from the builder once, when this component is constructed, so
    // later setter calls on the same Builder do not reach it. Each get() calls getApiService
    // again, and a null result becomes a NullPointerException with this message.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // This provider needs both providers assigned above, and the injector below needs this one, so
    // the assignment order must stay.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(provideFeedbackContractProvider, getApiServiceProvider);
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private NetComponent netComponent;

    private Builder() {}

    public FeedbackComponent build() {
      // The module is checked first, so with neither value set only the module is reported.
      // build() does not clear the builder, so a second call gives another component sharing the
      // same module and NetComponent.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
