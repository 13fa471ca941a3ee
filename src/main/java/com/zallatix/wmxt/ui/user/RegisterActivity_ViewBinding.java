/*
 * Connects RegisterActivity's view fields and click handling to a layout. The constructor finds
 * each view in source by id and assigns it to the matching target field, and for ten views it also
 * installs a listener that forwards to onViewClicked. unbind reverses this: it nulls the thirteen
 * view fields, removes the ten listeners and drops the target, so it works only once. Because the
 * activity's fields are package-private, this class must stay in the same package.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.LoginEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These references are kept only so unbind can remove the listeners, including from the four
   * views that have a click handler but no field in the activity.
   */
  private View layoutDescView;

  private View layoutSeeOrUnseeView;

  private View layoutSeeOrUnsee1View;

  private View tvGetvericodeView;

  private View btnOkView;

  private View flLayoutView;

  private View tvRegisterView;

  private View ivBackView;

  private View tvDescView;

  private View tvYinsiView;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookups throw an exception whose message includes the given description if the
    // id is missing or the view has a different type. A layout change therefore fails at bind time
    // rather than later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'etPhone'", LoginEditText.class);
    target.etVericode = Utils.findRequiredViewAsType(source, R.id.edittext_vericode, "field 'etVericode'", LoginEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'etPassword'", LoginEditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.edittext_confirm, "field 'etConfirm'", LoginEditText.class);
    // One local variable is reused for each clickable view, which is first found and then cast
    // into its field.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_desc, "field 'layoutDesc' and method 'onViewClicked'");
    target.layoutDesc = Utils.castView(view, R.id.layout_desc, "field 'layoutDesc'", LinearLayout.class);
    layoutDescView = view;
    // The debouncing listener ignores repeat taps that arrive too quickly, so one tap on any of
    // these views reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prototalReadIv = Utils.findRequiredViewAsType(source, R.id.prototal_read_iv, "field 'prototalReadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_see_or_unsee, "field 'layoutSeeOrUnsee' and method 'onViewClicked'");
    target.layoutSeeOrUnsee = Utils.castView(view, R.id.layout_see_or_unsee, "field 'layoutSeeOrUnsee'", RelativeLayout.class);
    layoutSeeOrUnseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSeeOrUnsee = Utils.findRequiredViewAsType(source, R.id.iv_see_or_unsee, "field 'ivSeeOrUnsee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_see_or_unsee1, "field 'layoutSeeOrUnsee1' and method 'onViewClicked'");
    target.layoutSeeOrUnsee1 = Utils.castView(view, R.id.layout_see_or_unsee1, "field 'layoutSeeOrUnsee1'", RelativeLayout.class);
    layoutSeeOrUnsee1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSeeOrUnsee1 = Utils.findRequiredViewAsType(source, R.id.iv_see_or_unsee1, "field 'ivSeeOrUnsee1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_getvericode, "field 'tvGetvericode' and method 'onViewClicked'");
    target.tvGetvericode = Utils.castView(view, R.id.tv_getvericode, "field 'tvGetvericode'", TextView.class);
    tvGetvericodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.button_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'flLayout' and method 'onViewClicked'");
    target.flLayout = Utils.castView(view, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    flLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_register, iv_back, tv_desc and tv_yinsi only get a click listener and a stored reference,
    // with no field set on the activity.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onViewClicked'");
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    tvYinsiView = view;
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
    // A second unbind throws instead of failing on the already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view fields so it no longer refers to the layout's views.
    target.etPhone = null;
    target.etVericode = null;
    target.etPassword = null;
    target.etConfirm = null;
    target.layoutDesc = null;
    target.prototalReadIv = null;
    target.layoutSeeOrUnsee = null;
    target.ivSeeOrUnsee = null;
    target.layoutSeeOrUnsee1 = null;
    target.ivSeeOrUnsee1 = null;
    target.tvGetvericode = null;
    target.btnOk = null;
    target.flLayout = null;

    // Each listener is removed so the views stop holding the anonymous classes, which hold the
    // target, and then the stored reference is dropped.
    layoutDescView.setOnClickListener(null);
    layoutDescView = null;
    layoutSeeOrUnseeView.setOnClickListener(null);
    layoutSeeOrUnseeView = null;
    layoutSeeOrUnsee1View.setOnClickListener(null);
    layoutSeeOrUnsee1View = null;
    tvGetvericodeView.setOnClickListener(null);
    tvGetvericodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;

    this.target = null;
  }
}
