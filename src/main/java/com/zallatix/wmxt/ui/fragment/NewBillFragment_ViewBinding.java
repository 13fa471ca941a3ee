/*
 * Binds NewBillFragment's TabLayout and NoScrollViewPager from the root view by id. Both views are
 * required and must have those types. unbind nulls the two fields and then clears target, so a
 * second unbind throws.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.NoScrollViewPager;

public class NewBillFragment_ViewBinding<T extends NewBillFragment> implements Unbinder {
  protected T target;

  public NewBillFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tab_layout is missing or is not a TabLayout. The message names the field.
    target.table_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'table_layout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.table_layout = null;
    target.viewPager = null;

    this.target = null;
  }
}
