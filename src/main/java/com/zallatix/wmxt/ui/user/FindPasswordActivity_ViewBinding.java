/*
 * Attaches FindPasswordActivity's twelve view fields and its click handler to a laid-out view
 * tree. The constructor resolves each id under source, casts the view to the field's type, and
 * gives the eight clickable views a debounced listener that forwards to target.onViewClicked.
 * Those eight views are also kept in private fields so unbind can detach their listeners. unbind
 * then nulls every target field and drops the target, so a second call throws.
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

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * Each click-view field points at the same view as the matching target field. It is kept here
   * because unbind nulls the target fields before it removes the listeners.
   */
  private View ivX1ClickView;

  private View ivX2ClickView;

  private View tvCodeClickView;

  private View ivX3ClickView;

  private View ivEyeClickView;

  private View ivX4ClickView;

  private View ivEye2ClickView;

  private View tvSureClickView;

  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and throws an error that names the field
    // when the id is missing or the view has another type.
    target.edUser = Utils.findRequiredViewAsType(source, R.id.ed_user, "field 'edUser'", EditText.class);
    // For the clickable views the lookup and the cast are split, so the same view is stored as the
    // target field, as the click reference and as the listener owner.
    view = Utils.findRequiredView(source, R.id.iv_x1, "field 'ivX1' and method 'onViewClicked'");
    target.ivX1 = Utils.castView(view, R.id.iv_x1, "field 'ivX1'", ImageView.class);
    ivX1ClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked, which tells the views apart
        // by their id.
        target.onViewClicked(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_x2, "field 'ivX2' and method 'onViewClicked'");
    target.ivX2 = Utils.castView(view, R.id.iv_x2, "field 'ivX2'", ImageView.class);
    ivX2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCode is both a field and a click source; the activity also disables and re-enables it
    // during its countdown.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_x3, "field 'ivX3' and method 'onViewClicked'");
    target.ivX3 = Utils.castView(view, R.id.iv_x3, "field 'ivX3'", ImageView.class);
    ivX3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSurePwd = Utils.findRequiredViewAsType(source, R.id.ed_sure_pwd, "field 'edSurePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_x4, "field 'ivX4' and method 'onViewClicked'");
    target.ivX4 = Utils.castView(view, R.id.iv_x4, "field 'ivX4'", ImageView.class);
    ivX4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye2, "field 'ivEye2' and method 'onViewClicked'");
    target.ivEye2 = Utils.castView(view, R.id.iv_eye2, "field 'ivEye2'", ImageView.class);
    ivEye2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSure is clickable here even though the activity gates it with setEnabled, so a disabled
    // view delivers no clicks.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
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
    // A repeated unbind fails here instead of dereferencing the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding the views after unbind.
    target.edUser = null;
    target.ivX1 = null;
    target.edCode = null;
    target.ivX2 = null;
    target.tvCode = null;
    target.edPwd = null;
    target.ivX3 = null;
    target.ivEye = null;
    target.edSurePwd = null;
    target.ivX4 = null;
    target.ivEye2 = null;
    target.tvSure = null;

    // Listeners are removed through the saved references, because the target fields were nulled
    // just above.
    ivX1ClickView.setOnClickListener(null);
    ivX1ClickView = null;
    ivX2ClickView.setOnClickListener(null);
    ivX2ClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    ivX3ClickView.setOnClickListener(null);
    ivX3ClickView = null;
    ivEyeClickView.setOnClickListener(null);
    ivEyeClickView = null;
    ivX4ClickView.setOnClickListener(null);
    ivX4ClickView = null;
    ivEye2ClickView.setOnClickListener(null);
    ivEye2ClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;

    // Clearing the target last is what makes the guard at the top fire on a second call.
    this.target = null;
  }
}
