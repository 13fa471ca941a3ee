/*
 * Fills GjjRegisActivity's six text inputs (edUser, edPwd, edSure, edCode, edName, edPhone) and
 * its code and register views from the source view, and sends clicks on those two views to the
 * activity's single onViewClicked(View). unbind reverses this once, clearing every field, both
 * listeners and the target.
 */
package com.zallatix.wmxt.ui.gjj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds GjjRegisActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class GjjRegisActivity_ViewBinding<T extends GjjRegisActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener; the anonymous listener keeps the activity reachable
   * until then.
   */
  private View tvCodeClickView;

  private View tvRegisClickView;

  public GjjRegisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edUser = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUser'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been handled on the main thread, so a quick double tap on the code view does not reach the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSure = Utils.findRequiredViewAsType(source, R.id.ed_sure_pwd, "field 'edSure'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_sure_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regis, "field 'tvRegis' and method 'onViewClicked'");
    target.tvRegis = Utils.castView(view, R.id.tv_regis, "field 'tvRegis'", TextView.class);
    tvRegisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because this guard runs first, a repeated unbind never reaches the click views below, which
    // are null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edUser = null;
    target.edPwd = null;
    target.tvCode = null;
    target.edSure = null;
    target.edCode = null;
    target.tvRegis = null;
    target.edName = null;
    target.edPhone = null;

    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvRegisClickView.setOnClickListener(null);
    tvRegisClickView = null;

    this.target = null;
  }
}
