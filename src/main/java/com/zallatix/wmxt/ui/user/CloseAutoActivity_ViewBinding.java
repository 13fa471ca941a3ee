/*
 * Connects CloseAutoActivity's fields and click handler to the views of its layout. The
 * constructor looks up each required view by id and assigns it to the matching field. It then
 * routes clicks on close_layout and submit_tv to onViewClicked, which tells them apart by view id.
 * unbind reverses all of this, and the binding holds target only between the two.
 */
package com.zallatix.wmxt.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class CloseAutoActivity_ViewBinding<T extends CloseAutoActivity> implements Unbinder {
  protected T target;

  private View closeLayoutView;

  private View submitTvView;

  /**
   * Each lookup names the field or method it serves, so a view missing from the layout reports
   * which binding failed.
   */
  @UiThread
  public CloseAutoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.server_days_tv = Utils.findRequiredViewAsType(source, R.id.server_days_tv, "field 'server_days_tv'", TextView.class);
    target.server_nums_tv = Utils.findRequiredViewAsType(source, R.id.server_nums_tv, "field 'server_nums_tv'", TextView.class);
    target.server_amounts_tv = Utils.findRequiredViewAsType(source, R.id.server_amounts_tv, "field 'server_amounts_tv'", TextView.class);
    target.server_time_tv = Utils.findRequiredViewAsType(source, R.id.server_time_tv, "field 'server_time_tv'", TextView.class);
    target.success_layout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'success_layout'", LinearLayout.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.reason_gv = Utils.findRequiredViewAsType(source, R.id.reason_gv, "field 'reason_gv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_layout, "method 'onViewClicked'");
    closeLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, which guards against a double tap sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView = view;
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
    // A second unbind fails here, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.server_days_tv = null;
    target.server_nums_tv = null;
    target.server_amounts_tv = null;
    target.server_time_tv = null;
    target.success_layout = null;
    target.content_et = null;
    target.reason_gv = null;

    // Listeners are removed and the view references dropped so the views no longer reach the
    // activity after unbinding.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;

    this.target = null;
  }
}
