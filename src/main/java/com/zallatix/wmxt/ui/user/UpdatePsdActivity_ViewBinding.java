/*
 * Binds UpdatePsdActivity to its inflated layout. The constructor finds each view by id in source,
 * stores it in the activity's matching field and routes clicks on six views to onViewClicked.
 * Views that get a click listener are also kept in the clicked fields here, so unbind can still
 * detach their listeners after the activity's fields are cleared. unbind clears the fields and the
 * listeners, then drops target, so calling it again throws.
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

public class UpdatePsdActivity_ViewBinding<T extends UpdatePsdActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each clicked field holds the same view as the activity field next to it, kept so unbind can
   * detach the listener after the activity field is nulled.
   */
  private View clickedSeeOrUnseeView;

  private View clickedSeeOrUnseeView1;

  private View clickedSeeOrUnseeCurView;

  private View clickedForgetPsdView;

  private View clickedOkView;

  private View clickedBackView;

  public UpdatePsdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.edittextCurpsd = Utils.findRequiredViewAsType(source, R.id.edittext_curpsd, "field 'edittextCurpsd'", LoginEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'etPassword'", LoginEditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.edittext_confirm, "field 'etConfirm'", LoginEditText.class);
    // The view is found once as a plain View and then cast, so the same reference serves the
    // field, the clicked field and the listener.
    view = Utils.findRequiredView(source, R.id.layout_see_or_unsee, "field 'layoutSeeOrUnsee' and method 'onViewClicked'");
    target.layoutSeeOrUnsee = Utils.castView(view, R.id.layout_see_or_unsee, "field 'layoutSeeOrUnsee'", RelativeLayout.class);
    clickedSeeOrUnseeView = view;
    // ButterKnife's debouncing listener ignores a click that follows right after another, so one
    // quick double tap on OK does not start two updatePsd calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSeeOrUnsee = Utils.findRequiredViewAsType(source, R.id.iv_see_or_unsee, "field 'ivSeeOrUnsee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_see_or_unsee1, "field 'layoutSeeOrUnsee1' and method 'onViewClicked'");
    target.layoutSeeOrUnsee1 = Utils.castView(view, R.id.layout_see_or_unsee1, "field 'layoutSeeOrUnsee1'", RelativeLayout.class);
    clickedSeeOrUnseeView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSeeOrUnsee1 = Utils.findRequiredViewAsType(source, R.id.iv_see_or_unsee1, "field 'ivSeeOrUnsee1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_see_or_unsee_cur, "field 'layoutSeeOrUnseeCur' and method 'onViewClicked'");
    target.layoutSeeOrUnseeCur = Utils.castView(view, R.id.layout_see_or_unsee_cur, "field 'layoutSeeOrUnseeCur'", RelativeLayout.class);
    clickedSeeOrUnseeCurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSeeOrUnseeCur = Utils.findRequiredViewAsType(source, R.id.iv_see_or_unsee_cur, "field 'ivSeeOrUnseeCur'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_tv, "field 'forgetPsdTv' and method 'onViewClicked'");
    target.forgetPsdTv = Utils.castView(view, R.id.forget_psd_tv, "field 'forgetPsdTv'", TextView.class);
    clickedForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.button_ok, "field 'btnOk'", Button.class);
    clickedOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    clickedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the keyboard overlay are bound only as fields; no click listener is attached
    // to them here.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so the views can be
    // collected once the activity is gone.
    target.edittextCurpsd = null;
    target.etPassword = null;
    target.etConfirm = null;
    target.layoutSeeOrUnsee = null;
    target.ivSeeOrUnsee = null;
    target.layoutSeeOrUnsee1 = null;
    target.ivSeeOrUnsee1 = null;
    target.layoutSeeOrUnseeCur = null;
    target.ivSeeOrUnseeCur = null;
    target.forgetPsdTv = null;
    target.btnOk = null;
    target.imgBack = null;
    target.titleName = null;
    target.flLayout = null;

    // Listeners are removed through the clicked references, since the activity's fields are
    // already null at this point.
    clickedSeeOrUnseeView.setOnClickListener(null);
    clickedSeeOrUnseeView = null;
    clickedSeeOrUnseeView1.setOnClickListener(null);
    clickedSeeOrUnseeView1 = null;
    clickedSeeOrUnseeCurView.setOnClickListener(null);
    clickedSeeOrUnseeCurView = null;
    clickedForgetPsdView.setOnClickListener(null);
    clickedForgetPsdView = null;
    clickedOkView.setOnClickListener(null);
    clickedOkView = null;
    clickedBackView.setOnClickListener(null);
    clickedBackView = null;

    // Dropping target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
