/*
 * Connects SearchActivity to eleven views in its layout, three of which are also click sources:
 * the search icon, the cancel text and the delete icon. All three route to the single
 * onViewClicked with the tapped view as argument, so the activity must tell them apart itself.
 * unbind clears the fields, detaches the three listeners and may run only once.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SearchActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Each click view is kept here as well as on the activity, so unbind can remove the listeners
   * after the activity's fields are nulled.
   */
  private View ivSearchClickView;

  private View tvCancelClickView;

  private View ivDeleteClickView;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This one local is reused for all three click views. Each listener captures target, not view,
    // so reassigning view later does not affect earlier handlers.
    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // The icon is looked up once for both uses, and castView then checks it is an ImageView before
    // the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view must be a TextView; a mismatch throws here after ivSearch is already bound
    // and its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views are bound as FlexboxLayout whatever their prefix suggests, so the layout views
    // must be FlexboxLayout or a subclass of it.
    target.tvFoxHis = Utils.findRequiredViewAsType(source, R.id.tv_fox_his, "field 'tvFoxHis'", FlexboxLayout.class);
    target.tvFoxHot = Utils.findRequiredViewAsType(source, R.id.tv_fox_hot, "field 'tvFoxHot'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'reLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edSearch = null;
    target.ivSearch = null;
    target.tvCancel = null;
    target.tvFoxHis = null;
    target.tvFoxHot = null;
    target.ivDelete = null;
    target.llContent = null;
    target.rvList = null;
    target.tvEmpty = null;
    target.reLayout = null;
    target.refreshLayout = null;

    // Each removal reads its own stored view, so the order among the three does not matter, but
    // each removal must come before nulling its reference.
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;

    this.target = null;
  }
}
