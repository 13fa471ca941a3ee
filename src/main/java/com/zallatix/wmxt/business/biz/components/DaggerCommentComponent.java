/*
 * Wires a CommentActivty to its presenter. The caller sets a CommentModule and a NetComponent on
 * the Builder, then calls build(), which refuses to continue while either is absent. initialize
 * chains the providers from view and ApiService, to the presenter, to the members injector.
 * inject() is the only entry point afterwards.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CommentModule;
import com.zallatix.wmxt.business.biz.modules.CommentModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.CommentContract;
import com.zallatix.wmxt.business.mvp.present.CommentPresenter;
import com.zallatix.wmxt.business.mvp.present.CommentPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.CommentActivty;
import com.zallatix.wmxt.ui.user.CommentActivty_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCommentComponent implements CommentComponent {
  private Provider<CommentContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<CommentPresenter> commentPresenterProvider;

  private MembersInjector<CommentActivty> commentActivtyMembersInjector;

  private DaggerCommentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideBusLineContractProvider =
        CommentModule_ProvideBusLineContractFactory.create(builder.commentModule);

    // The NetComponent is captured when initialize runs, not when get() is called. Every get()
    // delegates to getApiService() and fails with a NullPointerException if that returns null.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on both providers already being assigned, because their field values are passed here
    // and not read lazily.
    this.commentPresenterProvider =
        CommentPresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);

    // Built last because it needs the presenter provider; inject() below does nothing but hand the
    // activity to it.
    this.commentActivtyMembersInjector =
        CommentActivty_MembersInjector.create(commentPresenterProvider);
  }

  @Override
  public void inject(CommentActivty commentActivty) {
    commentActivtyMembersInjector.injectMembers(commentActivty);
  }

  public static final class Builder {
    private CommentModule commentModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing piece, checked module first. With
     * neither set, the message names CommentModule.
     */
    public CommentComponent build() {
      if (commentModule == null) {
        throw new IllegalStateException(CommentModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentComponent(this);
    }

    /**
     * A null argument fails here at once with a NullPointerException, so build() can only find a
     * field null when its setter was never called.
     */
    public Builder commentModule(CommentModule commentModule) {
      this.commentModule = Preconditions.checkNotNull(commentModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
