/*
 * Binds GjjSelectActivity's grid and confirm view from a root view and clears them again. The
 * constructor fails if either id is absent or has the wrong type. Clicks on the confirm view pass
 * through a debouncing listener to onViewClicked. unbind undoes each of these steps.
 */
package com.zallatix.wmxt.ui.gjj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class GjjSelectActivity_ViewBinding<T extends GjjSelectActivity> implements Unbinder {
  protected T target;

  private View tvSureView;

  @UiThread
  public GjjSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvlist = Utils.findRequiredViewAsType(source, R.id.rvlist, "field 'rvlist'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // The raw view is kept so that unbind can detach its click listener after the target fields
    // are cleared.
    tvSureView = view;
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
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvlist = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;

    this.target = null;
  }
}
