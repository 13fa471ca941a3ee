/*
 * Fills MyOpenAccountActivity's view fields from an inflated layout and attaches a debounced tap
 * handler. It keeps its own reference to the tapped view so that unbind can detach the handler
 * later. unbind nulls every field and may run only once.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds the basic account block, the application list and its empty text; "申请开户" goes to
 * target.onViewClicked.
 */
public class MyOpenAccountActivity_ViewBinding<T extends MyOpenAccountActivity> implements Unbinder {
  protected T target;

  /**
   * The submit view has no field on the activity, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View tvSubmitView;

  public MyOpenAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
    target.rvApply = Utils.findRequiredViewAsType(source, R.id.rv_apply, "field 'rvApply'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the no-argument overload, so the handler does not receive the view that
        // fired, unlike the other bindings here that pass p0.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAccount = null;
    target.rvAccount = null;
    target.rvApply = null;
    target.tvEmpty = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
