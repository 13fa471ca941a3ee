/*
 * Binds PurchaseActivity's payment-type list and three text views, and routes taps on the
 * confirm-payment view to onViewClicked with that view. unbind clears the fields, detaches the
 * listener and marks the binding spent.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds PurchaseActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class PurchaseActivity_ViewBinding<T extends PurchaseActivity> implements Unbinder {
  protected T target;

  /**
   * The confirm-payment view has no field on the activity, so unbind uses this reference to remove
   * the listener.
   */
  private View tvConfirmPaymentClickView;

  public PurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_paytype = Utils.findRequiredViewAsType(source, R.id.rv_paytype, "field 'rv_paytype'", RecyclerView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "method 'onViewClicked'");
    tvConfirmPaymentClickView = view;
    // The debouncing listener drops a second tap that arrives before its re-enable, posted back to
    // the main thread, has run, so a quick double tap calls onViewClicked once.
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

    target.rv_paytype = null;
    target.tv_use = null;
    target.tv_time = null;
    target.tv_money = null;

    // The listener is removed before the reference is cleared, because the reference is needed to
    // reach the view.
    tvConfirmPaymentClickView.setOnClickListener(null);
    tvConfirmPaymentClickView = null;

    this.target = null;
  }
}
