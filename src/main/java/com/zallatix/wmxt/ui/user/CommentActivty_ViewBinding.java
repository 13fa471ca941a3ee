/*
 * fl_layout is both a field and a click target, so it is looked up once, cast to FrameLayout and
 * given a listener. ed_content is only a field, and bt_circle is only a click target. Both clicks
 * go to onViewClicked with the tapped view. unbind nulls the two fields, removes both listeners
 * and then clears the target.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CommentActivty's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class CommentActivty_ViewBinding<T extends CommentActivty> implements Unbinder {
  /**
   * Stays set until unbind, and its null marks the binding as cleared.
   */
  protected T target;

  private View flLayoutClickView;

  private View btCircleClickView;

  public CommentActivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the error for a missing id names both
    // uses.
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'flLayout' and method 'onViewClicked'");
    // A view under fl_layout that is not a FrameLayout throws here, naming the field.
    target.flLayout = Utils.castView(view, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    flLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    // bt_circle is used only for clicks and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.bt_circle, "method 'onViewClicked'");
    btCircleClickView = view;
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

    target.flLayout = null;
    target.ed_content = null;

    // Both listeners are removed before the references are dropped, so neither view keeps calling
    // into the activity.
    flLayoutClickView.setOnClickListener(null);
    flLayoutClickView = null;
    btCircleClickView.setOnClickListener(null);
    btCircleClickView = null;

    // A second unbind throws, because target is already null by then.
    this.target = null;
  }
}
