/*
 * Connects a RechargeActivity's view fields and click handling to an inflated layout, and later
 * undoes that link. The constructor looks up each required view by ID under source and assigns it
 * into the activity's fields. It attaches click listeners that all forward to the single
 * target.onViewClicked, which must tell the views apart by ID. References to the six clickable
 * views are kept so unbind can detach their listeners and drop both the activity's fields and the
 * stored target.
 */
package com.zallatix.wmxt.ui.gjk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  protected T target;

  private View viewIvRedEnvelopes;

  private View viewTvRecord;

  private View viewTvOrder;

  private View viewTvExplain;

  private View viewTvCz;

  private View viewTvSure;

  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description in its message, if the ID is
    // missing under source or the view is not of the given class, so binding fails on a layout
    // lacking any of these views.
    target.phone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone_one, "field 'phone1'", TextView.class);
    target.phone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone_two, "field 'phone2'", TextView.class);
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
    target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.fr_layout = Utils.findRequiredViewAsType(source, R.id.fr_layout, "field 'fr_layout'", FrameLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.rv_money = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rv_money'", RecyclerView.class);
    target.rv_fs = Utils.findRequiredViewAsType(source, R.id.rv_fs, "field 'rv_fs'", RecyclerView.class);
    // iv_red_envelopes is both a field and a click source, so it is fetched untyped for the
    // listener and then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.iv_red_envelopes, "field 'iv_red_envelopes' and method 'onViewClicked'");
    target.iv_red_envelopes = Utils.castView(view, R.id.iv_red_envelopes, "field 'iv_red_envelopes'", ImageView.class);
    viewIvRedEnvelopes = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable step runs on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    viewTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    viewTvExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz, "method 'onViewClicked'");
    viewTvCz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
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
    // A second unbind call throws here, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone1 = null;
    target.phone2 = null;
    target.tvOr = null;
    target.tvMoeny = null;
    target.ivImg = null;
    target.fr_layout = null;
    target.ivCard = null;
    target.rv_money = null;
    target.rv_fs = null;
    target.iv_red_envelopes = null;

    // Listeners are detached as well as the fields cleared, since each anonymous listener holds
    // the target and would otherwise keep the activity reachable through its views.
    viewIvRedEnvelopes.setOnClickListener(null);
    viewIvRedEnvelopes = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewTvExplain.setOnClickListener(null);
    viewTvExplain = null;
    viewTvCz.setOnClickListener(null);
    viewTvCz = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;

    this.target = null;
  }
}
