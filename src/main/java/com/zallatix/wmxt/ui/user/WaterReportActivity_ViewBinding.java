/*
 * Binds WaterReportActivity's list, refresh container and empty-state panel into its fields
 * through ButterKnife. unbind sets them back to null, and the binding can be released only once.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

/**
 * Binds WaterReportActivity's views. Every view is required, so a missing id or a wrong widget type
 * throws in this constructor, naming the field.
 */
public class WaterReportActivity_ViewBinding<T extends WaterReportActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It is null once unbind has finished, which blocks a second
   * unbind.
   */
  protected T target;

  public WaterReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Second and later calls throw here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_msg = null;
    target.refreshLayout = null;
    target.ll_empty = null;

    this.target = null;
  }
}
