/*
 * Finds seven TextViews by id and stores each one in its field on the activity; unbind nulls all
 * seven and then the target. Lookups run in order, so if one id is missing the fields bound before
 * it are already set when the constructor throws.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds BusinessInfoActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class BusinessInfoActivity_ViewBinding<T extends BusinessInfoActivity> implements Unbinder {
  /**
   * Stays set until unbind, and its null marks the bindings as cleared.
   */
  protected T target;

  public BusinessInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Each lookup also checks the widget type, so a view under this id that is not a TextView
    // throws here.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDbName = Utils.findRequiredViewAsType(source, R.id.tv_dbname, "field 'tvDbName'", TextView.class);
    target.tvLxrName = Utils.findRequiredViewAsType(source, R.id.tv_lxrName, "field 'tvLxrName'", TextView.class);
    target.tvLxrWord = Utils.findRequiredViewAsType(source, R.id.tv_lxrWord, "field 'tvLxrWord'", TextView.class);
    target.tvLxrPhone = Utils.findRequiredViewAsType(source, R.id.tv_lxrPhone, "field 'tvLxrPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once, since it ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.tvDbName = null;
    target.tvLxrName = null;
    target.tvLxrWord = null;
    target.tvLxrPhone = null;

    // Dropping the target last keeps the activity reachable until all its fields are cleared.
    this.target = null;
  }
}
