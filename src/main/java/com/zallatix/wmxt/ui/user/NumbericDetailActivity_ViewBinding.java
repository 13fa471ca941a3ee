/*
 * Assigns NumbericDetailActivity's title, banner and list views from the layout and routes taps on
 * the back area to onViewClicked with the tapped view. unbind reverses this and throws if it is
 * called a second time.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.stx.xhb.xbanner.XBanner;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds NumbericDetailActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class NumbericDetailActivity_ViewBinding<T extends NumbericDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back area is not stored on the activity, so this reference is the only way unbind can
   * remove its listener.
   */
  private View backLayoutClickView;

  public NumbericDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.top_ad = Utils.findRequiredViewAsType(source, R.id.top_ad, "field 'top_ad'", XBanner.class);
    target.rv_list_down = Utils.findRequiredViewAsType(source, R.id.rv_list_down, "field 'rv_list_down'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the back-layout view itself, so the activity receives that view as its argument.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_tv = null;
    target.top_ad = null;
    target.rv_list_down = null;

    // Detaching the listener drops the anonymous class's hold on target, which it captured as a
    // final parameter.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;

    this.target = null;
  }
}
