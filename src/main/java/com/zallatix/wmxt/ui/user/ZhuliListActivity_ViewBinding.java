/*
 * Binds ZhuliListActivity's back area, title, list, refresh container and empty state through
 * ButterKnife. The constructor also routes taps on the back area to onViewClicked, and unbind
 * clears every field and detaches that listener. The listener captures target, so unbind must run
 * to cut that link.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ZhuliListActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class ZhuliListActivity_ViewBinding<T extends ZhuliListActivity> implements Unbinder {
  /**
   * The bound activity. unbind clears it last, and that null marks the binding as released.
   */
  protected T target;

  /**
   * The same view that was stored in back_layout, kept separately so unbind can still remove its
   * listener after clearing the field.
   */
  private View backLayoutClickView;

  public ZhuliListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back_layout is needed both as a field and as a click source. It is therefore looked up once,
    // with a description naming both uses, so a missing id reports why it was required.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'onViewClicked'");
    // Casting after the lookup lets a wrong widget type fail with the field name. The uncast view
    // is still used for the listener.
    target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", RelativeLayout.class);
    backLayoutClickView = view;
    // Debounced, so a burst of taps does not deliver several back clicks at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_layout = null;
    target.title_name = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Detaching the listener after the fields are cleared still works, because backLayoutClickView
    // holds its own reference to the view.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;

    this.target = null;
  }
}
