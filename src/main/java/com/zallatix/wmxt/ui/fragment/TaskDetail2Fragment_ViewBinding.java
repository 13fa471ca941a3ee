package com.zallatix.wmxt.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.NoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds TaskDetail2Fragment's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class TaskDetail2Fragment_ViewBinding<T extends TaskDetail2Fragment> implements Unbinder {
  protected T target;

  public TaskDetail2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    this.target = null;
  }
}
