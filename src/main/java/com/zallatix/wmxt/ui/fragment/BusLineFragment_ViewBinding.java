/*
 * Connects a BusLineFragment to the views of its inflated layout and later tears that connection
 * down. The constructor looks up each required view by id, stores it in the fragment's fields, and
 * attaches a debouncing click listener that forwards to the fragment's single onViewClicked
 * method. unbind then nulls those fields, detaches every listener and clears target. The
 * constructor runs once before unbind, and unbind may run only once.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class BusLineFragment_ViewBinding<T extends BusLineFragment> implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The six view fields hold the clickable views so unbind can remove their listeners; ll_center,
   * ll_collection, ll_search and cannot_iv are held only here, as the fragment gets no field for
   * them.
   */
  private View opengpsView;

  private View llListView;

  private View llCenterView;

  private View llCollectionView;

  private View llSearchView;

  private View cannotIvView;

  /**
   * Each required lookup throws if source lacks the id, and the quoted text names the field or
   * method in the message, so a layout missing any of these ids fails here rather than leaving a
   * null field.
   */
  public BusLineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_xianlu = Utils.findRequiredViewAsType(source, R.id.rv_xianlu, "field 'rv_xianlu'", RecyclerView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    // The view is found once, then cast into the fragment field and also given a listener, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_opengps, "field 'tv_opengps' and method 'onViewClicked'");
    target.tv_opengps = Utils.castView(view, R.id.tv_opengps, "field 'tv_opengps'", TextView.class);
    opengpsView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener waits for its posted re-enable step, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.fl_center = Utils.findRequiredViewAsType(source, R.id.fl_center, "field 'fl_center'", FrameLayout.class);
    target.fl_collection = Utils.findRequiredViewAsType(source, R.id.fl_collection, "field 'fl_collection'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_list, "field 'll_list' and method 'onViewClicked'");
    target.ll_list = Utils.castView(view, R.id.ll_list, "field 'll_list'", RelativeLayout.class);
    llListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_power = Utils.findRequiredViewAsType(source, R.id.rl_power, "field 'rl_power'", RelativeLayout.class);
    // Click-only binding: this view gets a listener but is stored in no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_center, "method 'onViewClicked'");
    llCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cannot_iv, "method 'onViewClicked'");
    cannotIvView = view;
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
    // A repeat call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_xianlu = null;
    target.tv_center = null;
    target.tv_collection = null;
    target.tv_opengps = null;
    target.iv_center = null;
    target.iv_collection = null;
    target.fl_center = null;
    target.fl_collection = null;
    target.ll_list = null;
    target.rl_power = null;

    // Removing each listener drops its anonymous class, which captures target, so the views no
    // longer keep the fragment reachable.
    opengpsView.setOnClickListener(null);
    opengpsView = null;
    llListView.setOnClickListener(null);
    llListView = null;
    llCenterView.setOnClickListener(null);
    llCenterView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    cannotIvView.setOnClickListener(null);
    cannotIvView = null;

    this.target = null;
  }
}
