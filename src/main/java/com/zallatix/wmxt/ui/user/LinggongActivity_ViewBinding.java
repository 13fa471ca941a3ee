/*
 * Finds each required view in source, stores it in the matching activity field, and routes clicks
 * on recommend_tv and select_type_layout to onViewClicked. A missing view id or a view of the
 * wrong class makes the required lookup fail at bind time, so the layout must contain every id
 * used here. unbind reverses all of this.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LinggongActivity_ViewBinding<T extends LinggongActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View recommendTvClickView;

  private View selectTypeLayoutClickView;

  public LinggongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.select_type_tv = Utils.findRequiredViewAsType(source, R.id.select_type_tv, "field 'select_type_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recommend_tv, "field 'recommend_tv' and method 'onViewClicked'");
    target.recommend_tv = Utils.castView(view, R.id.recommend_tv, "field 'recommend_tv'", TextView.class);
    recommendTvClickView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.select_type_ivs = Utils.findRequiredViewAsType(source, R.id.select_type_ivs, "field 'select_type_ivs'", ImageView.class);
    target.type_select_layout = Utils.findRequiredViewAsType(source, R.id.type_select_layout, "field 'type_select_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_type_layout, "field 'select_type_layout' and method 'onViewClicked'");
    target.select_type_layout = Utils.castView(view, R.id.select_type_layout, "field 'select_type_layout'", LinearLayout.class);
    selectTypeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.select_type_tv = null;
    target.recommend_tv = null;
    target.select_type_ivs = null;
    target.type_select_layout = null;
    target.select_type_layout = null;
    target.recyclerView1 = null;
    target.re_layout = null;
    target.ll_empty = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    recommendTvClickView.setOnClickListener(null);
    recommendTvClickView = null;
    selectTypeLayoutClickView.setOnClickListener(null);
    selectTypeLayoutClickView = null;

    // The target is cleared last, so a repeated unbind hits the check above.
    this.target = null;
  }
}
