/*
 * Binds CreditDanBaoFragment's view fields by resource id and routes clicks to its onViewClicked
 * handler. The constructor looks up every required view in source, casts it where a specific type
 * is needed, and stores it on the target. Five layouts (jigou, qixian, fangshi, edu, order) get a
 * debouncing listener, and each listener passes the clicked view to target.onViewClicked. unbind
 * nulls every target field, detaches the five listeners and clears the target, so the binding can
 * be released only once.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditDanBaoFragment_ViewBinding<T extends CreditDanBaoFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that it already ran.
   */
  protected T target;

  /**
   * The five click views are kept so unbind can remove their listeners.
   */
  private View view2131231350;

  private View view2131231669;

  private View view2131231104;

  private View view2131231066;

  private View view2131231610;

  public CreditDanBaoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // source or the view has another type, so the layout must contain every id bound here.
    target.jigouTv = Utils.findRequiredViewAsType(source, R.id.jigou_tv, "field 'jigouTv'", TextView.class);
    View view;
    // The view is looked up once and used both as the field value and as the click source; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.jigou_layout, "field 'jigouLayout' and method 'onViewClicked'");
    target.jigouLayout = Utils.castView(view, R.id.jigou_layout, "field 'jigouLayout'", LinearLayout.class);
    view2131231350 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once. Every layout shares the same handler, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qixianTv = Utils.findRequiredViewAsType(source, R.id.qixian_tv, "field 'qixianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qixian_layout, "field 'qixianLayout' and method 'onViewClicked'");
    target.qixianLayout = Utils.castView(view, R.id.qixian_layout, "field 'qixianLayout'", LinearLayout.class);
    view2131231669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fangshiTv = Utils.findRequiredViewAsType(source, R.id.fangshi_tv, "field 'fangshiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fangshi_layout, "field 'fangshiLayout' and method 'onViewClicked'");
    target.fangshiLayout = Utils.castView(view, R.id.fangshi_layout, "field 'fangshiLayout'", LinearLayout.class);
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'eduTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edu_layout, "field 'eduLayout' and method 'onViewClicked'");
    target.eduLayout = Utils.castView(view, R.id.edu_layout, "field 'eduLayout'", LinearLayout.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is stored as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_layout, "field 'orderLayout' and method 'onViewClicked'");
    target.orderLayout = Utils.castView(view, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    view2131231610 = view;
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
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jigouTv = null;
    target.jigouLayout = null;
    target.qixianTv = null;
    target.qixianLayout = null;
    target.fangshiTv = null;
    target.fangshiLayout = null;
    target.eduTv = null;
    target.eduLayout = null;
    target.line = null;
    target.textEmpty = null;
    target.llEmpty = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.orderTv = null;
    target.orderLayout = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // fragment.
    view2131231350.setOnClickListener(null);
    view2131231350 = null;
    view2131231669.setOnClickListener(null);
    view2131231669 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231610.setOnClickListener(null);
    view2131231610 = null;

    this.target = null;
  }
}
