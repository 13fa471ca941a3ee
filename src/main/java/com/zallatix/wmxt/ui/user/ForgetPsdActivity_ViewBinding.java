/*
 * Connects ForgetPsdActivity's fields to the views in its layout and routes taps on five of them
 * to onViewClicked. The constructor looks up each view by id and casts it to the field's type. For
 * each clickable view it also keeps the view in a field of its own, so unbind can later remove the
 * listener. unbind then clears every field and listener and forgets the target, so it may be
 * called only once.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.LoginEditText;

public class ForgetPsdActivity_ViewBinding<T extends ForgetPsdActivity> implements Unbinder {
  protected T target;

  private View view2131231380;

  private View view2131231381;

  private View view2131232215;

  private View view2131230884;

  private View view2131231216;

  /**
   * Each required lookup throws an exception naming the field if the view is absent or has another
   * type. A layout change to any of these ids therefore breaks binding when this constructor runs.
   */
  public ForgetPsdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the five clickable views: the view is found, cast into the activity's
    // field, stored here, then given a listener.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'etPhone'", LoginEditText.class);
    target.etVericode = Utils.findRequiredViewAsType(source, R.id.edittext_vericode, "field 'etVericode'", LoginEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'etPassword'", LoginEditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.edittext_confirm, "field 'etConfirm'", LoginEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_see_or_unsee, "field 'layoutSeeOrUnsee' and method 'onViewClicked'");
    target.layoutSeeOrUnsee = Utils.castView(view, R.id.layout_see_or_unsee, "field 'layoutSeeOrUnsee'", RelativeLayout.class);
    view2131231380 = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops a tap arriving while an
    // earlier one is still pending. It then forwards to onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSeeOrUnsee = Utils.findRequiredViewAsType(source, R.id.iv_see_or_unsee, "field 'ivSeeOrUnsee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_see_or_unsee1, "field 'layoutSeeOrUnsee1' and method 'onViewClicked'");
    target.layoutSeeOrUnsee1 = Utils.castView(view, R.id.layout_see_or_unsee1, "field 'layoutSeeOrUnsee1'", RelativeLayout.class);
    view2131231381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSeeOrUnsee1 = Utils.findRequiredViewAsType(source, R.id.iv_see_or_unsee1, "field 'ivSeeOrUnsee1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_getvericode, "field 'tvGetvericode' and method 'onViewClicked'");
    target.tvGetvericode = Utils.castView(view, R.id.tv_getvericode, "field 'tvGetvericode'", TextView.class);
    view2131232215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.button_ok, "field 'btnOk'", Button.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as plain fields only; this constructor attaches no listener to these two views.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the activity's view fields so they no longer reference the view hierarchy.
    target.etPhone = null;
    target.etVericode = null;
    target.etPassword = null;
    target.etConfirm = null;
    target.layoutSeeOrUnsee = null;
    target.ivSeeOrUnsee = null;
    target.layoutSeeOrUnsee1 = null;
    target.ivSeeOrUnsee1 = null;
    target.tvGetvericode = null;
    target.btnOk = null;
    target.imgBack = null;
    target.titleName = null;
    target.flLayout = null;

    // Each listener holds the activity through target, so it is removed before the stored view is
    // dropped.
    view2131231380.setOnClickListener(null);
    view2131231380 = null;
    view2131231381.setOnClickListener(null);
    view2131231381 = null;
    view2131232215.setOnClickListener(null);
    view2131232215 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;

    this.target = null;
  }
}
