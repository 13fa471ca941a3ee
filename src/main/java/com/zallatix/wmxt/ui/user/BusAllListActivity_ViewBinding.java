/*
 * Connects BusAllListActivity to its layout: the constructor looks up the list and placeholder
 * views and routes clicks on the back and right-menu views to onViewClicked, and unbind undoes all
 * of it. unbind may run only once, after the constructor.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class BusAllListActivity_ViewBinding<T extends BusAllListActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept so unbind can remove its listener.
   */
  private View view2131231268;

  /**
   * Right-menu view, kept for the same reason.
   */
  private View view2131231479;

  public BusAllListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // These lookups throw if the layout lacks the id or the view has another type.
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231268 = view;
    // Debouncing listeners ignore a second click that arrives too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_menu, "method 'onViewClicked'");
    view2131231479 = view;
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
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_msg = null;
    target.ll_empty = null;

    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131231479.setOnClickListener(null);
    view2131231479 = null;

    this.target = null;
  }
}
