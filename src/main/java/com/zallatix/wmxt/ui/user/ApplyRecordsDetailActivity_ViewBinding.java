/*
 * Binds ApplyRecordsDetailActivity's back layout, four text views and invite button from a root
 * view. It throws if a required id is absent or of the wrong type. Taps on the back layout and on
 * the invite button both go to the activity's onViewClicked, which tells them apart by view id.
 * The two clicked views are held only so unbind can remove their listeners before it clears every
 * bound field and the target.
 */
package com.zallatix.wmxt.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class ApplyRecordsDetailActivity_ViewBinding<T extends ApplyRecordsDetailActivity> implements Unbinder {
  protected T target;

  private View backLayoutClickView;

  private View toInviteClickView;

  @UiThread
  public ApplyRecordsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'onViewClicked'");
    target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", RelativeLayout.class);
    backLayoutClickView = view;
    // The listener is debounced, so quick repeated taps on back reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyname_tv = Utils.findRequiredViewAsType(source, R.id.companyname_tv, "field 'companyname_tv'", TextView.class);
    target.applyname_tv = Utils.findRequiredViewAsType(source, R.id.applyname_tv, "field 'applyname_tv'", TextView.class);
    target.applytime_tv = Utils.findRequiredViewAsType(source, R.id.applytime_tv, "field 'applytime_tv'", TextView.class);
    target.applymobile_tv = Utils.findRequiredViewAsType(source, R.id.applymobile_tv, "field 'applymobile_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_invite_tv, "field 'to_invite_tv' and method 'onViewClicked'");
    target.to_invite_tv = Utils.castView(view, R.id.to_invite_tv, "field 'to_invite_tv'", TextView.class);
    toInviteClickView = view;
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
    // Unbinding twice throws, because the target reference is gone after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_layout = null;
    target.companyname_tv = null;
    target.applyname_tv = null;
    target.applytime_tv = null;
    target.applymobile_tv = null;
    target.to_invite_tv = null;

    // Removing the listeners drops their captured reference to the target activity.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    toInviteClickView.setOnClickListener(null);
    toInviteClickView = null;

    this.target = null;
  }
}
