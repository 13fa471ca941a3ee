/*
 * Fills CardDefaultActivity's list, refresh layout, two status text views and two card containers
 * from the source view, and sends a click on the empty-card container to the activity's
 * onViewClicked(View). unbind clears all six fields and that one listener, then the target, and
 * throws if called again.
 */
package com.zallatix.wmxt.ui.gjk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CardDefaultActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class CardDefaultActivity_ViewBinding<T extends CardDefaultActivity> implements Unbinder {
  protected T target;

  /**
   * The only view given a listener here, kept so unbind can detach it.
   */
  private View emptyCardLayoutClickView;

  public CardDefaultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bus_no_tv = Utils.findRequiredViewAsType(source, R.id.bus_no_tv, "field 'bus_no_tv'", TextView.class);
    target.add_card_status_tv = Utils.findRequiredViewAsType(source, R.id.add_card_status_tv, "field 'add_card_status_tv'", TextView.class);
    // The empty-card container is both a bound field and the click source; it is found once, then
    // cast to RelativeLayout, so a different widget at that id throws before any listener is set.
    view = Utils.findRequiredView(source, R.id.empty_card_layout, "field 'empty_card_layout' and method 'onViewClicked'");
    target.empty_card_layout = Utils.castView(view, R.id.empty_card_layout, "field 'empty_card_layout'", RelativeLayout.class);
    emptyCardLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.card_layout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'card_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.bus_no_tv = null;
    target.add_card_status_tv = null;
    target.empty_card_layout = null;
    target.card_layout = null;

    // This dereference relies on the constructor having finished; the guard above keeps a repeated
    // unbind from reaching it with a null view.
    emptyCardLayoutClickView.setOnClickListener(null);
    emptyCardLayoutClickView = null;

    this.target = null;
  }
}
