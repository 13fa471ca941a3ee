/*
 * Connects MyApplyItemFragment to its list, its refresh container and the three pieces of its
 * empty state (image, label and box) on construction, and nulls all five fields on unbind.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds MyApplyItemFragment's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class MyApplyItemFragment_ViewBinding<T extends MyApplyItemFragment> implements Unbinder {
  protected T target;

  public MyApplyItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", SmartRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment holds no views, so any of its code running later must
    // check these fields for null.
    target.recyclerView = null;
    target.reLayout = null;
    target.imgEmpty = null;
    target.textEmpty = null;
    target.llEmpty = null;

    // Cleared last so the guard above detects a repeated call.
    this.target = null;
  }
}
