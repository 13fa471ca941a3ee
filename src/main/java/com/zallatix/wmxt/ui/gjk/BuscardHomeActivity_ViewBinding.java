/*
 * Connects BuscardHomeActivity to its views. The constructor finds rv_buy and six click targets
 * inside a source view, stores the list in the activity's rvBuy field and routes every target's
 * click to onViewClicked. unbind reverses this by clearing the field, each listener and each saved
 * view reference, and then the target itself. The constructor must run before any click can be
 * handled, and unbind can succeed only once per instance.
 */
package com.zallatix.wmxt.ui.gjk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class BuscardHomeActivity_ViewBinding<T extends BuscardHomeActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind, so a null value here means the
   * bindings were already released.
   */
  protected T target;

  /**
   * Each of the six View fields keeps one click target so that unbind can later remove its
   * listener.
   */
  private View shiyongshuomingLayout;

  private View llOne;

  private View llTwo;

  private View llThree;

  private View llFour;

  private View llShiming;

  @UiThread
  public BuscardHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string is used only in the error that is thrown when the id is absent or the
    // view is not a RecyclerView.
    target.rvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'rvBuy'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shiyongshuoming_layout, "method 'onViewClicked'");
    shiyongshuomingLayout = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself on the next main-thread pass, so a rapid double tap is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so that onViewClicked can branch on its id, and the
        // same body is repeated for each of the six targets below.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
    llOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
    llTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'onViewClicked'");
    llThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "method 'onViewClicked'");
    llFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiming, "method 'onViewClicked'");
    llShiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here with a clear message instead of reaching the already-null
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvBuy = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back at the activity.
    shiyongshuomingLayout.setOnClickListener(null);
    shiyongshuomingLayout = null;
    llOne.setOnClickListener(null);
    llOne = null;
    llTwo.setOnClickListener(null);
    llTwo = null;
    llThree.setOnClickListener(null);
    llThree = null;
    llFour.setOnClickListener(null);
    llFour = null;
    llShiming.setOnClickListener(null);
    llShiming = null;

    // Cleared last so that the null check above catches any later call to unbind.
    this.target = null;
  }
}
