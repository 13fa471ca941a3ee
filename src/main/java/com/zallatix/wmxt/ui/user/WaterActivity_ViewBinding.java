/*
 * Looks up a WaterActivity's views in a source hierarchy, stores them in its fields, and sends
 * clicks on the town and city layouts to its single onViewClicked method, which must tell them
 * apart by view id. Each lookup throws at once if the id is absent or the view has the wrong type.
 * unbind reverses the work and may run only once, because it clears target and a second call
 * throws.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class WaterActivity_ViewBinding<T extends WaterActivity> implements Unbinder {
  protected T target;

  private View townLayoutView;

  private View cityLayoutView;

  public WaterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.not_ok_layout = Utils.findRequiredViewAsType(source, R.id.not_ok_layout, "field 'not_ok_layout'", LinearLayout.class);
    target.des_tv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'des_tv'", TextView.class);
    // Fetched untyped first because this view is both a field and a click source; the raw
    // reference is kept so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.town_layout, "field 'townLayout' and method 'onViewClicked'");
    target.townLayout = Utils.castView(view, R.id.town_layout, "field 'townLayout'", RelativeLayout.class);
    townLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "field 'cityLayout' and method 'onViewClicked'");
    target.cityLayout = Utils.castView(view, R.id.city_layout, "field 'cityLayout'", RelativeLayout.class);
    cityLayoutView = view;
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

    target.not_ok_layout = null;
    target.des_tv = null;
    target.townLayout = null;
    target.cityLayout = null;

    // The anonymous listeners capture target, so they are removed and not just left on the views.
    townLayoutView.setOnClickListener(null);
    townLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;

    this.target = null;
  }
}
