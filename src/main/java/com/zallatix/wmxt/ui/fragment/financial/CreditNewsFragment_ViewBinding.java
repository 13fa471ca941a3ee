/*
 * Gives CreditNewsFragment its tab strip and news pager and forwards back-arrow taps to its
 * onViewClicked. Unbind reverses all three steps and may be called only once.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds the news tab strip and pager; the title bar's back arrow goes to target.onViewClicked.
 */
public class CreditNewsFragment_ViewBinding<T extends CreditNewsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can take the listener off the back arrow, which has no field on the fragment.
   */
  private View ivBackView;

  public CreditNewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpNews = Utils.findRequiredViewAsType(source, R.id.vp_sp, "field 'vpNews'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpNews = null;

    // Removing the listener breaks the link from the view to the fragment, which the anonymous
    // listener holds through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
