/*
 * Binds AddPatientActivity's fields to views by id and routes clicks on six views to
 * onViewClicked. Utils.findRequiredView and castView stop binding with an error if an id is
 * missing or has the wrong type. Each clickable view is kept in its own field so unbind can detach
 * its listener. unbind clears the nine view fields on the target, removes all six listeners, and
 * throws if called again.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class AddPatientActivity_ViewBinding<T extends AddPatientActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_photo view for unbind. The next five fields do the same for tv_sex, tv_birth,
   * fl_Layout, tv_getvericode and tv_determine, in that order.
   */
  private View view2131231311;

  private View view2131232381;

  private View view2131232096;

  private View view2131231130;

  private View view2131232215;

  private View view2131232167;

  public AddPatientActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so each field must be stored before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onViewClicked'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view2131231311 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_name, et_id_card, et_phone_number and edittext_vericode take no clicks, so they are only
    // found and cast.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onViewClicked'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view2131232381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.edittext_vericode = Utils.findRequiredViewAsType(source, R.id.edittext_vericode, "field 'edittext_vericode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tv_birth' and method 'onViewClicked'");
    target.tv_birth = Utils.castView(view, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    view2131232096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_Layout, "field 'fl_Layout' and method 'onViewClicked'");
    target.fl_Layout = Utils.castView(view, R.id.fl_Layout, "field 'fl_Layout'", FrameLayout.class);
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getvericode, "field 'tv_getvericode' and method 'onViewClicked'");
    target.tv_getvericode = Utils.castView(view, R.id.tv_getvericode, "field 'tv_getvericode'", TextView.class);
    view2131232215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_determine gets a click listener but is not assigned to any field on the target.
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
    view2131232167 = view;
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_photo = null;
    target.et_name = null;
    target.tv_sex = null;
    target.et_id_card = null;
    target.et_phone_number = null;
    target.edittext_vericode = null;
    target.tv_birth = null;
    target.fl_Layout = null;
    target.tv_getvericode = null;

    // Removing each listener means the views no longer call back into the activity.
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131232381.setOnClickListener(null);
    view2131232381 = null;
    view2131232096.setOnClickListener(null);
    view2131232096 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131232215.setOnClickListener(null);
    view2131232215 = null;
    view2131232167.setOnClickListener(null);
    view2131232167 = null;

    this.target = null;
  }
}
