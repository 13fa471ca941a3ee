/*
 * Looks up the pager and the four bottom tab views. Each tab gets a debounced click listener that
 * forwards to onViewClicked, and the same four views are also collected into the tabs array in
 * home, finance, news, mine order. unbind undoes both steps: it clears the target's fields and
 * detaches the listeners, and a second call throws.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds the pager and the four bottom tabs (in page order); a tap on a tab goes to
 * target.onViewClicked.
 */
public class CreditMainActivity_ViewBinding<T extends CreditMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this tab's listener; the same view also sits in target.tabs.
   */
  private View tvTabHomeView;

  private View tvTabFinanceView;

  private View tvTabNewsView;

  private View tvTabMineView;

  public CreditMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_sp, "field 'vpMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "method 'onViewClicked'");
    tvTabHomeView = view;
    // DebouncingOnClickListener drops taps that arrive too soon after one it has already handled,
    // so a double tap switches the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_finance, "method 'onViewClicked'");
    tvTabFinanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_news, "method 'onViewClicked'");
    tvTabNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "method 'onViewClicked'");
    tvTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tab is looked up a second time, now as a TextView, so updateTabs can recolor it. The
    // array order fixes the page index each tab stands for, which must match selectTab's indices 0
    // to 3.
    target.tabs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_finance, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_news, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tabs'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpMain = null;
    target.tabs = null;

    // Removing the listeners breaks the link from each view back to the activity, which every
    // anonymous listener holds.
    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabFinanceView.setOnClickListener(null);
    tvTabFinanceView = null;
    tvTabNewsView.setOnClickListener(null);
    tvTabNewsView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;

    this.target = null;
  }
}
