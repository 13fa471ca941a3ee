package com.zallatix.wmxt.utils.video;

import android.view.View;
import cn.jzvd.JZVideoPlayerStandard;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ShowVedioActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class ShowVedioActivity_ViewBinding<T extends ShowVedioActivity> implements Unbinder {
  protected T target;

  public ShowVedioActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoplayer = null;

    this.target = null;
  }
}
