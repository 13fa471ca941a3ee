/*
 * Fills a WaterRechageListActivity's range labels, list and total views from its layout, and makes
 * the start and end range areas call its onViewClicked, which tells them apart by id. The two
 * areas are not fields of the activity, so references to them live only here, where unbind uses
 * them to remove the listeners after clearing the activity's fields. Binding throws on any missing
 * id or wrong widget type, and unbind may run once.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class WaterRechageListActivity_ViewBinding<T extends WaterRechageListActivity> implements Unbinder {
  protected T target;

  private View selectStartLayoutView;

  private View selectEndLayoutView;

  public WaterRechageListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.select_start_tv = Utils.findRequiredViewAsType(source, R.id.select_start_tv, "field 'select_start_tv'", TextView.class);
    target.select_end_tv = Utils.findRequiredViewAsType(source, R.id.select_end_tv, "field 'select_end_tv'", TextView.class);
    target.recharge_lv = Utils.findRequiredViewAsType(source, R.id.recharge_lv, "field 'recharge_lv'", RecyclerView.class);
    target.total_layout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'total_layout'", LinearLayout.class);
    target.userno_tv = Utils.findRequiredViewAsType(source, R.id.userno_tv, "field 'userno_tv'", TextView.class);
    target.total_amount_tv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'total_amount_tv'", TextView.class);
    target.qfmoney_tv = Utils.findRequiredViewAsType(source, R.id.qfmoney_tv, "field 'qfmoney_tv'", TextView.class);
    target.real_pay_money_tv = Utils.findRequiredViewAsType(source, R.id.real_pay_money_tv, "field 'real_pay_money_tv'", TextView.class);
    // Only the click method depends on this id, so the description names no field and no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.select_start_layout, "method 'onViewClicked'");
    selectStartLayoutView = view;
    // Debounced so a rapid double tap does not reach onViewClicked twice in a row and open the
    // picker again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_end_layout, "method 'onViewClicked'");
    selectEndLayoutView = view;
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
    // A second unbind finds target cleared and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.select_start_tv = null;
    target.select_end_tv = null;
    target.recharge_lv = null;
    target.total_layout = null;
    target.userno_tv = null;
    target.total_amount_tv = null;
    target.qfmoney_tv = null;
    target.real_pay_money_tv = null;

    // The listeners capture target, so removing them keeps these views from holding the activity
    // after unbind.
    selectStartLayoutView.setOnClickListener(null);
    selectStartLayoutView = null;
    selectEndLayoutView.setOnClickListener(null);
    selectEndLayoutView = null;

    this.target = null;
  }
}
