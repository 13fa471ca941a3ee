/*
 * Connects OpenInviteActivity's annotated fields and its click handler to the inflated layout when
 * ButterKnife.bind runs. The constructor looks up seven views under source and casts each one into
 * its field. The back, confirm and date views also get click listeners that forward to
 * onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.EditTextWithDeleteButton;

public class OpenInviteActivity_ViewBinding<T extends OpenInviteActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the three clickable views so unbind can later remove their listeners.
   */
  private View view2131230810;

  private View view2131231236;

  private View view2131231603;

  public OpenInviteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'onViewClicked'");
    target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", RelativeLayout.class);
    view2131230810 = view;
    // A debouncing listener collapses rapid repeated taps, so a double tap on confirm does not
    // fire two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_sure_tv, "field 'invite_sure_tv' and method 'onViewClicked'");
    target.invite_sure_tv = Utils.castView(view, R.id.invite_sure_tv, "field 'invite_sure_tv'", TextView.class);
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openzxmobile_et = Utils.findRequiredViewAsType(source, R.id.openzxmobile_et, "field 'openzxmobile_et'", EditTextWithDeleteButton.class);
    target.openywperson_et = Utils.findRequiredViewAsType(source, R.id.openywperson_et, "field 'openywperson_et'", EditTextWithDeleteButton.class);
    target.openaddress_et = Utils.findRequiredViewAsType(source, R.id.openaddress_et, "field 'openaddress_et'", EditTextWithDeleteButton.class);
    view = Utils.findRequiredView(source, R.id.opentime_tv, "field 'opentime_tv' and method 'onViewClicked'");
    target.opentime_tv = Utils.castView(view, R.id.opentime_tv, "field 'opentime_tv'", TextView.class);
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openbank_et = Utils.findRequiredViewAsType(source, R.id.openbank_et, "field 'openbank_et'", EditTextWithDeleteButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_layout = null;
    target.invite_sure_tv = null;
    target.openzxmobile_et = null;
    target.openywperson_et = null;
    target.openaddress_et = null;
    target.opentime_tv = null;
    target.openbank_et = null;

    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;

    this.target = null;
  }
}
