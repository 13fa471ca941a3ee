/*
 * Wires the three clickable views of HotlineActivity's layout to its onViewClicked through
 * debouncing listeners. Each view is kept so unbind can remove its listener later. No fields are
 * set on the target, so unbind only detaches listeners and clears this object's own references.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class HotlineActivity_ViewBinding<T extends HotlineActivity> implements Unbinder {
  protected T target;

  private View imgBackd123View;

  private View layoutRegisterView;

  private View layoutQueryView;

  public HotlineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_backd123, "method 'onViewClicked'");
    imgBackd123View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_register, "method 'onViewClicked'");
    layoutRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_query, "method 'onViewClicked'");
    layoutQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is set to null at the end of the first call, a repeated unbind throws here
    // before touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    imgBackd123View.setOnClickListener(null);
    imgBackd123View = null;
    layoutRegisterView.setOnClickListener(null);
    layoutRegisterView = null;
    layoutQueryView.setOnClickListener(null);
    layoutQueryView = null;

    target = null;
  }
}
