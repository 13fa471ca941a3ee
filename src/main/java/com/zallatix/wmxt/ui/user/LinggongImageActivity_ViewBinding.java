package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds LinggongImageActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class LinggongImageActivity_ViewBinding<T extends LinggongImageActivity> implements Unbinder {
  protected T target;

  public LinggongImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pic_rv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'pic_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic_rv = null;

    this.target = null;
  }
}
