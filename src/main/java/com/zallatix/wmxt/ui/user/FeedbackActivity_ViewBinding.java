/*
 * Connects FeedbackActivity's view fields and its click handler to a laid-out view tree. The
 * constructor looks up each view by id under source and stores it on the target. The four
 * clickable views also get a debounced listener that forwards to target.onViewClicked, and they
 * are remembered here so unbind can detach those listeners later. unbind reverses all of this and
 * may run only once per binding.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already finished.
   */
  protected T target;

  private View tvPhoneName1ClickView;

  private View tvPhoneName2ClickView;

  private View flLayoutClickView;

  /**
   * The target has no field for the bt_circle view, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View btCircleClickView;

  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_phone_name1, "field 'tv_phone_name1' and method 'onViewClicked'");
    target.tv_phone_name1 = Utils.castView(view, R.id.tv_phone_name1, "field 'tv_phone_name1'", TextView.class);
    tvPhoneName1ClickView = view;
    // All four listeners forward to the same onViewClicked, which has to tell the clicks apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_name2, "field 'tv_phone_name2' and method 'onViewClicked'");
    target.tv_phone_name2 = Utils.castView(view, R.id.tv_phone_name2, "field 'tv_phone_name2'", TextView.class);
    tvPhoneName2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field user_nickname_et is filled from the view whose id is ed_content; the field names
    // and the ids do not match one to one here.
    target.user_nickname_et = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'user_nickname_et'", EditText.class);
    target.tv_ed_number = Utils.findRequiredViewAsType(source, R.id.tv_ed_number, "field 'tv_ed_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'flLayout' and method 'onViewClicked'");
    target.flLayout = Utils.castView(view, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    flLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    // bt_circle is bound for clicks only, so no target field is assigned for it.
    view = Utils.findRequiredView(source, R.id.bt_circle, "method 'onViewClicked'");
    btCircleClickView = view;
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
    // A second unbind, or any call after the target was cleared, throws instead of working on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone_name1 = null;
    target.tv_phone_name2 = null;
    target.user_nickname_et = null;
    target.tv_ed_number = null;
    target.flLayout = null;
    target.rl_layout = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // listener that captures the target.
    tvPhoneName1ClickView.setOnClickListener(null);
    tvPhoneName1ClickView = null;
    tvPhoneName2ClickView.setOnClickListener(null);
    tvPhoneName2ClickView = null;
    flLayoutClickView.setOnClickListener(null);
    flLayoutClickView = null;
    btCircleClickView.setOnClickListener(null);
    btCircleClickView = null;

    this.target = null;
  }
}
