/*
 * A ButterKnife binding that finds AppointmentTimeActivity's views inside a source view and stores
 * them in the activity's fields. It sends taps on four views to onViewClicked through debouncing
 * listeners. It keeps those four clickable views so unbind can remove their listeners and clear
 * every bound field. A second unbind throws IllegalStateException.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class AppointmentTimeActivity_ViewBinding<T extends AppointmentTimeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131232167;

  private View view2131231790;

  private View view2131231741;

  private View view2131231434;

  public AppointmentTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_chief_physician = Utils.findRequiredViewAsType(source, R.id.tv_chief_physician, "field 'tv_chief_physician'", TextView.class);
    target.tv_registration = Utils.findRequiredViewAsType(source, R.id.tv_registration, "field 'tv_registration'", TextView.class);
    target.rl_msg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rl_msg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tv_determine' and method 'onViewClicked'");
    target.tv_determine = Utils.castView(view, R.id.tv_determine, "field 'tv_determine'", TextView.class);
    view2131232167 = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread,
    // which stops a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_visit_name = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tv_visit_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_visit_name, "field 'rl_visit_name' and method 'onViewClicked'");
    target.rl_visit_name = Utils.castView(view, R.id.rl_visit_name, "field 'rl_visit_name'", RelativeLayout.class);
    view2131231790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_name, "field 'rl_add_name' and method 'onViewClicked'");
    target.rl_add_name = Utils.castView(view, R.id.rl_add_name, "field 'rl_add_name'", RelativeLayout.class);
    view2131231741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_center is only wired for clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.ll_center, "method 'onViewClicked'");
    view2131231434 = view;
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
    // A null target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_doctor_name = null;
    target.tv_chief_physician = null;
    target.tv_registration = null;
    target.rl_msg = null;
    target.tv_determine = null;
    target.tv_visit_name = null;
    target.rl_visit_name = null;
    target.rl_add_name = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view2131232167.setOnClickListener(null);
    view2131232167 = null;
    view2131231790.setOnClickListener(null);
    view2131231790 = null;
    view2131231741.setOnClickListener(null);
    view2131231741 = null;
    view2131231434.setOnClickListener(null);
    view2131231434 = null;

    // Nulling target is what makes a second unbind call fail the check above.
    this.target = null;
  }
}
