/*
 * Attaches a LoginActivity's fields to views found under a given root view, and sends clicks from
 * eleven views to the activity's single onViewClicked handler. The constructor looks up each view
 * by id. It stores ten of them in the activity's fields and installs a debounced click listener on
 * each of the eleven clickable ones. It also keeps its own reference to every clickable view.
 * unbind later uses those references to clear the activity's fields and detach every listener, and
 * it can succeed only once per binding.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.LoginEditText;

/**
 * Each clickable view gets a private field here, because unbind needs them to remove listeners;
 * seven of those views have no field on the activity, so these are the only references to them.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
   */
  protected T target;

  private View layoutDescView;

  private View layoutSeeOrUnseeView;

  private View btnOkView;

  private View flLayoutView;

  private View tvForgetPsdView;

  private View tvRegisterView;

  private View ivQqView;

  private View ivWechatView;

  private View tvDescView;

  private View tvYinsiView;

  private View ivBackView;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, fails here while the
   * screen is being bound instead of later as a null field. The description strings only appear in
   * those error messages.
   */
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup serves both the activity
    // field and the listener.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'etPhone'", LoginEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'etPassword'", LoginEditText.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", LinearLayout.class);
    // Looked up once as a plain View, then cast for the field, because the same instance must also
    // get the click listener.
    view = Utils.findRequiredView(source, R.id.layout_desc, "field 'layoutDesc' and method 'onViewClicked'");
    target.layoutDesc = Utils.castView(view, R.id.layout_desc, "field 'layoutDesc'", LinearLayout.class);
    layoutDescView = view;
    // All eleven listeners forward to the same onViewClicked with the clicked view, so the
    // activity must tell them apart by view id. The debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prototalReadIv = Utils.findRequiredViewAsType(source, R.id.prototal_read_iv, "field 'prototalReadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_see_or_unsee, "field 'layoutSeeOrUnsee' and method 'onViewClicked'");
    target.layoutSeeOrUnsee = Utils.castView(view, R.id.layout_see_or_unsee, "field 'layoutSeeOrUnsee'", RelativeLayout.class);
    layoutSeeOrUnseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSeeOrUnsee = Utils.findRequiredViewAsType(source, R.id.iv_see_or_unsee, "field 'ivSeeOrUnsee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.button_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'flLayout' and method 'onViewClicked'");
    target.flLayout = Utils.castView(view, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    flLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the six after it are bound only for clicks; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "method 'onViewClicked'");
    tvForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onViewClicked'");
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    tvYinsiView = view;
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
  }

  /**
   * Runs in a fixed order: the state check, clearing the activity fields, detaching each listener,
   * and finally dropping target. A second call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Every view field below is then null too, so carrying
    // on would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;
    target.layoutPhone = null;
    target.layoutPassword = null;
    target.layoutDesc = null;
    target.prototalReadIv = null;
    target.layoutSeeOrUnsee = null;
    target.ivSeeOrUnsee = null;
    target.btnOk = null;
    target.flLayout = null;

    // Removing each listener breaks the link from a view to an anonymous listener that captures
    // target. A view that outlives the screen then no longer holds the activity.
    layoutDescView.setOnClickListener(null);
    layoutDescView = null;
    layoutSeeOrUnseeView.setOnClickListener(null);
    layoutSeeOrUnseeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
    tvForgetPsdView.setOnClickListener(null);
    tvForgetPsdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Cleared last, so the check above catches any repeated call.
    this.target = null;
  }
}
