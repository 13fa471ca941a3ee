/*
 * Fills three fields of AffairsFragment with views found in the layout passed as source. unbind
 * later sets them to null so the fragment stops holding the views.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds AffairsFragment's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class AffairsFragment_ViewBinding<T extends AffairsFragment> implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings are still live.
   */
  protected T target;

  public AffairsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts the view to the given class.
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMsg = null;
    target.refreshLayout = null;
    target.llEmpty = null;

    this.target = null;
  }
}
