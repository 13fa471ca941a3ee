/*
 * Binds the seventeen text views of the product detail layout into a ProductActivity and clears
 * them again. The constructor looks up and casts each view in one call, and unbind nulls the same
 * fields and can succeed only once.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class ProductActivity_ViewBinding<T extends ProductActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here marks the binding as
   * already released.
   */
  protected T target;

  /**
   * A missing id, or a view that is not a TextView, makes the lookup throw, and the quoted field
   * name appears in the message. None of these views gets a listener, so unbind has nothing else
   * to track.
   */
  public ProductActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    target.tvCp = Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'tvCp'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvXiangmu = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu, "field 'tvXiangmu'", TextView.class);
    target.tvFangshi = Utils.findRequiredViewAsType(source, R.id.tv_fangshi, "field 'tvFangshi'", TextView.class);
    target.tvHuankuan = Utils.findRequiredViewAsType(source, R.id.tv_huankuan, "field 'tvHuankuan'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCpjs = Utils.findRequiredViewAsType(source, R.id.tv_cpjs, "field 'tvCpjs'", TextView.class);
    target.tvSykh = Utils.findRequiredViewAsType(source, R.id.tv_sykh, "field 'tvSykh'", TextView.class);
    target.tvTd = Utils.findRequiredViewAsType(source, R.id.tv_td, "field 'tvTd'", TextView.class);
    target.tvSqtj = Utils.findRequiredViewAsType(source, R.id.tv_sqtj, "field 'tvSqtj'", TextView.class);
    target.tvCl = Utils.findRequiredViewAsType(source, R.id.tv_cl, "field 'tvCl'", TextView.class);
    target.tvDbEd = Utils.findRequiredViewAsType(source, R.id.tv_db_ed, "field 'tvDbEd'", TextView.class);
    target.tvDbQx = Utils.findRequiredViewAsType(source, R.id.tv_db_qx, "field 'tvDbQx'", TextView.class);
    target.tvDbLv = Utils.findRequiredViewAsType(source, R.id.tv_db_lv, "field 'tvDbLv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind; the target reference is cleared only at the very end
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references lets the views be released with the layout and makes later access
    // fail fast.
    target.tvTitle = null;
    target.tvJg = null;
    target.tvCp = null;
    target.tvMoney = null;
    target.tvDate = null;
    target.tvXiangmu = null;
    target.tvFangshi = null;
    target.tvHuankuan = null;
    target.tvArea = null;
    target.tvCpjs = null;
    target.tvSykh = null;
    target.tvTd = null;
    target.tvSqtj = null;
    target.tvCl = null;
    target.tvDbEd = null;
    target.tvDbQx = null;
    target.tvDbLv = null;

    this.target = null;
  }
}
