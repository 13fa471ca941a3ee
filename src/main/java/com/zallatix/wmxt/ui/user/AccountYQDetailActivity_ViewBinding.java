/*
 * Binds eight text views of AccountYQDetailActivity. Two of them, accept and refuse, also send
 * taps to the activity's single onViewClicked, which receives the tapped view to tell them apart.
 * Lookups run in order, so the first missing or mistyped view throws and stops the rest. unbind
 * nulls the fields and listeners and throws if it is repeated.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds AccountYQDetailActivity's views and click handlers. Every view is required, so a missing id
 * or a wrong widget type throws in this constructor, naming the field.
 */
public class AccountYQDetailActivity_ViewBinding<T extends AccountYQDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These two references are held only so unbind can remove the listeners after the fields are
   * nulled.
   */
  private View tvAcceptClickView;

  private View tvRefuseClickView;

  public AccountYQDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKhYh = Utils.findRequiredViewAsType(source, R.id.tv_kh_yh, "field 'tvKhYh'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // One lookup serves both the field and the click. findRequiredView checks that the view is
    // present, then castView checks its type, and each names the field in its error.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onViewClicked'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    tvAcceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused here, so tvAcceptClickView has to be captured before this
    // reassignment.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseClickView = view;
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

    target.tvTitle = null;
    target.tvKhYh = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAccept = null;
    target.tvRefuse = null;

    // Listeners are removed through the held references, because target.tvAccept and
    // target.tvRefuse are already null at this point.
    tvAcceptClickView.setOnClickListener(null);
    tvAcceptClickView = null;
    tvRefuseClickView.setOnClickListener(null);
    tvRefuseClickView = null;

    this.target = null;
  }
}
