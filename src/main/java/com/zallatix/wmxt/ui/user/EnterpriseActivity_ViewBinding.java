/*
 * Looks up a list, a project name label and an amount label on the activity, and sends taps on the
 * recharge view to onViewClicked. unbind nulls those fields, detaches the listener and refuses a
 * second call.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds EnterpriseActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class EnterpriseActivity_ViewBinding<T extends EnterpriseActivity> implements Unbinder {
  protected T target;

  /**
   * The recharge view has no field of its own, so this reference keeps it for unbind.
   */
  private View tvRechargeClickView;

  public EnterpriseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that are only read, not tapped, are fetched and type-checked in one step.
    target.rv_fs = Utils.findRequiredViewAsType(source, R.id.rv_fs, "field 'rv_fs'", RecyclerView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeClickView = view;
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

    target.rv_fs = null;
    target.tv_project_name = null;
    target.tv_money = null;

    // Detaching the listener drops its hold on the activity.
    tvRechargeClickView.setOnClickListener(null);
    tvRechargeClickView = null;

    this.target = null;
  }
}
