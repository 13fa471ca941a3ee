/*
 * Finds rl_opening and rl_recharge in the source view, stores them on the activity, and gives each
 * a debounced click listener that forwards to onViewClicked. unbind clears the activity fields,
 * removes both listeners, and drops the target. A second unbind therefore throws
 * IllegalStateException.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class ElectCardActivity_ViewBinding<T extends ElectCardActivity> implements Unbinder {
  protected T target;

  private View rlOpeningView;

  private View rlRechargeView;

  public ElectCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.rl_opening, "field 'rl_opening' and method 'onViewClicked'");
    target.rl_opening = Utils.castView(view, R.id.rl_opening, "field 'rl_opening'", RelativeLayout.class);
    // The view is kept so unbind can remove its listener after the target's field is cleared.
    rlOpeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rl_recharge' and method 'onViewClicked'");
    target.rl_recharge = Utils.castView(view, R.id.rl_recharge, "field 'rl_recharge'", RelativeLayout.class);
    rlRechargeView = view;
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
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_opening = null;
    target.rl_recharge = null;

    rlOpeningView.setOnClickListener(null);
    rlOpeningView = null;
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;

    this.target = null;
  }
}
