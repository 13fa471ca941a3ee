/*
 * Binds five views of the bind-user layout into NewWaterBindUserActivity's fields and sends clicks
 * on bind_tv and bind_new_tv to its onViewClicked, which switches on the view id. The constructor
 * fails if any required id is missing from the source view. unbind clears the fields and both
 * listeners and throws if called a second time.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewWaterBindUserActivity_ViewBinding<T extends NewWaterBindUserActivity> implements Unbinder {
  protected T target;

  /**
   * Neither button has a field on the target; these references exist only so unbind can detach the
   * listeners.
   */
  private View bindTvView;

  private View bindNewTvView;

  public NewWaterBindUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bindLayout = Utils.findRequiredViewAsType(source, R.id.bind_layout, "field 'bindLayout'", LinearLayout.class);
    target.unbindLayout = Utils.findRequiredViewAsType(source, R.id.unbind_layout, "field 'unbindLayout'", LinearLayout.class);
    target.noEt = Utils.findRequiredViewAsType(source, R.id.no_et, "field 'noEt'", EditText.class);
    // The view with id bind_no_list_lv is stored in the field bind_cyclerView.
    target.bind_cyclerView = Utils.findRequiredViewAsType(source, R.id.bind_no_list_lv, "field 'bind_cyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bind_tv, "method 'onViewClicked'");
    bindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_new_tv, "method 'onViewClicked'");
    bindNewTvView = view;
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
    // Guards against a second unbind once target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindLayout = null;
    target.unbindLayout = null;
    target.noEt = null;
    target.bind_cyclerView = null;
    target.refreshLayout = null;

    bindTvView.setOnClickListener(null);
    bindTvView = null;
    bindNewTvView.setOnClickListener(null);
    bindNewTvView = null;

    this.target = null;
  }
}
