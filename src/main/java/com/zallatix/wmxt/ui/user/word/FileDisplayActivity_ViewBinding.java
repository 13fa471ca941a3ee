package com.zallatix.wmxt.ui.user.word;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds FileDisplayActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class FileDisplayActivity_ViewBinding<T extends FileDisplayActivity> implements Unbinder {
  protected T target;

  public FileDisplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.flReader = Utils.findRequiredViewAsType(source, R.id.fl_reader, "field 'flReader'", FrameLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flReader = null;
    target.tvState = null;

    this.target = null;
  }
}
