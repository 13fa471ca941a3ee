/*
 * Finds the activity's views by id in a source view, assigns them to its package-private fields,
 * and sends clicks from six views to onViewClicked through debouncing listeners. The clickable
 * views are kept in private fields so unbind can detach their listeners later; unbind clears both
 * and can run only once.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class OpenAccountActivity_ViewBinding<T extends OpenAccountActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null marks the bindings as cleared.
   */
  protected T target;

  private View credentialStartValueLayoutView;

  private View credentialEndValueLayoutView;

  private View accountNumberValueView;

  private View veryfyCodeView;

  private View flLayoutView;

  /**
   * button_ok has no activity field, so this is the only reference the binding keeps for detaching
   * its listener.
   */
  private View buttonOkView;

  public OpenAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description names the field
    // and method for the error message.
    view = Utils.findRequiredView(source, R.id.credential_start_value_layout, "field 'credential_start_value_layout' and method 'onViewClicked'");
    target.credential_start_value_layout = Utils.castView(view, R.id.credential_start_value_layout, "field 'credential_start_value_layout'", RelativeLayout.class);
    credentialStartValueLayoutView = view;
    // Each click is wrapped so that rapid repeat taps are filtered before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.credential_start_value_tv = Utils.findRequiredViewAsType(source, R.id.credential_start_value_tv, "field 'credential_start_value_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.credential_end_value_layout, "field 'credential_end_value_layout' and method 'onViewClicked'");
    target.credential_end_value_layout = Utils.castView(view, R.id.credential_end_value_layout, "field 'credential_end_value_layout'", RelativeLayout.class);
    credentialEndValueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.credential_end_value_tv = Utils.findRequiredViewAsType(source, R.id.credential_end_value_tv, "field 'credential_end_value_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accountnumber_value_tv, "field 'accountnumber_value_tv' and method 'onViewClicked'");
    target.accountnumber_value_tv = Utils.castView(view, R.id.accountnumber_value_tv, "field 'accountnumber_value_tv'", TextView.class);
    accountNumberValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phonenum field is bound to the id phonenum_value_tv, so the field name and the layout id
    // differ.
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum_value_tv, "field 'phonenum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.veryfycode_tv1, "field 'veryfycode_tv1' and method 'onViewClicked'");
    target.veryfycode_tv1 = Utils.castView(view, R.id.veryfycode_tv1, "field 'veryfycode_tv1'", TextView.class);
    veryfyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views and edit fields bound by type get no click listener, so taps on them never
    // reach onViewClicked.
    target.verycode_value_tv = Utils.findRequiredViewAsType(source, R.id.verycode_value_tv, "field 'verycode_value_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_Layout, "field 'fl_Layout' and method 'onViewClicked'");
    target.fl_Layout = Utils.castView(view, R.id.fl_Layout, "field 'fl_Layout'", FrameLayout.class);
    flLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
    buttonOkView = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.credential_start_value_layout = null;
    target.credential_start_value_tv = null;
    target.credential_end_value_layout = null;
    target.credential_end_value_tv = null;
    target.accountnumber_value_tv = null;
    target.phonenum = null;
    target.veryfycode_tv1 = null;
    target.verycode_value_tv = null;
    target.fl_Layout = null;

    // Removing each listener stops the views from holding listener objects that reference the
    // activity.
    credentialStartValueLayoutView.setOnClickListener(null);
    credentialStartValueLayoutView = null;
    credentialEndValueLayoutView.setOnClickListener(null);
    credentialEndValueLayoutView = null;
    accountNumberValueView.setOnClickListener(null);
    accountNumberValueView = null;
    veryfyCodeView.setOnClickListener(null);
    veryfyCodeView = null;
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;

    this.target = null;
  }
}
