/*
 * Connects a FuncSearchActivity to the views in its inflated layout. Each required view is looked
 * up by id and cast into the matching activity field, and clicks on four views go to the
 * activity's single onViewClicked handler. The constructor runs once, with the layout root as
 * source. unbind then nulls the activity's fields and detaches every listener, and it can succeed
 * only once per binding.
 */
package com.zallatix.wmxt.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class FuncSearchActivity_ViewBinding<T extends FuncSearchActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept only so that unbind can remove the click listeners it attached.
   */
  private View titleRightClickView;

  private View searchIvClickView;

  private View flLayoutClickView;

  private View tvResultClickView;

  public FuncSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent from the layout, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightClickView = view;
    // The debouncing listener drops clicks that arrive too soon after an accepted one, so fast
    // repeated taps don't call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchTextEt = Utils.findRequiredViewAsType(source, R.id.search_text_et, "field 'searchTextEt'", EditText.class);
    target.lvHotSearch = Utils.findRequiredViewAsType(source, R.id.lv_hot_search, "field 'lvHotSearch'", RecyclerView.class);
    target.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    searchIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_notresult = Utils.findRequiredViewAsType(source, R.id.rl_notresult, "field 'rl_notresult'", RelativeLayout.class);
    target.rl_result = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rl_result'", RelativeLayout.class);
    target.rv_result_history = Utils.findRequiredViewAsType(source, R.id.rv_result_history, "field 'rv_result_history'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_Layout, "field 'flLayout' and method 'onViewClicked'");
    target.flLayout = Utils.castView(view, R.id.fl_Layout, "field 'flLayout'", FrameLayout.class);
    flLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_result gets no activity field, only a click listener, so unbind detaches it but has no
    // field to clear.
    view = Utils.findRequiredView(source, R.id.tv_result, "method 'onViewClicked'");
    tvResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleRight = null;
    target.searchTextEt = null;
    target.lvHotSearch = null;
    target.lv_history = null;
    target.searchIv = null;
    target.rl_notresult = null;
    target.rl_result = null;
    target.rv_result_history = null;
    target.flLayout = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    searchIvClickView.setOnClickListener(null);
    searchIvClickView = null;
    flLayoutClickView.setOnClickListener(null);
    flLayoutClickView = null;
    tvResultClickView.setOnClickListener(null);
    tvResultClickView = null;

    this.target = null;
  }
}
