/*
 * Looks up eight views of PaySuccessActivity's layout by id, stores each in the matching activity
 * field, and clears them again in unbind. The constructor expects the source view to already hold
 * the inflated layout, and unbind may succeed only once per binding.
 */
package com.zallatix.wmxt.ui.moments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds PaySuccessActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  /**
   * The bound activity. unbind nulls it, which is how a second unbind call is detected.
   */
  protected T target;

  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup also casts to the given widget class, so a field's declared type and the view in
    // the layout must change together.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", Button.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvGroupPass = Utils.findRequiredViewAsType(source, R.id.tv_groupPass, "field 'tvGroupPass'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no references to its views after unbind.
    target.tvName = null;
    target.tvOrderId = null;
    target.tvPrice = null;
    target.btBack = null;
    target.imageView = null;
    target.llGroup = null;
    target.tvGroupPass = null;
    target.tvStatus = null;

    this.target = null;
  }
}
