package com.zallatix.wmxt.ui.gjk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds OpenNfcRechargeActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class OpenNfcRechargeActivity_ViewBinding<T extends OpenNfcRechargeActivity> implements Unbinder {
  protected T target;

  private View tvOpenClickView;

  public OpenNfcRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_paytype = Utils.findRequiredViewAsType(source, R.id.rv_paytype, "field 'rv_paytype'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    tvOpenClickView = view;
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
    target.tvMoney = null;

    tvOpenClickView.setOnClickListener(null);
    tvOpenClickView = null;

    this.target = null;
  }
}
