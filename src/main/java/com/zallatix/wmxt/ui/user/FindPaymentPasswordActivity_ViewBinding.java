/*
 * Wires the find-payment-password screen: three input fields, several icons and labels, a confirm
 * view and a frame layout. Seven views are both fields and click targets, and each is handled the
 * same way. It is fetched as a plain View, cast to its field type, kept for unbind, and given a
 * debounced listener that calls onViewClicked, which must tell the taps apart by view id. unbind
 * nulls all ten fields, then detaches the seven listeners.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds FindPaymentPasswordActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class FindPaymentPasswordActivity_ViewBinding<T extends FindPaymentPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * There is one saved reference per clickable view, even where the activity field holds the same
   * view, so unbind can still clear the listeners after the fields are nulled.
   */
  private View tvSureClickView;

  private View flLayoutClickView;

  private View ivX1ClickView;

  private View ivX2ClickView;

  private View ivX3ClickView;

  private View tvCodeClickView;

  private View ivEyeClickView;

  public FindPaymentPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a missing tv_sure id reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    // castView checks the type separately, so a view that exists but is not a TextView throws an
    // error naming only the field.
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'fl_layout' and method 'onViewClicked'");
    target.fl_layout = Utils.castView(view, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    flLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ed_user and ed_code take no clicks, so they need no saved reference or listener.
    target.ed_user = Utils.findRequiredViewAsType(source, R.id.ed_user, "field 'ed_user'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    // iv_x1, iv_x2 and iv_x3 each get their own listener, but all three call the same
    // onViewClicked with the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_x1, "field 'iv_x1' and method 'onViewClicked'");
    target.iv_x1 = Utils.castView(view, R.id.iv_x1, "field 'iv_x1'", ImageView.class);
    ivX1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_x2, "field 'iv_x2' and method 'onViewClicked'");
    target.iv_x2 = Utils.castView(view, R.id.iv_x2, "field 'iv_x2'", ImageView.class);
    ivX2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_x3, "field 'iv_x3' and method 'onViewClicked'");
    target.iv_x3 = Utils.castView(view, R.id.iv_x3, "field 'iv_x3'", ImageView.class);
    ivX3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_pwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'ed_pwd'", EditText.class);
    // iv_eye is the last click target; ed_pwd just above is read-only and gets no listener.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onViewClicked'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeClickView = view;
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

    // Fields are nulled first; the click views saved above still reach the listeners afterwards.
    target.tvSure = null;
    target.fl_layout = null;
    target.ed_user = null;
    target.ed_code = null;
    target.iv_x1 = null;
    target.iv_x2 = null;
    target.iv_x3 = null;
    target.tv_code = null;
    target.ed_pwd = null;
    target.iv_eye = null;

    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    flLayoutClickView.setOnClickListener(null);
    flLayoutClickView = null;
    ivX1ClickView.setOnClickListener(null);
    ivX1ClickView = null;
    ivX2ClickView.setOnClickListener(null);
    ivX2ClickView = null;
    ivX3ClickView.setOnClickListener(null);
    ivX3ClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    ivEyeClickView.setOnClickListener(null);
    ivEyeClickView = null;

    // Nulling target makes any further unbind call throw.
    this.target = null;
  }
}
