/*
 * Connects GjjUserInfoFragment's annotated fields and click method to views found in the inflated
 * layout, and undoes that link on unbind. The constructor looks up each view by id and assigns it
 * into the fragment; the gjj_tq view also gets a click listener that forwards to onViewClicked.
 * unbind clears those fields and the listener, and can succeed only once per instance.
 */
package com.zallatix.wmxt.ui.fragment.gjj;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class GjjUserInfoFragment_ViewBinding<T extends GjjUserInfoFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as cleared.
   */
  protected T target;

  private View view2131231167;

  @UiThread
  public GjjUserInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_gjj_account_name = Utils.findRequiredViewAsType(source, R.id.tv_gjj_account_name, "field 'tv_gjj_account_name'", TextView.class);
    target.tv_gjj_account = Utils.findRequiredViewAsType(source, R.id.tv_gjj_account, "field 'tv_gjj_account'", TextView.class);
    target.tv_gjj_company_pay = Utils.findRequiredViewAsType(source, R.id.tv_gjj_company_pay, "field 'tv_gjj_company_pay'", TextView.class);
    target.tv_gjj_company_account = Utils.findRequiredViewAsType(source, R.id.tv_gjj_company_account, "field 'tv_gjj_company_account'", TextView.class);
    target.tv_gjj_account_statu = Utils.findRequiredViewAsType(source, R.id.tv_gjj_account_statu, "field 'tv_gjj_account_statu'", TextView.class);
    target.tv_gjj_base_pay = Utils.findRequiredViewAsType(source, R.id.tv_gjj_base_pay, "field 'tv_gjj_base_pay'", TextView.class);
    target.tv_gjj_month_pay = Utils.findRequiredViewAsType(source, R.id.tv_gjj_month_pay, "field 'tv_gjj_month_pay'", TextView.class);
    target.tv_gjj_balance = Utils.findRequiredViewAsType(source, R.id.tv_gjj_balance, "field 'tv_gjj_balance'", TextView.class);
    // One view serves as both the tv_gjj_tq field and the click source, so it is found once, cast
    // for the field and kept in view2131231167 so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.gjj_tq, "field 'tv_gjj_tq' and method 'onViewClicked'");
    target.tv_gjj_tq = Utils.castView(view, R.id.gjj_tq, "field 'tv_gjj_tq'", TextView.class);
    view2131231167 = view;
    // The debouncing listener filters clicks that follow one another too quickly, which keeps
    // rapid repeated taps from each reaching onViewClicked.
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_gjj_account_name = null;
    target.tv_gjj_account = null;
    target.tv_gjj_company_pay = null;
    target.tv_gjj_company_account = null;
    target.tv_gjj_account_statu = null;
    target.tv_gjj_base_pay = null;
    target.tv_gjj_month_pay = null;
    target.tv_gjj_balance = null;
    target.tv_gjj_tq = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // fragment.
    view2131231167.setOnClickListener(null);
    view2131231167 = null;

    this.target = null;
  }
}
