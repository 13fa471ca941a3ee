/*
 * Wires the views of the demand-posting screen into a PostDemandActivity and routes taps to it.
 * The constructor looks up each required view in the source hierarchy and assigns it to the
 * matching field on the target. For clickable views it also keeps a private reference and attaches
 * a debouncing listener that forwards to target.onViewClicked. unbind reverses this: it nulls the
 * target's fields, detaches each listener it attached and drops its own references, and it can
 * succeed only once per binding.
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

public class PostDemandActivity_ViewBinding<T extends PostDemandActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value here is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here only so unbind can call setOnClickListener(null) on them; each
   * is set once in the constructor and nulled in unbind.
   */
  private View view2131231341;

  private View view2131231466;

  private View view2131231474;

  private View view2131231438;

  private View view2131231501;

  private View view2131231344;

  private View view2131231345;

  private View view2131232397;

  private View view2131231500;

  private View view2131231435;

  private View view2131232369;

  /**
   * target is final because every anonymous listener below captures it, and those listeners keep
   * the activity reachable until unbind removes them. A required view that is missing from source,
   * or is of the wrong class, makes the lookup throw, and the quoted field/method description goes
   * into that exception's message.
   */
  public PostDemandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fields bound this way get no listener and no private reference, so unbind only nulls them.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    // Clickable views use two steps: findRequiredView returns a plain View, which is cast into the
    // typed field and also stored untyped for unbind.
    view = Utils.findRequiredView(source, R.id.iv_x1, "field 'ivX1' and method 'onViewClicked'");
    target.ivX1 = Utils.castView(view, R.id.iv_x1, "field 'ivX1'", ImageView.class);
    view2131231341 = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled after
    // the previous one, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen forwards to this same method, and the clicked view
        // passed as p0 is the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQixian = Utils.findRequiredViewAsType(source, R.id.tv_qixian, "field 'tvQixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qixian, "field 'llQixian' and method 'onViewClicked'");
    target.llQixian = Utils.castView(view, R.id.ll_qixian, "field 'llQixian'", LinearLayout.class);
    view2131231474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDanbao = Utils.findRequiredViewAsType(source, R.id.tv_danbao, "field 'tvDanbao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_danbao, "field 'llDanbao' and method 'onViewClicked'");
    target.llDanbao = Utils.castView(view, R.id.ll_danbao, "field 'llDanbao'", LinearLayout.class);
    view2131231438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYongtu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'tvYongtu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yongtu, "field 'llYongtu' and method 'onViewClicked'");
    target.llYongtu = Utils.castView(view, R.id.ll_yongtu, "field 'llYongtu'", LinearLayout.class);
    view2131231501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edLxrName = Utils.findRequiredViewAsType(source, R.id.ed_lxr_name, "field 'edLxrName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_x4, "field 'ivX4' and method 'onViewClicked'");
    target.ivX4 = Utils.castView(view, R.id.iv_x4, "field 'ivX4'", ImageView.class);
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edLxrPhone = Utils.findRequiredViewAsType(source, R.id.ed_lxr_phone, "field 'edLxrPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_x5, "field 'ivX5' and method 'onViewClicked'");
    target.ivX5 = Utils.castView(view, R.id.iv_x5, "field 'ivX5'", ImageView.class);
    view2131231345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131232397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYinghang = Utils.findRequiredViewAsType(source, R.id.tv_yinghang, "field 'tvYinghang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yinghang, "field 'llYinghang' and method 'onViewClicked'");
    target.llYinghang = Utils.castView(view, R.id.ll_yinghang, "field 'llYinghang'", LinearLayout.class);
    view2131231500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChanpin = Utils.findRequiredViewAsType(source, R.id.tv_chanpin, "field 'tvChanpin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chanpin, "field 'llChanpin' and method 'onViewClicked'");
    target.llChanpin = Utils.castView(view, R.id.ll_chanpin, "field 'llChanpin'", LinearLayout.class);
    view2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save view is bound only for its click: no target field is assigned, so unbind has only
    // its listener to remove.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131232369 = view;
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
    // A repeated unbind fails here with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the activity object may still be
    // around. Any later use of these fields then fails fast with a NullPointerException.
    target.edName = null;
    target.ivX1 = null;
    target.tvMoeny = null;
    target.llMoney = null;
    target.tvQixian = null;
    target.llQixian = null;
    target.tvDanbao = null;
    target.llDanbao = null;
    target.tvYongtu = null;
    target.llYongtu = null;
    target.edLxrName = null;
    target.ivX4 = null;
    target.edLxrPhone = null;
    target.ivX5 = null;
    target.tvSubmit = null;
    target.tvYinghang = null;
    target.llYinghang = null;
    target.tvChanpin = null;
    target.llChanpin = null;

    // Each listener holds the target through its captured variable, so removing the listeners
    // breaks the link from each view back to the activity.
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131231501.setOnClickListener(null);
    view2131231501 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131232397.setOnClickListener(null);
    view2131232397 = null;
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
    view2131232369.setOnClickListener(null);
    view2131232369 = null;

    // Cleared last, so the guard above triggers on any later call.
    this.target = null;
  }
}
