/*
 * Binds a BuscardFragment to its layout. The constructor stores rv_buy in the fragment and
 * attaches a debouncing click listener to seven menu views, each forwarding to onViewClicked.
 * unbind reverses this, once only.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class BuscardFragment_ViewBinding<T extends BuscardFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null so that a repeat call can be detected.
   */
  protected T target;

  /**
   * These seven fields hold the clickable views only so unbind can detach their listeners; none of
   * them is a fragment field.
   */
  private View shiyongshuomingLayoutView;

  private View llOneView;

  private View llTwoView;

  private View llThreeView;

  private View llFourView;

  private View llShimingView;

  private View llSimView;

  /**
   * Each required lookup throws if the id is absent from source, and the quoted text names the
   * missing binding in the error.
   */
  public BuscardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'rvBuy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shiyongshuoming_layout, "method 'onViewClicked'");
    shiyongshuomingLayoutView = view;
    // Debouncing ignores a click that arrives while an earlier one from any such listener still
    // waits for its posted re-enable step, so a double tap opens one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'onViewClicked'");
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "method 'onViewClicked'");
    llFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiming, "method 'onViewClicked'");
    llShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sim, "method 'onViewClicked'");
    llSimView = view;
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
    // Calling unbind twice fails here rather than dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvBuy = null;

    // Detaching each listener drops its anonymous class, which captures target, before the stored
    // view is released.
    shiyongshuomingLayoutView.setOnClickListener(null);
    shiyongshuomingLayoutView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    llFourView.setOnClickListener(null);
    llFourView = null;
    llShimingView.setOnClickListener(null);
    llShimingView = null;
    llSimView.setOnClickListener(null);
    llSimView = null;

    this.target = null;
  }
}
