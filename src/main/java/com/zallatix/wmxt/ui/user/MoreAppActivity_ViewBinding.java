/*
 * Binds MoreAppActivity's two RecyclerView fields to views found by id under the given root view,
 * and sets them back to null on unbind.
 */
package com.zallatix.wmxt.ui.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class MoreAppActivity_ViewBinding<T extends MoreAppActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreAppActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // RecyclerView.
    target.recommend_gv = Utils.findRequiredViewAsType(source, R.id.recommend_gv, "field 'recommend_gv'", RecyclerView.class);
    target.all_app_lv = Utils.findRequiredViewAsType(source, R.id.all_app_lv, "field 'all_app_lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommend_gv = null;
    target.all_app_lv = null;

    this.target = null;
  }
}
