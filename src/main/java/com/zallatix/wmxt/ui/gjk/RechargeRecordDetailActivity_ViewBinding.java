package com.zallatix.wmxt.ui.gjk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds RechargeRecordDetailActivity's views and click handlers. Every view is required, so a
 * missing id or a wrong widget type throws in this constructor, naming the field.
 */
public class RechargeRecordDetailActivity_ViewBinding<T extends RechargeRecordDetailActivity> implements Unbinder {
  protected T target;

  private View tvToWriteClickView;

  private View tvTorefundClickView;

  public RechargeRecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toWrite, "field 'tvToWrite' and method 'onViewClicked'");
    target.tvToWrite = Utils.castView(view, R.id.tv_toWrite, "field 'tvToWrite'", TextView.class);
    tvToWriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_torefund, "field 'tvTorefund' and method 'onViewClicked'");
    target.tvTorefund = Utils.castView(view, R.id.tv_torefund, "field 'tvTorefund'", TextView.class);
    tvTorefundClickView = view;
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

    target.tvId = null;
    target.tvDate = null;
    target.tvPay = null;
    target.tvCard = null;
    target.tvState = null;
    target.tvMoney = null;
    target.tvToWrite = null;
    target.tvTorefund = null;

    tvToWriteClickView.setOnClickListener(null);
    tvToWriteClickView = null;
    tvTorefundClickView.setOnClickListener(null);
    tvTorefundClickView = null;

    this.target = null;
  }
}
