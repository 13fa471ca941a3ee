/*
 * Wires ForHelpActivity's form. It holds name, phone, address, task detail, pay and time inputs, a
 * friends grid, wheel pickers for pay and for date, hour and minute, the layouts that hold those
 * pickers, and the submit button. Six views send taps to onViewClicked: submit, the time input,
 * the frame layout, the address row, and the time picker's cancel and OK labels. Three of them,
 * the address row and both time labels, have no field and are kept only for unbind. unbind nulls
 * the fifteen fields, then detaches all six listeners.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.MyGridView;
import com.zallatix.wmxt.view.WheelView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ForHelpActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class ForHelpActivity_ViewBinding<T extends ForHelpActivity> implements Unbinder {
  protected T target;

  private View submitBtnClickView;

  private View etTimeClickView;

  private View flLayoutClickView;

  private View rlAddressClickView;

  private View tvTimeCancelClickView;

  private View tvTimeOkClickView;

  public ForHelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rv_friends is fetched as a MyGridView, so the layout must declare that widget under this id.
    target.rvfriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvfriends'", MyGridView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // et_address is checked only as a TextView, so any TextView subclass in the layout passes.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_taskdetail = Utils.findRequiredViewAsType(source, R.id.et_taskdetail, "field 'et_taskdetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_pay is a plain field here and gets no listener.
    target.et_pay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'et_pay'", EditText.class);
    // The time input is both a field and a click target. Its listener calls onViewClicked like the
    // others, so the handler must pick the case by view id.
    view = Utils.findRequiredView(source, R.id.et_time, "field 'et_time' and method 'onViewClicked'");
    target.et_time = Utils.castView(view, R.id.et_time, "field 'et_time'", EditText.class);
    etTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four wheels get no listener from this binding.
    target.wv_pay_select = Utils.findRequiredViewAsType(source, R.id.wv_pay_select, "field 'wv_pay_select'", WheelView.class);
    target.wv_date_select = Utils.findRequiredViewAsType(source, R.id.wv_date_select, "field 'wv_date_select'", WheelView.class);
    target.wv_hour_select = Utils.findRequiredViewAsType(source, R.id.wv_hour_select, "field 'wv_hour_select'", WheelView.class);
    target.wv_minute_select = Utils.findRequiredViewAsType(source, R.id.wv_minute_select, "field 'wv_minute_select'", WheelView.class);
    target.ll_pay_select = Utils.findRequiredViewAsType(source, R.id.ll_pay_select, "field 'll_pay_select'", RelativeLayout.class);
    target.ll_time_select = Utils.findRequiredViewAsType(source, R.id.ll_time_select, "field 'll_time_select'", RelativeLayout.class);
    // The id fl_layout feeds the field flLayout, and the description uses the field name, so
    // errors name flLayout.
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'flLayout' and method 'onViewClicked'");
    target.flLayout = Utils.castView(view, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    flLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row is a click target only, with no field, so rlAddressClickView is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_cancel, "method 'onViewClicked'");
    tvTimeCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_time_ok and tv_time_cancel reach the same onViewClicked as submit.
    view = Utils.findRequiredView(source, R.id.tv_time_ok, "method 'onViewClicked'");
    tvTimeOkClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvfriends = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_taskdetail = null;
    target.submit_btn = null;
    target.et_pay = null;
    target.et_time = null;
    target.wv_pay_select = null;
    target.wv_date_select = null;
    target.wv_hour_select = null;
    target.wv_minute_select = null;
    target.ll_pay_select = null;
    target.ll_time_select = null;
    target.flLayout = null;

    // Listeners are removed only after every field is nulled. This uses the saved click views,
    // which stay valid because they are separate references.
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
    etTimeClickView.setOnClickListener(null);
    etTimeClickView = null;
    flLayoutClickView.setOnClickListener(null);
    flLayoutClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    tvTimeCancelClickView.setOnClickListener(null);
    tvTimeCancelClickView = null;
    tvTimeOkClickView.setOnClickListener(null);
    tvTimeOkClickView = null;

    // Any later unbind throws.
    this.target = null;
  }
}
