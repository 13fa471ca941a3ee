/*
 * Connects ApplyLoadsActivity's annotated fields to views found under a root view, and routes taps
 * on the guaranty picker and the submit button to its onViewClicked. The constructor fails fast
 * through ButterKnife's required-view lookups if an id is missing or has the wrong type. The two
 * clicked views are kept so that unbind can detach their listeners. unbind then clears every bound
 * field and may run only once.
 */
package com.zallatix.wmxt.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.EditTextWithDeleteButton;

public class ApplyLoadsActivity_ViewBinding<T extends ApplyLoadsActivity> implements Unbinder {
  protected T target;

  private View tvDbClickView;

  private View tvSubmitClickView;

  @UiThread
  public ApplyLoadsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edDkMoney = Utils.findRequiredViewAsType(source, R.id.ed_dk_money, "field 'edDkMoney'", EditTextWithDeleteButton.class);
    target.edQixian = Utils.findRequiredViewAsType(source, R.id.ed_qixian, "field 'edQixian'", EditTextWithDeleteButton.class);
    view = Utils.findRequiredView(source, R.id.tv_db, "field 'tvDb' and method 'onViewClicked'");
    target.tvDb = Utils.castView(view, R.id.tv_db, "field 'tvDb'", TextView.class);
    tvDbClickView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edYongtu = Utils.findRequiredViewAsType(source, R.id.ed_yongtu, "field 'edYongtu'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditTextWithDeleteButton.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditTextWithDeleteButton.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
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
    // A second unbind throws instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edDkMoney = null;
    target.edQixian = null;
    target.tvDb = null;
    target.edYongtu = null;
    target.edName = null;
    target.edPhone = null;
    target.tvSubmit = null;

    // The anonymous listeners capture the target, so removing them drops their hold on the
    // activity.
    tvDbClickView.setOnClickListener(null);
    tvDbClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;

    this.target = null;
  }
}
