/*
 * Connects UserInfoActivity's view fields to the views found under source and wires five clickable
 * views to onViewClicked. The constructor looks up each required id and casts it to the field's
 * type. It also keeps the clickable views so that unbind can remove their listeners. unbind clears
 * every field the constructor set, removes the listeners and drops the target, so it can run only
 * once. The activity's fields are usable only between the constructor and unbind.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  private View imgBackView;

  private View tvSexView;

  private View textviewBirthdayView;

  private View rightMenuTvView;

  private View imageviewUserheadView;

  /**
   * ButterKnife's required lookups throw when an id is missing from the layout or has the wrong
   * view type, so a layout change shows up when the screen opens rather than as a null field
   * later.
   */
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_customer_type = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tv_customer_type'", TextView.class);
    target.tv_person_number = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tv_person_number'", TextView.class);
    target.tv_id_number = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tv_id_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view;
    // One view serves both as a field and as a click source, so it is looked up once, cast for the
    // field, and kept in imgBackView for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The same find, cast, keep and listen steps are repeated for the sex, birthday, right-menu
    // and header-image views.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onViewClicked'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_birthday, "field 'textview_birthday' and method 'onViewClicked'");
    target.textview_birthday = Utils.castView(view, R.id.textview_birthday, "field 'textview_birthday'", TextView.class);
    textviewBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_menu_tv, "field 'rightMenuTv' and method 'onViewClicked'");
    target.rightMenuTv = Utils.castView(view, R.id.right_menu_tv, "field 'rightMenuTv'", TextView.class);
    rightMenuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageview_userhead, "field 'imageviewUserhead' and method 'onViewClicked'");
    target.imageviewUserhead = Utils.castView(view, R.id.imageview_userhead, "field 'imageviewUserhead'", ImageView.class);
    imageviewUserheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_number = null;
    target.tv_customer_type = null;
    target.tv_person_number = null;
    target.tv_id_number = null;
    target.tv_name = null;
    target.imgBack = null;
    target.titleName = null;
    target.tv_sex = null;
    target.textview_birthday = null;
    target.rightMenuTv = null;
    target.etUsername = null;
    target.imageviewUserhead = null;
    target.ll_layout = null;

    // Clearing each listener removes the anonymous listener's reference to the activity, and the
    // kept views are dropped after that.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    textviewBirthdayView.setOnClickListener(null);
    textviewBirthdayView = null;
    rightMenuTvView.setOnClickListener(null);
    rightMenuTvView = null;
    imageviewUserheadView.setOnClickListener(null);
    imageviewUserheadView = null;

    this.target = null;
  }
}
