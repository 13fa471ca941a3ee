/*
 * Connects BusDetailActivity to its inflated layout: the constructor looks up seventeen views by
 * id into the activity's fields and routes clicks on the back, direction and bus_list_layout views
 * to onViewClicked. unbind reverses this by clearing each field and each listener, and it may run
 * only once.
 */
package com.zallatix.wmxt.ui.busline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.ScrollRecyclerView;

public class BusDetailActivity_ViewBinding<T extends BusDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these three fields keeps a view that received a click listener, so that unbind can
   * detach it.
   */
  private View view2131231428;

  private View view2131231478;

  private View view2131230872;

  public BusDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type, and
    // the quoted text names the field in the error message.
    target.lineno_tv = Utils.findRequiredViewAsType(source, R.id.lineno_tv, "field 'lineno_tv'", TextView.class);
    target.end_station_tv = Utils.findRequiredViewAsType(source, R.id.end_station_tv, "field 'end_station_tv'", TextView.class);
    target.start_station_tv = Utils.findRequiredViewAsType(source, R.id.start_station_tv, "field 'start_station_tv'", TextView.class);
    target.earliest_time_tv = Utils.findRequiredViewAsType(source, R.id.earliest_time_tv, "field 'earliest_time_tv'", TextView.class);
    target.latest_time_tv = Utils.findRequiredViewAsType(source, R.id.latest_time_tv, "field 'latest_time_tv'", TextView.class);
    target.line_price_tv = Utils.findRequiredViewAsType(source, R.id.line_price_tv, "field 'line_price_tv'", TextView.class);
    target.second_bus_info_layout = Utils.findRequiredViewAsType(source, R.id.second_bus_info_layout, "field 'second_bus_info_layout'", RelativeLayout.class);
    target.first_bus_info_layout = Utils.findRequiredViewAsType(source, R.id.first_bus_info_layout, "field 'first_bus_info_layout'", RelativeLayout.class);
    target.first_zhanshu_tv = Utils.findRequiredViewAsType(source, R.id.first_zhanshu_tv, "field 'first_zhanshu_tv'", TextView.class);
    target.first_distance_info_layout = Utils.findRequiredViewAsType(source, R.id.first_distance_info_layout, "field 'first_distance_info_layout'", LinearLayout.class);
    target.first_distance_tv = Utils.findRequiredViewAsType(source, R.id.first_distance_tv, "field 'first_distance_tv'", TextView.class);
    target.first_minute_tv = Utils.findRequiredViewAsType(source, R.id.first_minute_tv, "field 'first_minute_tv'", TextView.class);
    target.second_zhanshu_tv = Utils.findRequiredViewAsType(source, R.id.second_zhanshu_tv, "field 'second_zhanshu_tv'", TextView.class);
    target.second_distance_info_layout = Utils.findRequiredViewAsType(source, R.id.second_distance_info_layout, "field 'second_distance_info_layout'", LinearLayout.class);
    target.second_distance_tv = Utils.findRequiredViewAsType(source, R.id.second_distance_tv, "field 'second_distance_tv'", TextView.class);
    target.second_minute_tv = Utils.findRequiredViewAsType(source, R.id.second_minute_tv, "field 'second_minute_tv'", TextView.class);
    target.busDetailRv = Utils.findRequiredViewAsType(source, R.id.bus_detail_rv, "field 'busDetailRv'", ScrollRecyclerView.class);
    // Each listener forwards the clicked view, and onViewClicked switches on its id. The
    // debouncing listener ignores further clicks until it re-enables itself on a later main-thread
    // turn.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_direction, "method 'onViewClicked'");
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_list_layout, "method 'onViewClicked'");
    view2131230872 = view;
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
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the layout's views.
    target.lineno_tv = null;
    target.end_station_tv = null;
    target.start_station_tv = null;
    target.earliest_time_tv = null;
    target.latest_time_tv = null;
    target.line_price_tv = null;
    target.second_bus_info_layout = null;
    target.first_bus_info_layout = null;
    target.first_zhanshu_tv = null;
    target.first_distance_info_layout = null;
    target.first_distance_tv = null;
    target.first_minute_tv = null;
    target.second_zhanshu_tv = null;
    target.second_distance_info_layout = null;
    target.second_distance_tv = null;
    target.second_minute_tv = null;
    target.busDetailRv = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listeners.
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;

    this.target = null;
  }
}
