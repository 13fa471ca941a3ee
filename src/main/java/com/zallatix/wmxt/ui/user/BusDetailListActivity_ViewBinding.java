/*
 * Connects BusDetailListActivity to its layout. The constructor looks up nine view fields and
 * routes clicks on the three tab views and the station-picker layout to onViewClicked, and the tab
 * views serve as both fields and click targets. unbind clears the fields and detaches the four
 * listeners, and it may run only once, after construction.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.ScrollRecyclerView;

public class BusDetailListActivity_ViewBinding<T extends BusDetailListActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clicked views in the order not-arrived tab, arrived tab, all tab
   * and station picker, so unbind can remove their listeners.
   */
  private View view2131231587;

  private View view2131231171;

  private View view2131230793;

  private View view2131231877;

  public BusDetailListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so the layout must contain every bound
    // view.
    target.lineno_tv = Utils.findRequiredViewAsType(source, R.id.lineno_tv, "field 'lineno_tv'", TextView.class);
    target.current_station_tv = Utils.findRequiredViewAsType(source, R.id.current_station_tv, "field 'current_station_tv'", TextView.class);
    target.end_station_tv = Utils.findRequiredViewAsType(source, R.id.end_station_tv, "field 'end_station_tv'", TextView.class);
    target.bus_list_lv = Utils.findRequiredViewAsType(source, R.id.bus_list_lv, "field 'bus_list_lv'", ScrollRecyclerView.class);
    target.earliest_time_tv = Utils.findRequiredViewAsType(source, R.id.earliest_time_tv, "field 'earliest_time_tv'", TextView.class);
    target.latest_time_tv = Utils.findRequiredViewAsType(source, R.id.latest_time_tv, "field 'latest_time_tv'", TextView.class);
    View view;
    // Each tab view is looked up once, cast into its field and given a click listener, so one
    // lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.not_come_tv, "field 'not_come_tv' and method 'onViewClicked'");
    target.not_come_tv = Utils.castView(view, R.id.not_come_tv, "field 'not_come_tv'", TextView.class);
    view2131231587 = view;
    // Debouncing listeners drop a click that follows another too closely, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_come_tv, "field 'has_come_tv' and method 'onViewClicked'");
    target.has_come_tv = Utils.castView(view, R.id.has_come_tv, "field 'has_come_tv'", TextView.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'onViewClicked'");
    target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picker layout has only a click binding; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.select_zhan_layout, "method 'onViewClicked'");
    view2131231877 = view;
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
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineno_tv = null;
    target.current_station_tv = null;
    target.end_station_tv = null;
    target.bus_list_lv = null;
    target.earliest_time_tv = null;
    target.latest_time_tv = null;
    target.not_come_tv = null;
    target.has_come_tv = null;
    target.all_tv = null;

    // The listeners are removed so that the views no longer call into the activity after unbind.
    view2131231587.setOnClickListener(null);
    view2131231587 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131231877.setOnClickListener(null);
    view2131231877 = null;

    this.target = null;
  }
}
