/*
 * Connects SubmitAccountActivity's fields to views in an inflated layout and routes clicks on
 * three of those views to its onViewClicked. The constructor looks up each id under source, casts
 * the view to the field's type and stores it in the target. unbind reverses every step and may run
 * only once.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.EditTextWithDeleteButton;

public class SubmitAccountActivity_ViewBinding<T extends SubmitAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can later detach the click listeners from these views.
   */
  private View ivX1ClickView;

  private View ivX2ClickView;

  private View tvSubmitClickView;

  public SubmitAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every bound view must exist.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditTextWithDeleteButton.class);
    view = Utils.findRequiredView(source, R.id.iv_x1, "field 'ivX1' and method 'onViewClicked'");
    target.ivX1 = Utils.castView(view, R.id.iv_x1, "field 'ivX1'", ImageView.class);
    ivX1ClickView = view;
    // The debounced listener forwards the clicked view to onViewClicked, which picks the action by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditTextWithDeleteButton.class);
    view = Utils.findRequiredView(source, R.id.iv_x2, "field 'ivX2' and method 'onViewClicked'");
    target.ivX2 = Utils.castView(view, R.id.iv_x2, "field 'ivX2'", ImageView.class);
    ivX2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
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
    // A second unbind finds target null and throws, because the first call already cleared the
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edName = null;
    target.ivX1 = null;
    target.edPhone = null;
    target.ivX2 = null;
    target.tvSubmit = null;

    // Removing the listeners stops clicks from reaching an activity whose bindings have been
    // cleared.
    ivX1ClickView.setOnClickListener(null);
    ivX1ClickView = null;
    ivX2ClickView.setOnClickListener(null);
    ivX2ClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;

    this.target = null;
  }
}
