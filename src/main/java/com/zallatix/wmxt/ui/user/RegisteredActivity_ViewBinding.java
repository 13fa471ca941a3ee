/*
 * Fills RegisteredActivity's text fields from the layout and makes tv_determine both a field and a
 * click source for onViewClicked. Lookups run top to bottom, so a missing view stops the
 * constructor with the earlier fields already set. unbind nulls all eleven fields, detaches the
 * one listener and may run only once.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds RegisteredActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class RegisteredActivity_ViewBinding<T extends RegisteredActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.tv_determine, kept separately so unbind can still detach the
   * listener after nulling the activity's field.
   */
  private View tvDetermineClickView;

  public RegisteredActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_orgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tv_orgname'", TextView.class);
    target.tv_officename = Utils.findRequiredViewAsType(source, R.id.tv_officename, "field 'tv_officename'", TextView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_chief_physician = Utils.findRequiredViewAsType(source, R.id.tv_chief_physician, "field 'tv_chief_physician'", TextView.class);
    target.tv_registration = Utils.findRequiredViewAsType(source, R.id.tv_registration, "field 'tv_registration'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    // One lookup serves both the field and the click handler, so if the id is missing the message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tv_determine' and method 'onViewClicked'");
    // castView checks that the view found above is a TextView, and throws naming the field if it
    // is not, before the listener is attached.
    target.tv_determine = Utils.castView(view, R.id.tv_determine, "field 'tv_determine'", TextView.class);
    tvDetermineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four lookups come after the listener is set, so if one throws, the tv_determine
    // listener is already installed on a partly bound activity.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_orgname = null;
    target.tv_officename = null;
    target.tv_doctor_name = null;
    target.tv_chief_physician = null;
    target.tv_registration = null;
    target.tv_register = null;
    target.tv_determine = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_idcard = null;

    tvDetermineClickView.setOnClickListener(null);
    tvDetermineClickView = null;

    this.target = null;
  }
}
