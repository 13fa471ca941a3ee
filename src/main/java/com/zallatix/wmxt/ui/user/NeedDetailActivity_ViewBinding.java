/*
 * Binds the activity's layout views to its fields and sends six clickable views to onViewClicked,
 * then undoes all of it in unbind. The constructor looks up each id in the given source view and
 * fails if a required one is missing or has the wrong type. It keeps every clicked view so unbind
 * can detach that view's listener. unbind may run only once, because it clears target and a second
 * call throws.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class NeedDetailActivity_ViewBinding<T extends NeedDetailActivity> implements Unbinder {
  /**
   * Keeps the activity reachable until unbind clears it.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View isfarvirateIvView;

  private View ivBackView;

  private View ivJubaoIocnView;

  private View ivShareIocnView;

  private View btCancelView;

  private View btOkView;

  public NeedDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_taskinfo = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo, "field 'tv_taskinfo'", EditText.class);
    // This id is both a field and a click source, so the view is found once, cast for the field,
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.isfarvirate_iv, "field 'isfarvirate_iv' and method 'onViewClicked'");
    target.isfarvirate_iv = Utils.castView(view, R.id.isfarvirate_iv, "field 'isfarvirate_iv'", ImageView.class);
    isfarvirateIvView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding, which limits duplicate
    // favorite or accept requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jubao_iocn, "method 'onViewClicked'");
    ivJubaoIocnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_iocn, "method 'onViewClicked'");
    ivShareIocnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    btOkView = view;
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
    // target is nulled at the end of the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Code in the activity that touches these fields after unbind sees null.
    target.title = null;
    target.tv_money = null;
    target.tv_distance = null;
    target.tv_position = null;
    target.tv_endtime = null;
    target.tv_taskinfo = null;
    target.isfarvirate_iv = null;

    isfarvirateIvView.setOnClickListener(null);
    isfarvirateIvView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivJubaoIocnView.setOnClickListener(null);
    ivJubaoIocnView = null;
    ivShareIocnView.setOnClickListener(null);
    ivShareIocnView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;

    // Done last, so the guard above trips on any later call.
    this.target = null;
  }
}
