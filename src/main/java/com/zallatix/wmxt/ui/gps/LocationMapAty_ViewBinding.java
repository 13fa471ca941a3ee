package com.zallatix.wmxt.ui.gps;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.WheelView;

/**
 * Binds LocationMapAty's views. Every view is required, so a missing id or a wrong widget type
 * throws in this constructor, naming the field.
 */
public class LocationMapAty_ViewBinding<T extends LocationMapAty> implements Unbinder {
  protected T target;

  public LocationMapAty_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_location_select = Utils.findRequiredViewAsType(source, R.id.ll_location_select, "field 'll_location_select'", LinearLayout.class);
    target.wv_location_select = Utils.findRequiredViewAsType(source, R.id.wv_location_select, "field 'wv_location_select'", WheelView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_location_select = null;
    target.wv_location_select = null;

    this.target = null;
  }
}
