/*
 * Connects AutoSettingdetailActivity's @BindView fields and @OnClick handler to the views under a
 * given root. The constructor looks up each required view by id and type and stores it on the
 * target. It then attaches debounced click listeners to the three clickable views, and each
 * forwards to onViewClicked. Those three views are kept in fields so unbind can detach their
 * listeners, and unbind clears every field the constructor set.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class AutoSettingdetailActivity_ViewBinding<T extends AutoSettingdetailActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131231238;

  private View view2131230807;

  private View view2131230786;

  public AutoSettingdetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type, so every listed view must exist in the layout.
    target.zls_no_tv = Utils.findRequiredViewAsType(source, R.id.zls_no_tv, "field 'zls_no_tv'", TextView.class);
    target.zls_name_tv = Utils.findRequiredViewAsType(source, R.id.zls_name_tv, "field 'zls_name_tv'", TextView.class);
    target.zls_address_tv = Utils.findRequiredViewAsType(source, R.id.zls_address_tv, "field 'zls_address_tv'", TextView.class);
    target.huhao_tv = Utils.findRequiredViewAsType(source, R.id.huhao_tv, "field 'huhao_tv'", TextView.class);
    target.huzhu_tv = Utils.findRequiredViewAsType(source, R.id.huzhu_tv, "field 'huzhu_tv'", TextView.class);
    target.dizhi_tv = Utils.findRequiredViewAsType(source, R.id.dizhi_tv, "field 'dizhi_tv'", TextView.class);
    target.jiaofeidanwei_tv = Utils.findRequiredViewAsType(source, R.id.jiaofeidanwei_tv, "field 'jiaofeidanwei_tv'", TextView.class);
    target.is_read_iv = Utils.findRequiredViewAsType(source, R.id.is_read_iv, "field 'is_read_iv'", ImageView.class);
    target.yanzheng_layout = Utils.findRequiredViewAsType(source, R.id.yanzheng_layout, "field 'yanzheng_layout'", RelativeLayout.class);
    target.open_verification_ll = Utils.findRequiredViewAsType(source, R.id.open_verification_ll, "field 'open_verification_ll'", LinearLayout.class);
    target.success_layout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'success_layout'", LinearLayout.class);
    target.gv_keybord = Utils.findRequiredViewAsType(source, R.id.gv_keybord, "field 'gv_keybord'", GridView.class);
    view2131231238 = Utils.findRequiredView(source, R.id.is_read_layout, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a second click arriving in quick succession, so a fast
    // double tap on agree_to_open_tv does not open two dialogs.
    view2131231238.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131230807 = Utils.findRequiredView(source, R.id.auto_protocal_tv, "method 'onViewClicked'");
    view2131230807.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131230786 = Utils.findRequiredView(source, R.id.agree_to_open_tv, "method 'onViewClicked'");
    view2131230786.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zls_no_tv = null;
    target.zls_name_tv = null;
    target.zls_address_tv = null;
    target.huhao_tv = null;
    target.huzhu_tv = null;
    target.dizhi_tv = null;
    target.jiaofeidanwei_tv = null;
    target.is_read_iv = null;
    target.yanzheng_layout = null;
    target.open_verification_ll = null;
    target.success_layout = null;
    target.gv_keybord = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;

    this.target = null;
  }
}
