/*
 * Wires the fragment's list, empty-state box and refresh container to fields on the fragment when
 * constructed. Unbind nulls the same three fields, so the fragment holds no views after its layout
 * is gone.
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
 * Binds TrustFragment's views. Every view is required, so a missing id or a wrong widget type
 * throws in this constructor, naming the field.
 */
public class TrustFragment_ViewBinding<T extends TrustFragment> implements Unbinder {
  protected T target;

  public TrustFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error: the first call set target to null, so the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMsg = null;
    target.llEmpty = null;
    target.refreshLayout = null;

    // Dropping the fragment reference last lets the check above detect a repeated call.
    this.target = null;
  }
}
