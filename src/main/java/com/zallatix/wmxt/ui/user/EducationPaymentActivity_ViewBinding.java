/*
 * Looks up the message list, its pull-to-refresh wrapper and the empty-state layout, and routes
 * taps on the add-student view to onViewClicked. unbind clears those fields and that listener, and
 * throws if it is called twice.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds EducationPaymentActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class EducationPaymentActivity_ViewBinding<T extends EducationPaymentActivity> implements Unbinder {
  protected T target;

  /**
   * The add-student view has no field on the activity, so this reference is the only way unbind
   * can reach it to remove its listener.
   */
  private View tvAddStudentClickView;

  public EducationPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_student, "method 'onViewClicked'");
    tvAddStudentClickView = view;
    // Debounced, so a rapid double tap calls onViewClicked once.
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
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_msg = null;
    target.refreshLayout = null;
    target.ll_empty = null;

    tvAddStudentClickView.setOnClickListener(null);
    tvAddStudentClickView = null;

    this.target = null;
  }
}
