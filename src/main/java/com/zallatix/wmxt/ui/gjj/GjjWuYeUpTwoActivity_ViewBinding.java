/*
 * Finds each view by its id in the source view and stores it in the matching package-private
 * activity field. The tv_js, tv_yh and tv_next views also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, so quick repeat taps are dropped. findRequiredView and
 * findRequiredViewAsType throw if an id is missing or has the wrong type, so the layout must
 * contain all nine ids. unbind reverses this: it nulls the fields and detaches the three
 * listeners.
 */
package com.zallatix.wmxt.ui.gjj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class GjjWuYeUpTwoActivity_ViewBinding<T extends GjjWuYeUpTwoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view after the target's fields are
   * cleared.
   */
  private View tvJsView;

  private View tvYhView;

  private View tvNextView;

  public GjjWuYeUpTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvZhye = Utils.findRequiredViewAsType(source, R.id.tv_zhye, "field 'tvZhye'", TextView.class);
    target.tvKyje = Utils.findRequiredViewAsType(source, R.id.tv_kyje, "field 'tvKyje'", TextView.class);
    target.tvKtq = Utils.findRequiredViewAsType(source, R.id.tv_ktq, "field 'tvKtq'", TextView.class);
    // One lookup serves both the field and the click listener; the string names both so an error
    // can point to either.
    view = Utils.findRequiredView(source, R.id.tv_js, "field 'tvJs' and method 'onViewClicked'");
    target.tvJs = Utils.castView(view, R.id.tv_js, "field 'tvJs'", TextView.class);
    tvJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yh, "field 'tvYh' and method 'onViewClicked'");
    target.tvYh = Utils.castView(view, R.id.tv_yh, "field 'tvYh'", TextView.class);
    tvYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYhzh = Utils.findRequiredViewAsType(source, R.id.tv_yhzh, "field 'tvYhzh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZhye = null;
    target.tvKyje = null;
    target.tvKtq = null;
    target.tvJs = null;
    target.edMoney = null;
    target.tvName = null;
    target.tvYh = null;
    target.tvYhzh = null;
    target.tvNext = null;

    tvJsView.setOnClickListener(null);
    tvJsView = null;
    tvYhView.setOnClickListener(null);
    tvYhView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
