/*
 * Created by ButterKnife.bind in MsgFragment.onCreateView, it assigns the fragment's three view
 * fields from the inflated layout. unbind sets them and its own target back to null.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds MsgFragment's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  public MsgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up inside source by id and cast to SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rvMsg = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
