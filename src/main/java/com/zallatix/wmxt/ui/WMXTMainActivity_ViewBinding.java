/*
 * Fills three WMXTMainActivity view fields in the constructor and nulls them again in unbind.
 */
package com.zallatix.wmxt.ui;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.NoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds WMXTMainActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class WMXTMainActivity_ViewBinding<T extends WMXTMainActivity> implements Unbinder {
  protected T target;

  public WMXTMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'viewPager'", NoScrollViewPager.class);
    target.llTar = Utils.findRequiredViewAsType(source, R.id.ll_tar, "field 'llTar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind these fields are null, so the activity must not touch them afterwards.
    target.tabLayout = null;
    target.viewPager = null;
    target.llTar = null;

    this.target = null;
  }
}
