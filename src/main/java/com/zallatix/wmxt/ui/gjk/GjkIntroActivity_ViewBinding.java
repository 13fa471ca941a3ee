/*
 * Looks up the six tip TextViews in the root view and stores them on GjkIntroActivity, throwing if
 * any id is missing or is not a TextView. unbind nulls those fields and throws
 * IllegalStateException if called a second time.
 */
package com.zallatix.wmxt.ui.gjk;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class GjkIntroActivity_ViewBinding<T extends GjkIntroActivity> implements Unbinder {
  protected T target;

  public GjkIntroActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    target.tip3 = Utils.findRequiredViewAsType(source, R.id.tip3, "field 'tip3'", TextView.class);
    target.tip4 = Utils.findRequiredViewAsType(source, R.id.tip4, "field 'tip4'", TextView.class);
    target.tip5 = Utils.findRequiredViewAsType(source, R.id.tip5, "field 'tip5'", TextView.class);
    target.tip6 = Utils.findRequiredViewAsType(source, R.id.tip6, "field 'tip6'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tip1 = null;
    target.tip2 = null;
    target.tip3 = null;
    target.tip4 = null;
    target.tip5 = null;
    target.tip6 = null;

    // Clearing target makes a later unbind fail its null check.
    this.target = null;
  }
}
