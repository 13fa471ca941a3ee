/*
 * Binds four views of AppointmentActivity and wires three taps, on the back image, the right-menu
 * text and the patient view, to the same onViewClicked. That method receives the tapped view to
 * tell them apart. The patient view has no field and is reached only through its listener. unbind
 * nulls the fields and listeners once and throws if it is repeated.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AppointmentActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class AppointmentActivity_ViewBinding<T extends AppointmentActivity> implements Unbinder {
  protected T target;

  private View imgBackClickView;

  private View rightMenuTvClickView;

  /**
   * The only reference to the patient view, kept so unbind can detach its listener.
   */
  private View tvPatientClickView;

  public AppointmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reassigning view is fine here, because imgBackClickView already holds the back image.
    view = Utils.findRequiredView(source, R.id.right_menu_tv, "field 'right_menu_tv' and method 'onViewClicked'");
    target.right_menu_tv = Utils.castView(view, R.id.right_menu_tv, "field 'right_menu_tv'", TextView.class);
    rightMenuTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // Looked up without a cast, since no field stores this view and any view type is accepted.
    view = Utils.findRequiredView(source, R.id.tv_patient, "method 'onViewClicked'");
    tvPatientClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_back = null;
    target.right_menu_tv = null;
    target.rv_msg = null;
    target.ll_empty = null;

    // All three listeners are detached through their held references, since the fields above are
    // already null.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    rightMenuTvClickView.setOnClickListener(null);
    rightMenuTvClickView = null;
    tvPatientClickView.setOnClickListener(null);
    tvPatientClickView = null;

    this.target = null;
  }
}
