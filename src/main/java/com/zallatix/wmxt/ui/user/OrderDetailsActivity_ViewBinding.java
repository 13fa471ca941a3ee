/*
 * Binds the order-details screen's views to fields of the target activity and sends clicks on five
 * views to the target's single onViewClicked handler. The constructor looks up each view in the
 * source hierarchy, assigns sixteen of them to target fields and keeps a private reference to each
 * clickable view. unbind is meant to be called once: it nulls the target's fields, removes the
 * click listeners through the kept references and drops the target, so a second call throws.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null value is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the collection icon; the four fields
   * below do the same for the other clickable views.
   */
  private View view2131231280;

  private View view2131231268;

  private View view2131232350;

  private View view2131231752;

  private View view2131232196;

  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the field and method from the description
    // string if the layout lacks this id, so a layout change shows up at bind time rather than as
    // a null later.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onViewClicked'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    view2131231280 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled on the main thread, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method with the clicked view, so onViewClicked
        // has to branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType both requires the id and casts the view to the given class, and
    // it fails if the view is of another type.
    target.tv_remuneration = Utils.findRequiredViewAsType(source, R.id.tv_remuneration, "field 'tv_remuneration'", TextView.class);
    target.tv_standoff_distance = Utils.findRequiredViewAsType(source, R.id.tv_standoff_distance, "field 'tv_standoff_distance'", TextView.class);
    target.tv_deadline_order = Utils.findRequiredViewAsType(source, R.id.tv_deadline_order, "field 'tv_deadline_order'", TextView.class);
    target.tv_type_order = Utils.findRequiredViewAsType(source, R.id.tv_type_order, "field 'tv_type_order'", TextView.class);
    target.tv_number_order = Utils.findRequiredViewAsType(source, R.id.tv_number_order, "field 'tv_number_order'", TextView.class);
    target.tv_address_order = Utils.findRequiredViewAsType(source, R.id.tv_address_order, "field 'tv_address_order'", TextView.class);
    target.tv_help_order = Utils.findRequiredViewAsType(source, R.id.tv_help_order, "field 'tv_help_order'", TextView.class);
    target.deadline_hour_tv = Utils.findRequiredViewAsType(source, R.id.deadline_hour_tv, "field 'deadline_hour_tv'", TextView.class);
    target.deadline_minute_tv = Utils.findRequiredViewAsType(source, R.id.deadline_minute_tv, "field 'deadline_minute_tv'", TextView.class);
    target.deadline_second_tv = Utils.findRequiredViewAsType(source, R.id.deadline_second_tv, "field 'deadline_second_tv'", TextView.class);
    target.ll_deadline2 = Utils.findRequiredViewAsType(source, R.id.ll_deadline2, "field 'll_deadline2'", LinearLayout.class);
    target.ll_deadline = Utils.findRequiredViewAsType(source, R.id.ll_deadline, "field 'll_deadline'", LinearLayout.class);
    target.layout_order = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layout_order'", LinearLayout.class);
    target.layout_order_before = Utils.findRequiredViewAsType(source, R.id.layout_order_before, "field 'layout_order_before'", LinearLayout.class);
    target.rv_order_details = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rv_order_details'", RecyclerView.class);
    // The back button and the three views below are bound only for clicks and get no field on the
    // activity, so the kept view references are the only handles to them here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receiving_orders, "method 'onViewClicked'");
    view2131232350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_help_order, "method 'onViewClicked'");
    view2131231752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_order, "method 'onViewClicked'");
    view2131232196 = view;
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
    // Guards against a second unbind: after the first one, target and the kept views are already
    // null, so going on would fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views after the layout is torn
    // down.
    target.iv_collection = null;
    target.tv_remuneration = null;
    target.tv_standoff_distance = null;
    target.tv_deadline_order = null;
    target.tv_type_order = null;
    target.tv_number_order = null;
    target.tv_address_order = null;
    target.tv_help_order = null;
    target.deadline_hour_tv = null;
    target.deadline_minute_tv = null;
    target.deadline_second_tv = null;
    target.ll_deadline2 = null;
    target.ll_deadline = null;
    target.layout_order = null;
    target.layout_order_before = null;
    target.rv_order_details = null;

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listener holds.
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131232350.setOnClickListener(null);
    view2131232350 = null;
    view2131231752.setOnClickListener(null);
    view2131231752 = null;
    view2131232196.setOnClickListener(null);
    view2131232196 = null;

    this.target = null;
  }
}
