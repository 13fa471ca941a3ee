/*
 * Fills GjjLoginActivity's user, password, login and register fields from the source view, and
 * sends clicks on the login and register views to the activity's one onViewClicked(View). unbind
 * undoes this once: it nulls the fields, detaches both listeners and drops the target, so a second
 * call throws.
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
 * Binds GjjLoginActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class GjjLoginActivity_ViewBinding<T extends GjjLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, which holds a reference to the activity until
   * then.
   */
  private View tvLoginClickView;

  private View tvRegisClickView;

  public GjjLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edUser = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'edUser'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edPwd'", EditText.class);
    // Looked up as a plain View first, so one reference serves the field cast, the kept click view
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regis, "field 'tvRegis' and method 'onViewClicked'");
    target.tvRegis = Utils.castView(view, R.id.tv_regis, "field 'tvRegis'", TextView.class);
    tvRegisClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edUser = null;
    target.edPwd = null;
    target.tvLogin = null;
    target.tvRegis = null;

    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvRegisClickView.setOnClickListener(null);
    tvRegisClickView = null;

    this.target = null;
  }
}
