/*
 * Binds the views of a NewWaterActivity layout into the activity's fields and sends clicks on
 * three of them to its single onViewClicked handler, then undoes all of it on unbind. The
 * constructor looks up each required view by id under the given source view and casts it to the
 * field's type. It also keeps the three clickable views in private fields so that unbind can
 * detach their listeners. unbind clears the target's fields, those listeners and the target
 * itself, so it can run only once per binding.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.MyGridView;
import com.snow.layout.image.SnImageView;

public class NewWaterActivity_ViewBinding<T extends NewWaterActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its click listener; the same view is also stored in the
   * target's username_tv field.
   */
  private View usernameTvView;

  private View otherBindnoView;

  private View noticeMoreTvView;

  public NewWaterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.notice_first_tv = Utils.findRequiredViewAsType(source, R.id.notice_first_tv, "field 'notice_first_tv'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SnImageView.class);
    target.left_money_tv = Utils.findRequiredViewAsType(source, R.id.left_money_tv, "field 'left_money_tv'", TextView.class);
    target.function_gv = Utils.findRequiredViewAsType(source, R.id.function_gv, "field 'function_gv'", MyGridView.class);
    // Found with findRequiredView and then cast, rather than findRequiredViewAsType, because this
    // one view both fills a field and gets a listener.
    view = Utils.findRequiredView(source, R.id.username_tv, "field 'username_tv' and method 'onViewClicked'");
    target.username_tv = Utils.castView(view, R.id.username_tv, "field 'username_tv'", TextView.class);
    usernameTvView = view;
    // All three listeners call the same onViewClicked, so the activity must tell the sources apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.left_money_tip = Utils.findRequiredViewAsType(source, R.id.left_money_tip, "field 'left_money_tip'", TextView.class);
    target.chengqu_notice_layout = Utils.findRequiredViewAsType(source, R.id.chengqu_notice_layout, "field 'chengqu_notice_layout'", RelativeLayout.class);
    target.xiangzhen_notice_layout = Utils.findRequiredViewAsType(source, R.id.xiangzhen_notice_layout, "field 'xiangzhen_notice_layout'", RelativeLayout.class);
    // other_bindno has no field on the target; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.other_bindno, "method 'onViewClicked'");
    otherBindnoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_more_tv, "method 'onViewClicked'");
    noticeMoreTvView = view;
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
    // A second unbind finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notice_first_tv = null;
    target.iv_head = null;
    target.left_money_tv = null;
    target.function_gv = null;
    target.username_tv = null;
    target.left_money_tip = null;
    target.chengqu_notice_layout = null;
    target.xiangzhen_notice_layout = null;

    usernameTvView.setOnClickListener(null);
    usernameTvView = null;
    otherBindnoView.setOnClickListener(null);
    otherBindnoView = null;
    noticeMoreTvView.setOnClickListener(null);
    noticeMoreTvView = null;

    this.target = null;
  }
}
