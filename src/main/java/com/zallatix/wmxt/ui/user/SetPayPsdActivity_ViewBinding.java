/*
 * ButterKnife binding for SetPayPsdActivity: the constructor assigns both password fields and
 * routes confirm-button clicks to onViewClicked, and unbind undoes each step.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class SetPayPsdActivity_ViewBinding<T extends SetPayPsdActivity> implements Unbinder {
  protected T target;

  private View btnSetOkView;

  public SetPayPsdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_set_psd = Utils.findRequiredViewAsType(source, R.id.et_set_psd, "field 'et_set_psd'", EditText.class);
    target.et_set_srue_psd = Utils.findRequiredViewAsType(source, R.id.et_set_srue_psd, "field 'et_set_srue_psd'", EditText.class);
    // The button gets only a listener, no field; the reference is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_set_ok, "method 'onViewClicked'");
    btnSetOkView = view;
    // The debouncing listener drops repeat clicks that arrive too quickly, guarding against a
    // double tap sending the password twice.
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_set_psd = null;
    target.et_set_srue_psd = null;

    btnSetOkView.setOnClickListener(null);
    btnSetOkView = null;

    this.target = null;
  }
}
