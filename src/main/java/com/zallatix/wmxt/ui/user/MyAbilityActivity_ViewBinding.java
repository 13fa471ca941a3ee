/*
 * Looks up the activity's two RecyclerViews, two add TextViews and SmartRefreshLayout inside a
 * source view and assigns them to the target's fields. Clicks on both TextViews are routed to
 * onViewClicked. unbind reverses this by nulling the fields, removing the click listeners and
 * dropping the target, so a second unbind throws.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAbilityActivity_ViewBinding<T extends MyAbilityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View tvAdditionNotView;

  private View tvAdditionView;

  public MyAbilityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // If the id is missing from source, the lookup fails and the description string names the
    // field in the error.
    target.rv_need_no_verify = Utils.findRequiredViewAsType(source, R.id.rv_need_no_verify, "field 'rv_need_no_verify'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_addition_not, "field 'tv_addition_not' and method 'onViewClicked'");
    target.tv_addition_not = Utils.castView(view, R.id.tv_addition_not, "field 'tv_addition_not'", TextView.class);
    tvAdditionNotView = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addition, "field 'tv_addition' and method 'onViewClicked'");
    target.tv_addition = Utils.castView(view, R.id.tv_addition, "field 'tv_addition'", TextView.class);
    tvAdditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_need_verify = Utils.findRequiredViewAsType(source, R.id.rv_need_verify, "field 'rv_need_verify'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_need_no_verify = null;
    target.tv_addition_not = null;
    target.tv_addition = null;
    target.rv_need_verify = null;
    target.refreshLayout = null;

    tvAdditionNotView.setOnClickListener(null);
    tvAdditionNotView = null;
    tvAdditionView.setOnClickListener(null);
    tvAdditionView = null;

    this.target = null;
  }
}
