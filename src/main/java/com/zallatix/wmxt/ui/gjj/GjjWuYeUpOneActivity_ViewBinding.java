/*
 * Connects GjjWuYeUpOneActivity's view fields to the layout and routes clicks to its
 * onViewClicked. The constructor looks up each id in source and throws if a required view is
 * missing or of the wrong type. It keeps the three clickable views so that unbind can later detach
 * their listeners. unbind nulls every bound field and listener, and it may run only once per
 * binding.
 */
package com.zallatix.wmxt.ui.gjj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class GjjWuYeUpOneActivity_ViewBinding<T extends GjjWuYeUpOneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so their listeners can still be removed after those fields
   * are cleared.
   */
  private View tvBtn1View;

  private View tvBtn2View;

  private View tvNextView;

  public GjjWuYeUpOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1' and method 'onViewClicked'");
    target.tvBtn1 = Utils.castView(view, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
    tvBtn1View = view;
    // All three clickable views share onViewClicked, which tells them apart by id; the debouncing
    // listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = Utils.castView(view, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
    tvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.vName1 = Utils.findRequiredViewAsType(source, R.id.v_name1, "field 'vName1'", EditText.class);
    target.vType1 = Utils.findRequiredViewAsType(source, R.id.v_type1, "field 'vType1'", TextView.class);
    target.vNum1 = Utils.findRequiredViewAsType(source, R.id.v_num1, "field 'vNum1'", EditText.class);
    target.vName2 = Utils.findRequiredViewAsType(source, R.id.v_name2, "field 'vName2'", EditText.class);
    target.vType2 = Utils.findRequiredViewAsType(source, R.id.v_type2, "field 'vType2'", TextView.class);
    target.vNum2 = Utils.findRequiredViewAsType(source, R.id.v_num2, "field 'vNum2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    // The target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.edMoney = null;
    target.vName1 = null;
    target.vType1 = null;
    target.vNum1 = null;
    target.vName2 = null;
    target.vType2 = null;
    target.vNum2 = null;
    target.tvNext = null;

    // Removing the listeners drops the views' references back to the activity.
    tvBtn1View.setOnClickListener(null);
    tvBtn1View = null;
    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
