/*
 * Binds the many labels, images and containers of SquareDetailActivity's detail page into the
 * activity's fields in one pass. unbind clears every one of them. The two methods must stay in
 * step: each field assigned in the constructor has a matching null in unbind.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds SquareDetailActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class SquareDetailActivity_ViewBinding<T extends SquareDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. While it is null, a further unbind throws.
   */
  protected T target;

  /**
   * Each lookup is independent of the others, so their order only decides which missing id is
   * reported first. Nothing is partly bound once the constructor returns normally.
   */
  public SquareDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Header texts. All are TextView, so a layout that turns one of these ids into another widget
    // type fails the cast here.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The only RecyclerView on the page. The activity supplies its adapter, because nothing is set
    // on it here.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Four repeated groups follow, one, two, three and four. Each has an image, a text, a second
    // image and a RelativeLayout wrapper, and groups one to three also have a plain View from v_1
    // to v_3.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    // Typed as View, so any widget under v_1 is accepted without a cast failure. The same holds
    // for v_2 and v_3.
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v_1, "field 'v1'", View.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.reOne = Utils.findRequiredViewAsType(source, R.id.re_one, "field 'reOne'", RelativeLayout.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v_2, "field 'v2'", View.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.reTwo = Utils.findRequiredViewAsType(source, R.id.re_two, "field 'reTwo'", RelativeLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.v3 = Utils.findRequiredViewAsType(source, R.id.v_3, "field 'v3'", View.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.reThree = Utils.findRequiredViewAsType(source, R.id.re_three, "field 'reThree'", RelativeLayout.class);
    // Group four binds no counterpart to v_1…v_3, so the activity has no such field to use for it.
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.reFour = Utils.findRequiredViewAsType(source, R.id.re_four, "field 'reFour'", RelativeLayout.class);
    // The sl block: a main text plus its date and content.
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
    target.tvSlDate = Utils.findRequiredViewAsType(source, R.id.tv_sl_date, "field 'tvSlDate'", TextView.class);
    target.tvSlContent = Utils.findRequiredViewAsType(source, R.id.tv_sl_content, "field 'tvSlContent'", TextView.class);
    // Only a date is bound for pf. fk, a few lines below, is the same.
    target.tvPfDate = Utils.findRequiredViewAsType(source, R.id.tv_pf_date, "field 'tvPfDate'", TextView.class);
    // The bl block mirrors sl, with a text, a date and content.
    target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
    target.tvBlDate = Utils.findRequiredViewAsType(source, R.id.tv_bl_date, "field 'tvBlDate'", TextView.class);
    target.tvBlContent = Utils.findRequiredViewAsType(source, R.id.tv_bl_content, "field 'tvBlContent'", TextView.class);
    target.tvFkDate = Utils.findRequiredViewAsType(source, R.id.tv_fk_date, "field 'tvFkDate'", TextView.class);
    // Content and date bound from the result ids.
    target.tvResultContent = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tvResultContent'", TextView.class);
    target.tvResultDate = Utils.findRequiredViewAsType(source, R.id.tv_result_date, "field 'tvResultDate'", TextView.class);
    // Containers cast to LinearLayout. If the layout changes one of these tags to another
    // ViewGroup, binding fails here, naming the field.
    target.llTopM = Utils.findRequiredViewAsType(source, R.id.ll_top_m, "field 'llTopM'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.llSl = Utils.findRequiredViewAsType(source, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
    target.llPf = Utils.findRequiredViewAsType(source, R.id.ll_pf, "field 'llPf'", LinearLayout.class);
    target.llBl = Utils.findRequiredViewAsType(source, R.id.ll_bl, "field 'llBl'", LinearLayout.class);
    target.llFk = Utils.findRequiredViewAsType(source, R.id.ll_fk, "field 'llFk'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field in the same order they were bound. A binding added to the constructor
    // without a line here would leave the activity holding that view after unbind.
    target.tvNumber = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rvImg = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.ivOne = null;
    target.v1 = null;
    target.tv1 = null;
    target.img1 = null;
    target.reOne = null;
    target.ivTwo = null;
    target.v2 = null;
    target.tv2 = null;
    target.img2 = null;
    target.reTwo = null;
    target.ivThree = null;
    target.v3 = null;
    target.tv3 = null;
    target.img3 = null;
    target.reThree = null;
    target.ivFour = null;
    target.tv4 = null;
    target.img4 = null;
    target.reFour = null;
    target.tvSl = null;
    target.tvSlDate = null;
    target.tvSlContent = null;
    target.tvPfDate = null;
    target.tvBl = null;
    target.tvBlDate = null;
    target.tvBlContent = null;
    target.tvFkDate = null;
    target.tvResultContent = null;
    target.tvResultDate = null;
    target.llTopM = null;
    target.llTop = null;
    target.llView = null;
    target.llSl = null;
    target.llPf = null;
    target.llBl = null;
    target.llFk = null;
    target.llResult = null;

    // Clearing target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
