/*
 * Looks up JRNeedDetailActivity's detail text views and product-selection layout in a root view
 * and assigns them to the activity's fields. It also hooks three of those views (phone, sure and
 * select-product) to the activity's single onViewClicked(View). The three clicked views are kept
 * here so unbind can detach their listeners after nulling the activity's fields. unbind then
 * clears target, so a repeat call throws.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds JRNeedDetailActivity's views and click handlers. Every view is required, so a missing id or
 * a wrong widget type throws in this constructor, naming the field.
 */
public class JRNeedDetailActivity_ViewBinding<T extends JRNeedDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener. The listener's anonymous class captures target,
   * so leaving it attached would keep the activity reachable from this view.
   */
  private View tvPhoneClickView;

  private View tvSureClickView;

  private View tvSelectproductClickView;

  public JRNeedDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDanbao = Utils.findRequiredViewAsType(source, R.id.tv_danbao, "field 'tvDanbao'", TextView.class);
    target.tvSoure = Utils.findRequiredViewAsType(source, R.id.tv_soure, "field 'tvSoure'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    // This uses findRequiredView and then castView, because the same View serves both as the field
    // and as the click source. The message names the method too, so a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneClickView = view;
    // All three listeners call the same onViewClicked, so the activity must branch on the clicked
    // view (for example its id) to tell them apart. DebouncingOnClickListener filters rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectproduct, "field 'tvSelectproduct' and method 'onViewClicked'");
    target.tvSelectproduct = Utils.castView(view, R.id.tv_selectproduct, "field 'tvSelectproduct'", TextView.class);
    tvSelectproductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectProductLayout = Utils.findRequiredViewAsType(source, R.id.select_product_layout, "field 'selectProductLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvYh = null;
    target.tvDate = null;
    target.tvDanbao = null;
    target.tvSoure = null;
    target.tvState = null;
    target.tvBeizhu = null;
    target.tvLxr = null;
    target.tvPhone = null;
    target.tvSure = null;
    target.tvSelectproduct = null;
    target.selectProductLayout = null;

    // Removing each listener drops the target it captured. These click fields are non-null here,
    // because a constructed binding has set all three.
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    tvSelectproductClickView.setOnClickListener(null);
    tvSelectproductClickView = null;

    this.target = null;
  }
}
