/*
 * Links LinggongDetailActivity's @BindView fields and its onViewClicked handler to views found
 * under a source view, and undoes that in unbind. The constructor looks up each required view and
 * assigns thirteen fields. It attaches a debouncing click listener to four views, each forwarding
 * to onViewClicked, and keeps those four views in fields so unbind can detach their listeners.
 * unbind may succeed only once per instance.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.snow.layout.image.SnImageView;

public class LinggongDetailActivity_ViewBinding<T extends LinggongDetailActivity> implements Unbinder {
  /**
   * Cleared by unbind, and then used as the marker that bindings are already gone.
   */
  protected T target;

  /**
   * This field and the three below hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131231419;

  private View view2131231641;

  private View view2131231939;

  private View view2131231935;

  public LinggongDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent from source or the view
    // is not of the given type, so the layout must contain every bound id.
    target.linggong_icon_iv = Utils.findRequiredViewAsType(source, R.id.linggong_icon_iv, "field 'linggong_icon_iv'", SnImageView.class);
    target.desp_tv = Utils.findRequiredViewAsType(source, R.id.desp_tv, "field 'desp_tv'", TextView.class);
    target.linggong_name_tv = Utils.findRequiredViewAsType(source, R.id.linggong_name_tv, "field 'linggong_name_tv'", TextView.class);
    // The phone view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.linggong_phone_tv, "field 'linggong_phone_tv' and method 'onViewClicked'");
    target.linggong_phone_tv = Utils.castView(view, R.id.linggong_phone_tv, "field 'linggong_phone_tv'", TextView.class);
    view2131231419 = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linggong_content_tv = Utils.findRequiredViewAsType(source, R.id.linggong_content_tv, "field 'linggong_content_tv'", TextView.class);
    target.renzheng_status_iv = Utils.findRequiredViewAsType(source, R.id.renzheng_status_iv, "field 'renzheng_status_iv'", ImageView.class);
    target.renzheng_status_tv = Utils.findRequiredViewAsType(source, R.id.renzheng_status_tv, "field 'renzheng_status_tv'", TextView.class);
    target.star_top_iv = Utils.findRequiredViewAsType(source, R.id.star_top_iv, "field 'star_top_iv'", ImageView.class);
    target.star_bottom_iv = Utils.findRequiredViewAsType(source, R.id.star_bottom_iv, "field 'star_bottom_iv'", ImageView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.pic_rv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'pic_rv'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // pic_more_tv has no field on the activity; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.pic_more_tv, "method 'onViewClicked'");
    view2131231641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_top_layout, "method 'onViewClicked'");
    view2131231939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_bottom_layout, "method 'onViewClicked'");
    view2131231935 = view;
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
    // A second unbind throws IllegalStateException, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linggong_icon_iv = null;
    target.desp_tv = null;
    target.linggong_name_tv = null;
    target.linggong_phone_tv = null;
    target.linggong_content_tv = null;
    target.renzheng_status_iv = null;
    target.renzheng_status_tv = null;
    target.star_top_iv = null;
    target.star_bottom_iv = null;
    target.price_tv = null;
    target.pic_rv = null;
    target.ll_empty = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references to the activity held through them.
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231641.setOnClickListener(null);
    view2131231641 = null;
    view2131231939.setOnClickListener(null);
    view2131231939 = null;
    view2131231935.setOnClickListener(null);
    view2131231935 = null;

    this.target = null;
  }
}
