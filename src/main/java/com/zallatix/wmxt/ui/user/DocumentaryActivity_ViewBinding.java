/*
 * A ButterKnife binding for DocumentaryActivity that assigns fl_container and ns_address and wires
 * the R.id.back_iv view to onViewClicked through a DebouncingOnClickListener. It keeps the clicked
 * view in view2131230809 so that unbind can remove the listener. unbind then clears the fields,
 * the listener and the target.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

import org.angmarch.views.NiceSpinner;

public class DocumentaryActivity_ViewBinding<T extends DocumentaryActivity> implements Unbinder {
  protected T target;

  private View view2131230809;

  /**
   * target is final so the click listener below can capture it.
   */
  public DocumentaryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.ns_address = Utils.findRequiredViewAsType(source, R.id.ns_address, "field 'ns_address'", NiceSpinner.class);
    // findRequiredView throws an exception that names the onViewClicked method if the layout has
    // no back_iv.
    view2131230809 = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    // DebouncingOnClickListener drops extra clicks that arrive before the pending one is handled,
    // so a quick double tap calls onViewClicked once.
    view2131230809.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_container = null;
    target.ns_address = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the unbound activity.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;

    this.target = null;
  }
}
