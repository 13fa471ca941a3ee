/*
 * Connects ProductDetailActivity's view fields and click handler to a view hierarchy through
 * ButterKnife. The constructor looks up each required view by id and assigns it to the matching
 * field of the activity. Three views (back, apply, more) also get a debouncing click listener that
 * forwards to onViewClicked. unbind reverses this by nulling the fields and detaching those three
 * listeners, and it may run only once.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.SlidingTabLayout;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The view fields kept here are the three clickable views, held so unbind can remove their
   * listeners.
   */
  private View view2131230810;

  private View view2131230797;

  private View view2131232281;

  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, with this description in the
    // message, so the layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'onViewClicked'");
    target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", RelativeLayout.class);
    view2131230810 = view;
    // The debouncing listener forwards the tap to onViewClicked, which switches on the view id to
    // pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'apply_tv' and method 'onViewClicked'");
    target.apply_tv = Utils.castView(view, R.id.apply_tv, "field 'apply_tv'", TextView.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are fetched and cast in one step and are not kept for
    // unbinding.
    target.zhuangtai_moddle_two_layout = Utils.findRequiredViewAsType(source, R.id.zhuangtai_moddle_two_layout, "field 'zhuangtai_moddle_two_layout'", LinearLayout.class);
    target.tabLayout_7 = Utils.findRequiredViewAsType(source, R.id.tl_7, "field 'tabLayout_7'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'mViewPager'", ViewPager.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.productEduTv = Utils.findRequiredViewAsType(source, R.id.product_edu_tv, "field 'productEduTv'", TextView.class);
    target.productLilvTv = Utils.findRequiredViewAsType(source, R.id.product_lilv_tv, "field 'productLilvTv'", TextView.class);
    target.middleInfoLayout = Utils.findRequiredViewAsType(source, R.id.middle_info_layout, "field 'middleInfoLayout'", LinearLayout.class);
    target.daikuanQixianTv = Utils.findRequiredViewAsType(source, R.id.daikuan_qixian_tv, "field 'daikuanQixianTv'", TextView.class);
    target.danbaoFangshiTv = Utils.findRequiredViewAsType(source, R.id.danbao_fangshi_tv, "field 'danbaoFangshiTv'", TextView.class);
    target.huankuanFangshiTv = Utils.findRequiredViewAsType(source, R.id.huankuan_fangshi_tv, "field 'huankuanFangshiTv'", TextView.class);
    target.shiyongKehuTv = Utils.findRequiredViewAsType(source, R.id.shiyong_kehu_tv, "field 'shiyongKehuTv'", TextView.class);
    target.needZiliaoTv = Utils.findRequiredViewAsType(source, R.id.need_ziliao_tv, "field 'needZiliaoTv'", TextView.class);
    target.tvDaikuan = Utils.findRequiredViewAsType(source, R.id.tv_daikuan, "field 'tvDaikuan'", TextView.class);
    target.tvDblvPr = Utils.findRequiredViewAsType(source, R.id.tv_dblv_pr, "field 'tvDblvPr'", TextView.class);
    target.tvDbqx = Utils.findRequiredViewAsType(source, R.id.tv_dbqx, "field 'tvDbqx'", TextView.class);
    target.llHk = Utils.findRequiredViewAsType(source, R.id.ll_hk, "field 'llHk'", LinearLayout.class);
    // tv_more follows the same pattern as back and apply: it is stored as a field, cast, and its
    // clicks are routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131232281 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before the fields are reset, so any later call hits the check
    // above.
    this.target = null;

    target.back_layout = null;
    target.apply_tv = null;
    target.zhuangtai_moddle_two_layout = null;
    target.tabLayout_7 = null;
    target.mViewPager = null;
    target.productNameTv = null;
    target.productEduTv = null;
    target.productLilvTv = null;
    target.middleInfoLayout = null;
    target.daikuanQixianTv = null;
    target.danbaoFangshiTv = null;
    target.huankuanFangshiTv = null;
    target.shiyongKehuTv = null;
    target.needZiliaoTv = null;
    target.tvDaikuan = null;
    target.tvDblvPr = null;
    target.tvDbqx = null;
    target.llHk = null;
    target.tvMore = null;

    // Detaches listeners so the cleared views no longer hold a click handler that refers back to
    // the activity.
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131232281.setOnClickListener(null);
    view2131232281 = null;
  }
}
