/*
 * Binds the back bar, the list, its SmartRefreshLayout container and the three empty-state views
 * of ApplyRecordsListActivity. Taps on the back bar go to the activity's onViewClicked. unbind
 * nulls each field, detaches that listener, and throws on a second call.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ApplyRecordsListActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class ApplyRecordsListActivity_ViewBinding<T extends ApplyRecordsListActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.back_layout so the listener can still be removed after that field is
   * nulled in unbind.
   */
  private View backLayoutClickView;

  public ApplyRecordsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first, so one instance serves both the RelativeLayout field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'onViewClicked'");
    target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", RelativeLayout.class);
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The reLayout view in the layout must be a SmartRefreshLayout, or the cast check throws here.
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", SmartRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_layout = null;
    target.recyclerView = null;
    target.reLayout = null;
    target.imgEmpty = null;
    target.textEmpty = null;
    target.llEmpty = null;

    // Removed after the fields are cleared, through the held reference.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;

    this.target = null;
  }
}
