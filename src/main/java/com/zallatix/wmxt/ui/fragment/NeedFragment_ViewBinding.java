/*
 * Binds NeedFragment's views from a root view by id and routes clicks on eleven views to
 * target.onViewClicked. The constructor writes thirteen fields on the target and keeps each
 * clickable view in a field of its own. unbind reverses this: it nulls those thirteen fields,
 * removes the eleven listeners and clears target, after which a second unbind throws.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.SideViewPager;

public class NeedFragment_ViewBinding<T extends NeedFragment> implements Unbinder {
  /**
   * Nulled at the end of unbind, and checked there to detect a repeated unbind.
   */
  protected T target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener, including views such
   * as fl_dw that have no target field.
   */
  private View tvMoreView;

  private View tvAddNeedView;

  private View recycleTopLayoutView;

  private View flLayoutView;

  private View hiredLayoutView;

  private View flDwView;

  private View comFunLayoutView;

  private View releaseLayoutView;

  private View farvirateLayoutView;

  private View tasklistLayoutView;

  private View shortTermLayoutView;

  public NeedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted description names the field in that error.
    target.maps = Utils.findRequiredViewAsType(source, R.id.maps, "field 'maps'", MapView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchTextEt = Utils.findRequiredViewAsType(source, R.id.search_text_et, "field 'searchTextEt'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    View view;
    // The view is looked up once and then used both for the typed field and for the click
    // listener. The description mentions both so that a missing view is reported for each use.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", ImageView.class);
    tvMoreView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // released, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_need, "field 'tv_add_need' and method 'onViewClicked'");
    target.tv_add_need = Utils.castView(view, R.id.tv_add_need, "field 'tv_add_need'", ImageView.class);
    tvAddNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sViewpager = Utils.findRequiredViewAsType(source, R.id.s_viewpager, "field 'sViewpager'", SideViewPager.class);
    view = Utils.findRequiredView(source, R.id.recycle_top_layout, "field 'recycle_top_layout' and method 'onViewClicked'");
    target.recycle_top_layout = Utils.castView(view, R.id.recycle_top_layout, "field 'recycle_top_layout'", RelativeLayout.class);
    recycleTopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle_top = Utils.findRequiredViewAsType(source, R.id.recycle_top, "field 'recycle_top'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'fl_layout' and method 'onViewClicked'");
    target.fl_layout = Utils.castView(view, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    flLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_dialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'll_dialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hired_layout, "field 'hiredLayout' and method 'onViewClicked'");
    target.hiredLayout = Utils.castView(view, R.id.hired_layout, "field 'hiredLayout'", LinearLayout.class);
    hiredLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast and no listener.
    target.hiredView = Utils.findRequiredView(source, R.id.hired_view, "field 'hiredView'");
    // Click-only binding: fl_dw and the four views after it send clicks to onViewClicked but set
    // no target field.
    view = Utils.findRequiredView(source, R.id.fl_dw, "method 'onViewClicked'");
    flDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_fun_layout, "method 'onViewClicked'");
    comFunLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_layout, "method 'onViewClicked'");
    releaseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farvirate_layout, "method 'onViewClicked'");
    farvirateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tasklist_layout, "method 'onViewClicked'");
    tasklistLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_term_layout, "method 'onViewClicked'");
    shortTermLayoutView = view;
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
    // A second unbind, or one after a failed construction, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.maps = null;
    target.searchIv = null;
    target.searchTextEt = null;
    target.llSearch = null;
    target.tv_more = null;
    target.tv_add_need = null;
    target.sViewpager = null;
    target.recycle_top_layout = null;
    target.recycle_top = null;
    target.fl_layout = null;
    target.ll_dialog = null;
    target.hiredLayout = null;
    target.hiredView = null;

    // Removing the listeners stops detached views from calling back into the fragment after
    // unbinding.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvAddNeedView.setOnClickListener(null);
    tvAddNeedView = null;
    recycleTopLayoutView.setOnClickListener(null);
    recycleTopLayoutView = null;
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
    hiredLayoutView.setOnClickListener(null);
    hiredLayoutView = null;
    flDwView.setOnClickListener(null);
    flDwView = null;
    comFunLayoutView.setOnClickListener(null);
    comFunLayoutView = null;
    releaseLayoutView.setOnClickListener(null);
    releaseLayoutView = null;
    farvirateLayoutView.setOnClickListener(null);
    farvirateLayoutView = null;
    tasklistLayoutView.setOnClickListener(null);
    tasklistLayoutView = null;
    shortTermLayoutView.setOnClickListener(null);
    shortTermLayoutView = null;

    // Cleared last so that the guard above trips on any later call.
    this.target = null;
  }
}
