/*
 * A ButterKnife binding for DigitalWalletActivity that sets table_layout from R.id.tab_layout and
 * viewPager from R.id.viewPager1 when constructed, and nulls both fields and its own target in
 * unbind.
 */
package com.zallatix.wmxt.ui.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class DigitalWalletActivity_ViewBinding<T extends DigitalWalletActivity> implements Unbinder {
  protected T target;

  public DigitalWalletActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.table_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'table_layout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.table_layout = null;
    target.viewPager = null;

    this.target = null;
  }
}
