package com.zallatix.wmxt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds TaskDetail2ListFragment's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class TaskDetail2ListFragment_ViewBinding<T extends TaskDetail2ListFragment> implements Unbinder {
  protected T target;

  public TaskDetail2ListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_msg = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
