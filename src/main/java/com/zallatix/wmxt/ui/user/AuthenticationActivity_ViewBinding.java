/*
 * Binds the four input fields and fl_Layout of the authentication layout into an
 * AuthenticationActivity, and sends clicks on fl_Layout and button_ok to its onViewClicked. The
 * constructor finds each view by id and fails if any is missing. It keeps the two clickable views
 * so that unbind can detach their listeners, null the target's fields and drop the target. A
 * second unbind throws IllegalStateException.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131230788;

  private View view2131231019;

  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.name_value_tv = Utils.findRequiredViewAsType(source, R.id.name_value_tv, "field 'name_value_tv'", EditText.class);
    target.credential_value_tv = Utils.findRequiredViewAsType(source, R.id.credential_value_tv, "field 'credential_value_tv'", EditText.class);
    target.bank_card_value_tv = Utils.findRequiredViewAsType(source, R.id.bank_card_value_tv, "field 'bank_card_value_tv'", EditText.class);
    target.phone_value_tv = Utils.findRequiredViewAsType(source, R.id.phone_value_tv, "field 'phone_value_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_Layout, "field 'fl_Layout' and method 'onViewClicked'");
    target.fl_Layout = Utils.castView(view, R.id.fl_Layout, "field 'fl_Layout'", FrameLayout.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // button_ok gets a listener but no field, so the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
    view2131231019 = view;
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

    target.name_value_tv = null;
    target.credential_value_tv = null;
    target.bank_card_value_tv = null;
    target.phone_value_tv = null;
    target.fl_Layout = null;

    // Removing the listeners stops the views from keeping target reachable through the anonymous
    // listener classes.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;

    this.target = null;
  }
}
