package com.zallatix.wmxt.ui.gjk;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SignedActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class SignedActivity_ViewBinding<T extends SignedActivity> implements Unbinder {
  protected T target;

  private View veryfycodeTv1ClickView;

  private View flLayoutClickView;

  private View buttonOkClickView;

  public SignedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.name_value_tv = Utils.findRequiredViewAsType(source, R.id.name_value_tv, "field 'name_value_tv'", TextView.class);
    target.credential_value_tv = Utils.findRequiredViewAsType(source, R.id.credential_value_tv, "field 'credential_value_tv'", TextView.class);
    target.accountnumber_value_tv = Utils.findRequiredViewAsType(source, R.id.accountnumber_value_tv, "field 'accountnumber_value_tv'", TextView.class);
    target.phonenum_value_tv = Utils.findRequiredViewAsType(source, R.id.phonenum_value_tv, "field 'phonenum_value_tv'", TextView.class);
    target.verycode_value_tv = Utils.findRequiredViewAsType(source, R.id.verycode_value_tv, "field 'verycode_value_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.veryfycode_tv1, "field 'veryfycode_tv1' and method 'onViewClicked'");
    target.veryfycode_tv1 = Utils.castView(view, R.id.veryfycode_tv1, "field 'veryfycode_tv1'", TextView.class);
    veryfycodeTv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifycode_layout = Utils.findRequiredViewAsType(source, R.id.verifycode_layout, "field 'verifycode_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_Layout, "field 'fl_Layout' and method 'onViewClicked'");
    target.fl_Layout = Utils.castView(view, R.id.fl_Layout, "field 'fl_Layout'", FrameLayout.class);
    flLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
    buttonOkClickView = view;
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

    target.name_value_tv = null;
    target.credential_value_tv = null;
    target.accountnumber_value_tv = null;
    target.phonenum_value_tv = null;
    target.verycode_value_tv = null;
    target.veryfycode_tv1 = null;
    target.verifycode_layout = null;
    target.fl_Layout = null;

    veryfycodeTv1ClickView.setOnClickListener(null);
    veryfycodeTv1ClickView = null;
    flLayoutClickView.setOnClickListener(null);
    flLayoutClickView = null;
    buttonOkClickView.setOnClickListener(null);
    buttonOkClickView = null;

    this.target = null;
  }
}
