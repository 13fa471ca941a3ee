/*
 * Stores the preview surface and the card frame on the activity. It then finds the cancel and
 * shutter views and gives each a debouncing click listener that calls onViewClicked with the
 * tapped view. Both click views are kept here so unbind can remove their listeners and drop them,
 * along with nulling the two target fields.
 */
package com.zallatix.wmxt.ui.user;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds the preview surface and the card frame; "取消" and the shutter go to
 * target.onViewClicked.
 */
public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  protected T target;

  private View tvCancelView;

  private View tvShutterView;

  public CameraActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    // The card frame is read as a plain View, so any widget type is accepted.
    target.cardFrame = Utils.findRequiredView(source, R.id.card_frame, "field 'cardFrame'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shutter, "method 'onViewClicked'");
    tvShutterView = view;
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

    target.surfaceView = null;
    target.cardFrame = null;

    // Listeners are removed before the references are dropped, since afterwards nothing here could
    // reach them.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvShutterView.setOnClickListener(null);
    tvShutterView = null;

    this.target = null;
  }
}
