/*
 * Connects CreditMainFragment's home-page layout to its fields. Seven tappable views (back, search
 * and several entry or "more" rows) are routed to the single target.onViewClicked(View), which
 * must tell them apart by the view it receives. The constructor keeps each clickable view in its
 * own private field so unbind can detach the listener later. Unbind nulls every target field,
 * removes those seven listeners and finally drops the target. The constructor must run on an
 * inflated layout that contains every listed id.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.UPMarqueeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CreditMainFragment's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class CreditMainFragment_ViewBinding<T extends CreditMainFragment> implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on it; the other six ...ClickView fields
   * serve the same purpose.
   */
  private View ivBackClickView;

  private View ivSearchClickView;

  private View llKaihuClickView;

  private View tvJrMoreClickView;

  private View llRongziClickView;

  private View llZlMoreClickView;

  private View llNewsMoreClickView;

  /**
   * target is final because every anonymous listener below captures it and calls back into it.
   */
  public CreditMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the untyped view is
    // needed both for the cast field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap yields one
    // callback. It passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get a field but no listener from this binding.
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", XBanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvUpMarquee = Utils.findRequiredViewAsType(source, R.id.tv_upMarquee, "field 'tvUpMarquee'", UPMarqueeView.class);
    target.rvZl = Utils.findRequiredViewAsType(source, R.id.rv_zl, "field 'rvZl'", RecyclerView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    // Same pattern as the back arrow: fetch once, cast into the field, remember the view, then
    // attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_kaihu, "field 'llKaihu' and method 'onViewClicked'");
    target.llKaihu = Utils.castView(view, R.id.ll_kaihu, "field 'llKaihu'", LinearLayout.class);
    llKaihuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTabJr = Utils.findRequiredViewAsType(source, R.id.tv_tab_jr, "field 'tvTabJr'", TextView.class);
    target.rvJr = Utils.findRequiredViewAsType(source, R.id.rv_jr, "field 'rvJr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jr_more, "field 'tvJrMore' and method 'onViewClicked'");
    target.tvJrMore = Utils.castView(view, R.id.tv_jr_more, "field 'tvJrMore'", TextView.class);
    tvJrMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rongzi, "field 'llRongzi' and method 'onViewClicked'");
    target.llRongzi = Utils.castView(view, R.id.ll_rongzi, "field 'llRongzi'", LinearLayout.class);
    llRongziClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTabHz = Utils.findRequiredViewAsType(source, R.id.tv_tab_hz, "field 'tvTabHz'", TextView.class);
    target.rvHz = Utils.findRequiredViewAsType(source, R.id.rv_hz, "field 'rvHz'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_zl_more, "field 'llZlMore' and method 'onViewClicked'");
    target.llZlMore = Utils.castView(view, R.id.ll_zl_more, "field 'llZlMore'", LinearLayout.class);
    llZlMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news_more, "field 'llNewsMore' and method 'onViewClicked'");
    target.llNewsMore = Utils.castView(view, R.id.ll_news_more, "field 'llNewsMore'", LinearLayout.class);
    llNewsMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two empty-state images come last. If one of their ids is missing, the earlier fields and
    // listeners are already set when the constructor throws.
    target.ivEmptyOne = Utils.findRequiredViewAsType(source, R.id.iv_empty_one, "field 'ivEmptyOne'", ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivSearch = null;
    target.bannerTop = null;
    target.refreshLayout = null;
    target.tvUpMarquee = null;
    target.rvZl = null;
    target.rvNews = null;
    target.llKaihu = null;
    target.tvTabJr = null;
    target.rvJr = null;
    target.tvJrMore = null;
    target.llRongzi = null;
    target.tvTabHz = null;
    target.rvHz = null;
    target.llZlMore = null;
    target.llNewsMore = null;
    target.ivEmptyOne = null;
    target.ivEmpty = null;

    // Listeners are removed before the click-view fields are nulled. The anonymous listeners hold
    // target, so leaving them attached would keep the fragment reachable from its views.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    llKaihuClickView.setOnClickListener(null);
    llKaihuClickView = null;
    tvJrMoreClickView.setOnClickListener(null);
    tvJrMoreClickView = null;
    llRongziClickView.setOnClickListener(null);
    llRongziClickView = null;
    llZlMoreClickView.setOnClickListener(null);
    llZlMoreClickView = null;
    llNewsMoreClickView.setOnClickListener(null);
    llNewsMoreClickView = null;

    // Cleared last so a repeated unbind is caught by the check at the top.
    this.target = null;
  }
}
