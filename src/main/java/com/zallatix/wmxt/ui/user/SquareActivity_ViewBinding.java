/*
 * Connects SquareActivity's tab strip, pager and two tappable images. Both images report taps to
 * the same onViewClicked, so the activity has to tell them apart by the view it receives. unbind
 * clears the fields and detaches both listeners.
 */
package com.zallatix.wmxt.ui.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds SquareActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class SquareActivity_ViewBinding<T extends SquareActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this exact view.
   */
  private View ivFbClickView;

  private View ivWoClickView;

  public SquareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_fb, "method 'onViewClicked'");
    ivFbClickView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives while the first is still
    // being handled, and forwards the rest to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as iv_fb, so onViewClicked must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.iv_wo, "method 'onViewClicked'");
    ivWoClickView = view;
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

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes' hold on target, which they captured from
    // the constructor.
    ivFbClickView.setOnClickListener(null);
    ivFbClickView = null;
    ivWoClickView.setOnClickListener(null);
    ivWoClickView = null;

    this.target = null;
  }
}
