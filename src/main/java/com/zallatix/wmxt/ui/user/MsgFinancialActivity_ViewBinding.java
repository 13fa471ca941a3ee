/*
 * Binds MsgFinancialActivity's two dot images, two content texts and two message rows from the
 * source view and sends clicks on both rows to the activity's onViewClicked. The two row views are
 * kept in fields so unbind can detach their listeners. unbind nulls every bound field and the
 * target, so a second call throws IllegalStateException.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class MsgFinancialActivity_ViewBinding<T extends MsgFinancialActivity> implements Unbinder {
  protected T target;

  private View view2131231448;

  private View view2131231441;

  public MsgFinancialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for both clickable rows; each is saved to its own field before the local
    // is reassigned.
    View view;
    target.dotDkl = Utils.findRequiredViewAsType(source, R.id.dot_dkl, "field 'dotDkl'", ImageView.class);
    target.tvDklContent = Utils.findRequiredViewAsType(source, R.id.tv_dkl_content, "field 'tvDklContent'", TextView.class);
    // The description names both the field and the click method, and it appears in the error
    // raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_dkl_msg, "field 'llDklMsg' and method 'onViewClicked'");
    target.llDklMsg = Utils.castView(view, R.id.ll_dkl_msg, "field 'llDklMsg'", LinearLayout.class);
    view2131231448 = view;
    // Debounced: quick repeated taps on the row reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dotDbl = Utils.findRequiredViewAsType(source, R.id.dot_dbl, "field 'dotDbl'", ImageView.class);
    target.tvDblContent = Utils.findRequiredViewAsType(source, R.id.tv_dbl_content, "field 'tvDblContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dbl_msg, "field 'llDblMsg' and method 'onViewClicked'");
    target.llDblMsg = Utils.castView(view, R.id.ll_dbl_msg, "field 'llDblMsg'", LinearLayout.class);
    view2131231441 = view;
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
    target.dotDkl = null;
    target.tvDklContent = null;
    target.llDklMsg = null;
    target.dotDbl = null;
    target.tvDblContent = null;
    target.llDblMsg = null;

    // Listeners are removed before the references are dropped, so the rows no longer call back
    // into the activity after unbinding.
    view2131231448.setOnClickListener(null);
    view2131231448 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;

    this.target = null;
  }
}
