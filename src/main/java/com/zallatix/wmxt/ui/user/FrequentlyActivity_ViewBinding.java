/*
 * Binds FrequentlyActivity's rv_msg and ll_empty fields to views found under source, and routes
 * clicks on tv_determine to onViewClicked. The constructor fails if any of these ids is missing
 * from the layout. unbind reverses each step, and a null target marks bindings that were already
 * cleared.
 */
package com.zallatix.wmxt.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class FrequentlyActivity_ViewBinding<T extends FrequentlyActivity> implements Unbinder {
  protected T target;

  private View tvDetermineView;

  @UiThread
  public FrequentlyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
    tvDetermineView = view;
    // DebouncingOnClickListener ignores a second click that follows in quick succession, so a
    // double tap starts AddPatientActivity only once.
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
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_msg = null;
    target.ll_empty = null;

    tvDetermineView.setOnClickListener(null);
    tvDetermineView = null;

    this.target = null;
  }
}
