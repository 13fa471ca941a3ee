/*
 * Fills PaymentItemsActivity's empty-state block, four text fields, refresh layout and message
 * list from the layout, with no click handlers. Lookups run in order, so the first missing or
 * mistyped view stops the constructor and the later fields stay unset.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds PaymentItemsActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class PaymentItemsActivity_ViewBinding<T extends PaymentItemsActivity> implements Unbinder {
  protected T target;

  public PaymentItemsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tv_cardType'", TextView.class);
    target.tv_studentname = Utils.findRequiredViewAsType(source, R.id.tv_studentname, "field 'tv_studentname'", TextView.class);
    target.tv_schoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tv_schoolname'", TextView.class);
    // The inflated view must be a SmartRefreshLayout or a subclass of it for the type check to
    // pass.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first call target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_empty = null;
    target.tv_number = null;
    target.tv_cardType = null;
    target.tv_studentname = null;
    target.tv_schoolname = null;
    target.refreshLayout = null;
    target.rv_msg = null;

    this.target = null;
  }
}
