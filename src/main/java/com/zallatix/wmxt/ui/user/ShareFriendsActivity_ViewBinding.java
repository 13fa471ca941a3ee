/*
 * Connects ShareFriendsActivity to its inflated layout. The constructor looks up the QR image view
 * and the two count labels by id, assigns them to the activity's fields, and routes clicks on the
 * four share items to onViewClicked. unbind reverses this by clearing the fields and detaching the
 * listeners so the views can be released, and it may run only once.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class ShareFriendsActivity_ViewBinding<T extends ShareFriendsActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept so unbind can detach its listener; this field holds the WeChat
   * friend item, and the next three hold the WeChat moments, QQ friend and QQ zone items.
   */
  private View view2131231250;

  private View view2131231251;

  private View view2131231248;

  private View view2131231249;

  public ShareFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from the layout or the view has a different type.
    target.QRCode_iv = Utils.findRequiredViewAsType(source, R.id.QRCode_iv, "field 'QRCode_iv'", ImageView.class);
    target.tv_totle_qy = Utils.findRequiredViewAsType(source, R.id.tv_totle_qy, "field 'tv_totle_qy'", TextView.class);
    target.tv_totle_ablemen = Utils.findRequiredViewAsType(source, R.id.tv_totle_ablemen, "field 'tv_totle_ablemen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_popupwindows_wx_friend, "method 'onViewClicked'");
    view2131231250 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_popupwindows_wx_zone, "method 'onViewClicked'");
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_popupwindows_qq_friend, "method 'onViewClicked'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_popupwindows_qq_zone, "method 'onViewClicked'");
    view2131231249 = view;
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
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.QRCode_iv = null;
    target.tv_totle_qy = null;
    target.tv_totle_ablemen = null;

    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;

    this.target = null;
  }
}
