/*
 * Wires up the views of AddStudentActivity: the constructor finds six views under source by id,
 * casts them into the target's fields, and gives four of them a click listener that forwards to
 * onViewClicked. The four clickable views are kept in fields so unbind can remove their listeners,
 * null every target field and clear target. A second unbind then throws IllegalStateException.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class AddStudentActivity_ViewBinding<T extends AddStudentActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind, which detaches each listener; each points at the same view as the
   * matching target field.
   */
  private View flLayoutClick;
  private View btSubmitClick;
  private View etStudentNumberClick;
  private View tvSchoolNameClick;

  public AddStudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a renamed id
    // shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.fl_Layout, "field 'fl_Layout' and method 'onViewClicked'");
    target.fl_Layout = Utils.castView(view, R.id.fl_Layout, "field 'fl_Layout'", FrameLayout.class);
    flLayoutClick = view;
    // The debouncing listener drops any click that arrives before clicking is re-enabled after the
    // previous one, so a fast double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onViewClicked'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    btSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields have no click handler, so each is looked up and cast in a single call.
    target.et_studentname = Utils.findRequiredViewAsType(source, R.id.et_studentname, "field 'et_studentname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_student_number, "field 'et_student_number' and method 'onViewClicked'");
    target.et_student_number = Utils.castView(view, R.id.et_student_number, "field 'et_student_number'", TextView.class);
    etStudentNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_credentials = Utils.findRequiredViewAsType(source, R.id.et_credentials, "field 'et_credentials'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name' and method 'onViewClicked'");
    target.tv_school_name = Utils.castView(view, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    tvSchoolNameClick = view;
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
    // target is nulled at the end of unbind, so this check is what rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_Layout = null;
    target.bt_submit = null;
    target.et_studentname = null;
    target.et_student_number = null;
    target.et_credentials = null;
    target.tv_school_name = null;

    flLayoutClick.setOnClickListener(null);
    flLayoutClick = null;
    btSubmitClick.setOnClickListener(null);
    btSubmitClick = null;
    etStudentNumberClick.setOnClickListener(null);
    etStudentNumberClick = null;
    tvSchoolNameClick.setOnClickListener(null);
    tvSchoolNameClick = null;

    this.target = null;
  }
}
