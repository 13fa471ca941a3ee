/*
 * Looks up the two required views in the inflated layout and stores them on the fragment, then
 * clears them again on unbind. The constructor must run after inflation and before the fragment
 * touches either field.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds the tab strip (its three tabs come from the layout) and the pager under it.
 */
public class TrafficFragment_ViewBinding<T extends TrafficFragment> implements Unbinder {
  protected T target;

  public TrafficFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of passing quietly, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
