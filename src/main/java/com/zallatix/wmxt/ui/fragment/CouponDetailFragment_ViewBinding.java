/*
 * Gives CouponDetailFragment its empty-state layout, refresh layout and message list, looked up by
 * id under source, and takes them away again in unbind.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

/**
 * Binds CouponDetailFragment's views. Every view is required, so a missing id or a wrong widget
 * type throws in this constructor, naming the field.
 */
public class CouponDetailFragment_ViewBinding<T extends CouponDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The fragment's three fields are usable only after this constructor returns and until unbind
   * runs.
   */
  public CouponDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llEmpty = null;
    target.refreshLayout = null;
    target.rvMsg = null;

    // Dropping target also ends this object's hold on the fragment.
    this.target = null;
  }
}
