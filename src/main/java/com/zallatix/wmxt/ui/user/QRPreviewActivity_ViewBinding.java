package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds QRPreviewActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class QRPreviewActivity_ViewBinding<T extends QRPreviewActivity> implements Unbinder {
  protected T target;

  private View rlErweimaClickView;

  public QRPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.qrcode_iv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'qrcode_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_erweima, "method 'onViewClicked'");
    rlErweimaClickView = view;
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

    target.qrcode_iv = null;

    rlErweimaClickView.setOnClickListener(null);
    rlErweimaClickView = null;

    this.target = null;
  }
}
