/*
 * Assigns MsgListActivity's refresh layout, list and empty-state views from a root view, and
 * unbind nulls them again. The fields are assigned directly, so they must not be private; the
 * quoted field names appear only in error messages.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

/**
 * Binds MsgListActivity's views. Every view is required, so a missing id or a wrong widget type
 * throws in this constructor, naming the field.
 */
public class MsgListActivity_ViewBinding<T extends MsgListActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null as the released marker.
   */
  protected T target;

  public MsgListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.reLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'reLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, so the activity's fields are cleared exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reLayout = null;
    target.recyclerView = null;
    target.llEmpty = null;
    target.imgEmpty = null;
    target.textEmpty = null;

    this.target = null;
  }
}
