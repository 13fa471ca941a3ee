/*
 * Assigns the five header and entry-container views to CreditMineFragment. Back-arrow taps go
 * through a debouncing listener to the no-argument onViewClicked. Unbind nulls those fields,
 * detaches the listener and drops the fragment.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds the header's lines and the box the entries are added to; the back arrow goes to
 * target.onViewClicked.
 */
public class CreditMineFragment_ViewBinding<T extends CreditMineFragment> implements Unbinder {
  protected T target;

  /**
   * The back arrow has no field on the fragment, so its view is kept here only to remove the
   * listener on unbind.
   */
  private View ivBackView;

  public CreditMineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llEntries = Utils.findRequiredViewAsType(source, R.id.ll_entries, "field 'llEntries'", LinearLayout.class);
    // The description names only the method, because the view is required for the click handler,
    // not for a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvCode = null;
    target.llEntries = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
