/*
 * Finds the record list, the empty-state layout and the refresh layout in the source view and
 * stores each of them on the activity. Later, unbind nulls the same three fields and the stored
 * target. The list is looked up under the id rv_msg but is stored in the recyclerView field.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds AutoRecordActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class AutoRecordActivity_ViewBinding<T extends AutoRecordActivity> implements Unbinder {
  /**
   * Held until unbind runs; once it is null, the binding counts as cleared.
   */
  protected T target;

  public AutoRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed: the first call ends by nulling target, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.llEmpty = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
