/*
 * Binds MyDemandActivity's list, refresh layout, empty-state views and two rows, each made of a
 * text, a plain View and a clickable layout. Clicks on both row layouts go to the activity's
 * onViewClicked(View). Both clicked layouts are also kept here, so unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MyDemandActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class MyDemandActivity_ViewBinding<T extends MyDemandActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener, whose anonymous class captures target.
   */
  private View llOneClickView;

  private View llTwoClickView;

  public MyDemandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'reLayout'", SmartRefreshLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // Typed as plain View, so any widget at this id satisfies the cast.
    target.vOne = Utils.findRequiredViewAsType(source, R.id.v_one, "field 'vOne'", View.class);
    // One lookup serves as both field and click source, so the error message names the method as
    // well.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneClickView = view;
    // llOne and llTwo share onViewClicked, so the activity must tell them apart by the view passed
    // in. DebouncingOnClickListener filters repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.vTwo = Utils.findRequiredViewAsType(source, R.id.v_two, "field 'vTwo'", View.class);
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    llTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.reLayout = null;
    target.tvOne = null;
    target.vOne = null;
    target.llOne = null;
    target.tvTwo = null;
    target.vTwo = null;
    target.llTwo = null;
    target.imgEmpty = null;
    target.textEmpty = null;
    target.llEmpty = null;

    // Detaching the listeners drops the target they captured, so these views no longer hold the
    // activity after unbind.
    llOneClickView.setOnClickListener(null);
    llOneClickView = null;
    llTwoClickView.setOnClickListener(null);
    llTwoClickView = null;

    this.target = null;
  }
}
