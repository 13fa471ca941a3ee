/*
 * Binds three views of AboutActivity and routes taps on the app-name row to its onViewClicked.
 * unbind clears the fields, detaches that listener, and throws if it is called a second time.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds AboutActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, because the activity holds no field for this row.
   */
  private View llAppnameClickView;

  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tv_appname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tv_appname'", TextView.class);
    target.textview_version = Utils.findRequiredViewAsType(source, R.id.textview_version, "field 'textview_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_appname, "method 'onViewClicked'");
    llAppnameClickView = view;
    // ButterKnife's debouncing listener passes the first tap to doClick. It drops further taps on
    // bound views until the main thread has run its re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.tv_appname = null;
    target.textview_version = null;

    // Detaching the listener leaves the row with nothing that still calls into the activity.
    llAppnameClickView.setOnClickListener(null);
    llAppnameClickView = null;

    this.target = null;
  }
}
