/*
 * Fills GjjShowInfoActivity's seven text views (tvAccount, tvName, tvCard, tvMoney, tvDwzh,
 * tvDwname, tvPhone) and its submit view from the source view, and sends a click on submit to the
 * activity's onViewClicked(View). Fields are set one by one in this order, so the first absent id
 * stops binding with the earlier fields already assigned.
 */
package com.zallatix.wmxt.ui.gjj;

import android.view.View;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds GjjShowInfoActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class GjjShowInfoActivity_ViewBinding<T extends GjjShowInfoActivity> implements Unbinder {
  protected T target;

  private View tvSubmitClickView;

  public GjjShowInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDwzh = Utils.findRequiredViewAsType(source, R.id.tv_dwzh, "field 'tvDwzh'", TextView.class);
    target.tvDwname = Utils.findRequiredViewAsType(source, R.id.tv_dwname, "field 'tvDwname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The error text names both the field and the click method, since this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    // Only the submit view gets a listener; the other bindings are plain assignments that unbind
    // merely nulls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccount = null;
    target.tvName = null;
    target.tvCard = null;
    target.tvMoney = null;
    target.tvDwzh = null;
    target.tvDwname = null;
    target.tvPhone = null;
    target.tvSubmit = null;

    // Removing the listener before dropping the reference leaves the view no path back to the
    // activity through this binding.
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;

    this.target = null;
  }
}
