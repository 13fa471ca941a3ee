package com.zallatix.wmxt.ui.gjk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds RecordListActivity's views. Every view is required, so a missing id or a wrong widget type
 * throws in this constructor, naming the field.
 */
public class RecordListActivity_ViewBinding<T extends RecordListActivity> implements Unbinder {
  protected T target;

  public RecordListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.llEmpty = null;

    this.target = null;
  }
}
