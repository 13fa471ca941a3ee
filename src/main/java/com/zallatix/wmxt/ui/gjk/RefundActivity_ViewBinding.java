/*
 * Connects RefundActivity's view fields and click handler to a layout. The constructor looks up
 * each view by id, fails if a view is missing or has the wrong type, and routes clicks on the
 * submit view and the overlay frame to onViewClicked. unbind reverses all of this exactly once.
 */
package com.zallatix.wmxt.ui.gjk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the submit view. view2131231136 does
   * the same for the overlay frame.
   */
  private View view2131231960;

  private View view2131231136;

  public RefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.success_layout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'success_layout'", LinearLayout.class);
    target.reason_gv = Utils.findRequiredViewAsType(source, R.id.reason_gv, "field 'reason_gv'", RecyclerView.class);
    target.other_reason_et = Utils.findRequiredViewAsType(source, R.id.other_reason_et, "field 'other_reason_et'", EditText.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onViewClicked'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    view2131231960 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on submit does not reach
    // onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'flLayout' and method 'onViewClicked'");
    target.flLayout = Utils.castView(view, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    view2131231136 = view;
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
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.success_layout = null;
    target.reason_gv = null;
    target.other_reason_et = null;
    target.content_et = null;
    target.submit_tv = null;
    target.flLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view2131231960.setOnClickListener(null);
    view2131231960 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;

    this.target = null;
  }
}
