/*
 * Connects a WaterCollectMoneyActivity to its layout: the constructor finds each required view by
 * id, casts it to the expected widget type and assigns it to the matching field, and gives three
 * of them debounced click listeners that all call the activity's onViewClicked. Those three views
 * are also kept here, because unbind needs them to remove the listeners after it has nulled the
 * activity's fields. A missing id or wrong widget type stops binding with an exception naming the
 * field, and unbind works once per binding.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * The type parameter lets the same binding fill the fields of any subclass of the activity.
 */
public class WaterCollectMoneyActivity_ViewBinding<T extends WaterCollectMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listener on fl_layout; like the two fields below it, it is
   * null after unbind.
   */
  private View flLayoutView;

  private View tvBuyView;

  private View redEnvelopesView;

  /**
   * source is the root searched for every id, and the activity's fields must be visible to this
   * class because they are assigned directly.
   */
  public WaterCollectMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username_tv'", TextView.class);
    target.userno_tv = Utils.findRequiredViewAsType(source, R.id.userno_tv, "field 'userno_tv'", TextView.class);
    target.useradd_tv = Utils.findRequiredViewAsType(source, R.id.useradd_tv, "field 'useradd_tv'", TextView.class);
    target.endno_tv = Utils.findRequiredViewAsType(source, R.id.endno_tv, "field 'endno_tv'", TextView.class);
    target.billdate_tv = Utils.findRequiredViewAsType(source, R.id.billdate_tv, "field 'billdate_tv'", TextView.class);
    target.querydate_tv = Utils.findRequiredViewAsType(source, R.id.querydate_tv, "field 'querydate_tv'", TextView.class);
    target.qfmoney_des_tv = Utils.findRequiredViewAsType(source, R.id.qfmoney_des_tv, "field 'qfmoney_des_tv'", TextView.class);
    target.success_zls_amount_tv = Utils.findRequiredViewAsType(source, R.id.success_zls_amount_tv, "field 'success_zls_amount_tv'", TextView.class);
    target.qfmoney_tv = Utils.findRequiredViewAsType(source, R.id.qfmoney_tv, "field 'qfmoney_tv'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'fl_layout' and method 'onViewClicked'");
    target.fl_layout = Utils.castView(view, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    flLayoutView = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked; because fl_layout,
    // tv_buy and iv_red_envelopes share that method, it has to branch on the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_paytype = Utils.findRequiredViewAsType(source, R.id.rv_paytype, "field 'rv_paytype'", RecyclerView.class);
    target.et_buy = Utils.findRequiredViewAsType(source, R.id.et_buy, "field 'et_buy'", EditText.class);
    target.layout_success = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layout_success'", RelativeLayout.class);
    target.success_zls_no_tv = Utils.findRequiredViewAsType(source, R.id.success_zls_no_tv, "field 'success_zls_no_tv'", TextView.class);
    target.normal_layout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normal_layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.success_order_amount_tv = Utils.findRequiredViewAsType(source, R.id.success_order_amount_tv, "field 'success_order_amount_tv'", TextView.class);
    target.success_discount_amount_tv = Utils.findRequiredViewAsType(source, R.id.success_discount_amount_tv, "field 'success_discount_amount_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_red_envelopes, "field 'iv_red_envelopes' and method 'onViewClicked'");
    target.iv_red_envelopes = Utils.castView(view, R.id.iv_red_envelopes, "field 'iv_red_envelopes'", ImageView.class);
    redEnvelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and given no listener, so unbind only has to null its field.
    target.bannerActivity = Utils.findRequiredViewAsType(source, R.id.banner_activity, "field 'bannerActivity'", XBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; a second call is treated as a caller error
    // instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username_tv = null;
    target.userno_tv = null;
    target.useradd_tv = null;
    target.endno_tv = null;
    target.billdate_tv = null;
    target.querydate_tv = null;
    target.qfmoney_des_tv = null;
    target.success_zls_amount_tv = null;
    target.qfmoney_tv = null;
    target.fl_layout = null;
    target.rv_paytype = null;
    target.et_buy = null;
    target.layout_success = null;
    target.success_zls_no_tv = null;
    target.normal_layout = null;
    target.tv_buy = null;
    target.success_order_amount_tv = null;
    target.success_discount_amount_tv = null;
    target.iv_red_envelopes = null;
    target.bannerActivity = null;

    // Listeners are removed as well as fields nulled, because each anonymous listener holds target
    // and would keep the activity reachable from its views.
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    redEnvelopesView.setOnClickListener(null);
    redEnvelopesView = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
