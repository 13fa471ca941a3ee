/*
 * ButterKnife view binding for FindPayPsdActivity. The constructor looks up each view by id in the
 * source tree, casts it and stores it in the activity's fields, then registers debounced click
 * listeners on fl_layout and bt_circle that both forward to onViewClicked. unbind reverses this by
 * nulling the fields and removing the listeners, and it may run only once per binding.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class FindPayPsdActivity_ViewBinding<T extends FindPayPsdActivity> implements Unbinder {
  protected T target;

  private View flLayoutView;

  private View btCircleView;

  public FindPayPsdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.button_find_ok = Utils.findRequiredViewAsType(source, R.id.button_find_ok, "field 'button_find_ok'", Button.class);
    target.tv_find_phone = Utils.findRequiredViewAsType(source, R.id.tv_find_phone, "field 'tv_find_phone'", TextView.class);
    target.et_find_verifycode = Utils.findRequiredViewAsType(source, R.id.et_find_verifycode, "field 'et_find_verifycode'", EditText.class);
    target.find_psd_et = Utils.findRequiredViewAsType(source, R.id.find_psd_et, "field 'find_psd_et'", EditText.class);
    target.find_sure_psd_et = Utils.findRequiredViewAsType(source, R.id.find_sure_psd_et, "field 'find_sure_psd_et'", EditText.class);
    target.find_verifycode_layout = Utils.findRequiredViewAsType(source, R.id.find_verifycode_layout, "field 'find_verifycode_layout'", LinearLayout.class);
    target.find_veryfycode_tv1 = Utils.findRequiredViewAsType(source, R.id.find_veryfycode_tv1, "field 'find_veryfycode_tv1'", TextView.class);
    target.find_veryfycode_tv2 = Utils.findRequiredViewAsType(source, R.id.find_veryfycode_tv2, "field 'find_veryfycode_tv2'", TextView.class);
    View view;
    // fl_layout serves both as the flLayout field and as a click source, so the raw view is kept
    // in flLayoutView for unbind.
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'flLayout' and method 'onViewClicked'");
    target.flLayout = Utils.castView(view, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    flLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted to the main
    // thread, so a burst of taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_circle is bound only for its click and has no matching field.
    view = Utils.findRequiredView(source, R.id.bt_circle, "method 'onViewClicked'");
    btCircleView = view;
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
    // Guards against a second unbind, because target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button_find_ok = null;
    target.tv_find_phone = null;
    target.et_find_verifycode = null;
    target.find_psd_et = null;
    target.find_sure_psd_et = null;
    target.find_verifycode_layout = null;
    target.find_veryfycode_tv1 = null;
    target.find_veryfycode_tv2 = null;
    target.flLayout = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // classes.
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
    btCircleView.setOnClickListener(null);
    btCircleView = null;

    this.target = null;
  }
}
