/*
 * Binds MyDemandDeatilActivity's ten TextView fields from a root view and nulls them on unbind. No
 * click listeners are involved, so the binding holds no view references of its own, only target.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds MyDemandDeatilActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class MyDemandDeatilActivity_ViewBinding<T extends MyDemandDeatilActivity> implements Unbinder {
  /**
   * Live while non-null; unbind clears it, so a second call throws IllegalStateException.
   */
  protected T target;

  public MyDemandDeatilActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup requires a TextView, so changing one of these widgets in the layout to another
    // type makes construction throw.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDanbao = Utils.findRequiredViewAsType(source, R.id.tv_danbao, "field 'tvDanbao'", TextView.class);
    target.tvYongtu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'tvYongtu'", TextView.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.tvCp = Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'tvCp'", TextView.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    target.tvLxrPhone = Utils.findRequiredViewAsType(source, R.id.tv_lxr_phone, "field 'tvLxrPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A released binding cannot be reused; binding again needs a new instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvId = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvMonth = null;
    target.tvDanbao = null;
    target.tvYongtu = null;
    target.tvYh = null;
    target.tvCp = null;
    target.tvLxr = null;
    target.tvLxrPhone = null;

    // Cleared after the fields, so the released marker is set only once all ten are null.
    this.target = null;
  }
}
