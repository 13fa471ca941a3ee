/*
 * Hooks UpImageActivity's list and its empty-state panel, text and image into the activity's
 * fields through ButterKnife. unbind releases all four, and each binding instance may only be
 * unbound once.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds UpImageActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class UpImageActivity_ViewBinding<T extends UpImageActivity> implements Unbinder {
  /**
   * Activity being bound. unbind nulls it last, so a repeated unbind can be detected.
   */
  protected T target;

  public UpImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field name and the id are spelled differently, recyclerView against recyclerview.
    // Renaming either one in the layout or the activity has to be matched here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The empty text lives under tv_empty on this screen.
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'textEmpty'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast if unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.textEmpty = null;
    target.imgEmpty = null;
    target.llEmpty = null;

    this.target = null;
  }
}
