/*
 * Looks up the views of a ToHelpListActivity inside a given source view, stores them in the
 * activity's fields, and sends clicks on the left and right title areas to the activity's
 * onViewClicked. The constructor does all the binding at once. unbind then clears every field and
 * both listeners, and it may be called only once, because a second call finds target null and
 * throws.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToHelpListActivity_ViewBinding<T extends ToHelpListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the left title view; the next field
   * does the same for the right one.
   */
  private View view2131232020;

  private View view2131232025;

  public ToHelpListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, so the layout must contain every bound
    // id; the message text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onViewClicked'");
    target.title_left = Utils.castView(view, R.id.title_left, "field 'title_left'", RelativeLayout.class);
    view2131232020 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_linerlayout = Utils.findRequiredViewAsType(source, R.id.title_linerlayout, "field 'title_linerlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onViewClicked'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", RelativeLayout.class);
    view2131232025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_left = null;
    target.title_linerlayout = null;
    target.title_right = null;
    target.refreshLayout = null;
    target.rv_msg = null;
    target.ll_empty = null;

    // Removing the listeners drops the anonymous classes that hold target, so the activity is no
    // longer reachable through these views.
    view2131232020.setOnClickListener(null);
    view2131232020 = null;
    view2131232025.setOnClickListener(null);
    view2131232025 = null;

    this.target = null;
  }
}
