/*
 * Looks up BindPhoneActivity's views inside the given source view, stores them in its fields, and
 * sends clicks on button_ok, tv_getvericode and fl_Layout to onViewClicked. The three clickable
 * views are also kept here so that unbind can detach their listeners. unbind clears the target's
 * view fields and works only once.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.LoginEditText;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button_ok view, view2131232215 holds tv_getvericode, and view2131231130 holds
   * fl_Layout.
   */
  private View view2131230884;

  private View view2131232215;

  private View view2131231130;

  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has the wrong type; the
    // message names the field.
    target.edittext_phone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'edittext_phone'", LoginEditText.class);
    target.edittext_vericode = Utils.findRequiredViewAsType(source, R.id.edittext_vericode, "field 'edittext_vericode'", LoginEditText.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'button_ok' and method 'onViewClicked'");
    target.button_ok = Utils.castView(view, R.id.button_ok, "field 'button_ok'", Button.class);
    view2131230884 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, and onViewClicked
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getvericode, "field 'tv_getvericode' and method 'onViewClicked'");
    target.tv_getvericode = Utils.castView(view, R.id.tv_getvericode, "field 'tv_getvericode'", TextView.class);
    view2131232215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_Layout, "field 'fl_Layout' and method 'onViewClicked'");
    target.fl_Layout = Utils.castView(view, R.id.fl_Layout, "field 'fl_Layout'", FrameLayout.class);
    view2131231130 = view;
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
    // target is cleared at the end of unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edittext_phone = null;
    target.edittext_vericode = null;
    target.button_ok = null;
    target.tv_getvericode = null;
    target.fl_Layout = null;

    // Listeners are removed so that the views no longer reference the activity through these
    // callbacks.
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131232215.setOnClickListener(null);
    view2131232215 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;

    this.target = null;
  }
}
