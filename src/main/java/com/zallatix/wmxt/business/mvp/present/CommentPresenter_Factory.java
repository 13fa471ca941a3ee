/*
 * Dagger Factory for CommentPresenter, holding one Provider for the view and one for ApiService.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.CommentContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<CommentContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public CommentPresenter_Factory(
      Provider<CommentContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CommentPresenter get() {  
    // A new presenter is built on every get(), and both providers are asked again each time.
    return new CommentPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<CommentPresenter> create(
      Provider<CommentContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    return new CommentPresenter_Factory (viewProvider, serviceProvider);
  }

  /**
   * Creates a presenter from concrete arguments, bypassing the providers entirely.
   */
  public static CommentPresenter newCommentPresenter(
      CommentContract.View view, ApiService service) {  
    return new CommentPresenter(view, service);
  }
}
