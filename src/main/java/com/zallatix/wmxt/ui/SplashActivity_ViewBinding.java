/*
 * Connects the splash activity's advert image and skip button to its fields in the constructor,
 * and clears them in unbind. unbind may run only once for each binding.
 */
package com.zallatix.wmxt.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds the splash advert and its skip button; a tap on the skip button goes to
 * target.onViewClicked.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View tvSkipView;

  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    // The skip view is looked up once and used both for the field and for the click listener, and
    // it is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // The ButterKnife debouncing listener drops rapid repeat taps, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAd = null;
    target.tvSkip = null;

    // Removing the listener drops the anonymous class that refers to target, so the view no longer
    // holds on to the activity.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;

    this.target = null;
  }
}
