/*
 * Binds CardOpenActivity's views and click handlers to a root view, and undoes this in unbind. The
 * constructor looks up each id with Utils.findRequiredView, which throws if the view is missing or
 * of the wrong type, and names the field or method in the message. All five clickable views route
 * to onViewClicked through DebouncingOnClickListener, which ignores a second click until the main
 * thread has run its posted reset. The clickable views are kept in fields so unbind can detach
 * their listeners, and unbind clears every activity field it set.
 */
package com.zallatix.wmxt.ui.gjk;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.EditTextWithDeleteButton;

public class CardOpenActivity_ViewBinding<T extends CardOpenActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the activity itself keeps no reference to
   * it.
   */
  private View viewIdcardNumLayout;

  private View viewFlLayout;

  private View viewIdcardDateLayout;

  private View viewBusCardLayout;

  private View viewButtonOk;

  public CardOpenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // fl_Layout is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.fl_Layout, "field 'fl_Layout' and method 'onViewClicked'");
    target.fl_Layout = Utils.castView(view, R.id.fl_Layout, "field 'fl_Layout'", FrameLayout.class);
    viewFlLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idcard_num_iv = Utils.findRequiredViewAsType(source, R.id.idcard_num_iv, "field 'idcard_num_iv'", ImageView.class);
    target.idcard_date_iv = Utils.findRequiredViewAsType(source, R.id.idcard_date_iv, "field 'idcard_date_iv'", ImageView.class);
    target.bus_card_iv = Utils.findRequiredViewAsType(source, R.id.bus_card_iv, "field 'bus_card_iv'", ImageView.class);
    target.name_value_tv = Utils.findRequiredViewAsType(source, R.id.name_value_tv, "field 'name_value_tv'", EditTextWithDeleteButton.class);
    target.idcard_value_tv = Utils.findRequiredViewAsType(source, R.id.idcard_value_tv, "field 'idcard_value_tv'", EditTextWithDeleteButton.class);
    target.buscar_value_tv = Utils.findRequiredViewAsType(source, R.id.buscar_value_tv, "field 'buscar_value_tv'", EditTextWithDeleteButton.class);
    // The three photo layouts and the OK button are click targets only and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.idcard_num_layout, "method 'onViewClicked'");
    viewIdcardNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_date_layout, "method 'onViewClicked'");
    viewIdcardDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_card_layout, "method 'onViewClicked'");
    viewBusCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
    viewButtonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_Layout = null;
    target.idcard_num_iv = null;
    target.idcard_date_iv = null;
    target.bus_card_iv = null;
    target.name_value_tv = null;
    target.idcard_value_tv = null;
    target.buscar_value_tv = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewFlLayout.setOnClickListener(null);
    viewFlLayout = null;
    viewIdcardNumLayout.setOnClickListener(null);
    viewIdcardNumLayout = null;
    viewIdcardDateLayout.setOnClickListener(null);
    viewIdcardDateLayout = null;
    viewBusCardLayout.setOnClickListener(null);
    viewBusCardLayout = null;
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;

    this.target = null;
  }
}
