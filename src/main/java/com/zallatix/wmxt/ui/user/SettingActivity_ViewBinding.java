/*
 * ButterKnife binding for SettingActivity: the constructor fills six view fields and attaches
 * debounced click listeners to ten views, each forwarding to the single onViewClicked, which tells
 * them apart by ID. Each listening view is also stored privately so unbind can detach it; unbind
 * then clears the fields and target. Rows that are only clicked get no field on the activity.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The bound activity; set to null at the end of unbind, which is how a repeat call is detected.
   */
  protected T target;

  /**
   * Each of the ten View fields below exists only so unbind can remove that view's click listener.
   */
  private View imgBackView;

  private View helpLayoutView;

  private View switchShieldMsgView;

  private View securityLayoutView;

  private View aboutLayoutView;

  private View yinsiLayoutView;

  private View upgradeLayoutView;

  private View quitTvView;

  private View rlClearView;

  private View meCancellationView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and castView throws if the view is not an
    // ImageView; the quoted descriptions appear in those errors.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The anonymous listener captures target, which is why unbind must clear it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title needs no listener, so it is only looked up and cast.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_layout, "field 'help_layout' and method 'onViewClicked'");
    target.help_layout = Utils.castView(view, R.id.help_layout, "field 'help_layout'", RelativeLayout.class);
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View because only its visibility is changed.
    target.view_help = Utils.findRequiredView(source, R.id.view_help, "field 'view_help'");
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    // The switch both fills aSwitch and reports clicks; by the time onViewClicked runs, the Switch
    // has already toggled.
    view = Utils.findRequiredView(source, R.id.switch_shield_msg, "field 'aSwitch' and method 'onViewClicked'");
    target.aSwitch = Utils.castView(view, R.id.switch_shield_msg, "field 'aSwitch'", Switch.class);
    switchShieldMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the rows are click-only: no activity field, just a stored view for unbind.
    view = Utils.findRequiredView(source, R.id.security_layout, "method 'onViewClicked'");
    securityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'onViewClicked'");
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_layout, "method 'onViewClicked'");
    yinsiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade_layout, "method 'onViewClicked'");
    upgradeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_tv, "method 'onViewClicked'");
    quitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_cancellation, "method 'onViewClicked'");
    meCancellationView = view;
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
    // Calling unbind twice throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the view tree.
    target.imgBack = null;
    target.titleName = null;
    target.help_layout = null;
    target.view_help = null;
    target.tv_m = null;
    target.aSwitch = null;

    // Removing each listener breaks the view-to-activity reference that the listener held through
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    switchShieldMsgView.setOnClickListener(null);
    switchShieldMsgView = null;
    securityLayoutView.setOnClickListener(null);
    securityLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    yinsiLayoutView.setOnClickListener(null);
    yinsiLayoutView = null;
    upgradeLayoutView.setOnClickListener(null);
    upgradeLayoutView = null;
    quitTvView.setOnClickListener(null);
    quitTvView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    meCancellationView.setOnClickListener(null);
    meCancellationView = null;

    this.target = null;
  }
}
