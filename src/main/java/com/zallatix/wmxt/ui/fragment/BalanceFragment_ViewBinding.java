/*
 * Binds a BalanceFragment's view fields from an inflated layout and wires its two clickable views
 * to the fragment's onViewClicked. The constructor resolves every id against source and assigns
 * the cast views straight into the target's fields. It keeps the clickable views so unbind can
 * detach their listeners. unbind reverses all of it, and it may be called only once per binding.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.stx.xhb.xbanner.XBanner;

public class BalanceFragment_ViewBinding<T extends BalanceFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the nong_recharge_tv view so unbind can remove its click listener.
   */
  private View view2131231580;

  /**
   * Holds the recharge_tv view, which has no field on the target and is kept only so unbind can
   * remove its listener.
   */
  private View view2131231697;

  @UiThread
  public BalanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text goes into that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.nong_recharge_type_layout = Utils.findRequiredViewAsType(source, R.id.nong_recharge_type_layout, "field 'nong_recharge_type_layout'", LinearLayout.class);
    target.nong_unrecharge_type_layout = Utils.findRequiredViewAsType(source, R.id.nong_unrecharge_type_layout, "field 'nong_unrecharge_type_layout'", LinearLayout.class);
    target.nong_recharge_type_tv = Utils.findRequiredViewAsType(source, R.id.nong_recharge_type_tv, "field 'nong_recharge_type_tv'", TextView.class);
    target.nong_unrecharge_type_tv = Utils.findRequiredViewAsType(source, R.id.nong_unrecharge_type_tv, "field 'nong_unrecharge_type_tv'", TextView.class);
    // The description names both the field and the method because this one view feeds a field and
    // a click handler.
    view = Utils.findRequiredView(source, R.id.nong_recharge_tv, "field 'nong_recharge_tv' and method 'onViewClicked'");
    target.nong_recharge_tv = Utils.castView(view, R.id.nong_recharge_tv, "field 'nong_recharge_tv'", TextView.class);
    view2131231580 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wallet_recharge_layout = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_layout, "field 'wallet_recharge_layout'", LinearLayout.class);
    target.left_nong_layout = Utils.findRequiredViewAsType(source, R.id.left_nong_layout, "field 'left_nong_layout'", LinearLayout.class);
    target.left_money_tv = Utils.findRequiredViewAsType(source, R.id.left_money_tv, "field 'left_money_tv'", TextView.class);
    target.card_value_dv = Utils.findRequiredViewAsType(source, R.id.card_value_dv, "field 'card_value_dv'", RecyclerView.class);
    target.rv_paytype = Utils.findRequiredViewAsType(source, R.id.rv_paytype, "field 'rv_paytype'", RecyclerView.class);
    target.nong_layout = Utils.findRequiredViewAsType(source, R.id.nong_layout, "field 'nong_layout'", LinearLayout.class);
    target.nong_card_value_dv = Utils.findRequiredViewAsType(source, R.id.nong_card_value_dv, "field 'nong_card_value_dv'", RecyclerView.class);
    target.et_buy = Utils.findRequiredViewAsType(source, R.id.et_buy, "field 'et_buy'", EditText.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    target.bannerActivity = Utils.findRequiredViewAsType(source, R.id.banner_activity, "field 'bannerActivity'", XBanner.class);
    // Looked up only for its click listener; no target field receives it.
    view = Utils.findRequiredView(source, R.id.recharge_tv, "method 'onViewClicked'");
    view2131231697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.nong_recharge_type_layout = null;
    target.nong_unrecharge_type_layout = null;
    target.nong_recharge_type_tv = null;
    target.nong_unrecharge_type_tv = null;
    target.nong_recharge_tv = null;
    target.wallet_recharge_layout = null;
    target.left_nong_layout = null;
    target.left_money_tv = null;
    target.card_value_dv = null;
    target.rv_paytype = null;
    target.nong_layout = null;
    target.nong_card_value_dv = null;
    target.et_buy = null;
    target.couponLayout = null;
    target.bannerActivity = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and through them the target, reachable.
    view2131231580.setOnClickListener(null);
    view2131231580 = null;
    view2131231697.setOnClickListener(null);
    view2131231697 = null;

    this.target = null;
  }
}
