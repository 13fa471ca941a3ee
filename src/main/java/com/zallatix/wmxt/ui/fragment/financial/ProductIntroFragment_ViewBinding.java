package com.zallatix.wmxt.ui.fragment.financial;

import android.view.View;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ProductIntroFragment's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class ProductIntroFragment_ViewBinding<T extends ProductIntroFragment> implements Unbinder {
  protected T target;

  public ProductIntroFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    this.target = null;
  }
}
