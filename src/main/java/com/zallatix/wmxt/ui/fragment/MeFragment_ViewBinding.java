/*
 * Wires MeFragment's profile screen. Sixteen fields receive views found under source, and eighteen
 * views get a click listener that forwards to the fragment's single onViewClicked method, which
 * must tell them apart by the view passed in. Four views (head image, nickname, user id and
 * to_veryify_tv) are both a field and a click target, while the other fourteen click targets are
 * kept only in this class. unbind clears the fields and then detaches every listener, since each
 * listener holds the fragment. The listeners are ButterKnife DebouncingOnClickListener instances,
 * which ignore a further tap until the main thread has re-enabled clicks.
 */
package com.zallatix.wmxt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MeFragment's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it both to clear the fields and to detect
   * a repeat call.
   */
  protected T target;

  /**
   * Each of these eighteen fields keeps a click target so unbind can remove its listener. For the
   * fourteen views with no target field, this is the binding's only reference to them.
   */
  private View ivUserhead1ClickView;

  private View tvNicknameClickView;

  private View tvUseridClickView;

  private View toVeryifyTvClickView;

  private View dianzikaLayoutClickView;

  private View myCouponLayoutClickView;

  private View meShareLayoutClickView;

  private View meMessageLayoutClickView;

  private View meSuggestionClickView;

  private View jinengLayoutClickView;

  private View settingTvClickView;

  private View signLayoutClickView;

  private View myStarLayoutClickView;

  private View xindouLayoutClickView;

  private View xinrenLayoutClickView;

  private View meBeanRuleLayoutClickView;

  private View youhuojuanLayoutClickView;

  private View meCancellationClickView;

  /**
   * target is final so the anonymous listeners can capture it. They call the fragment directly,
   * not this binding.
   */
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing. castView then checks the
    // type, so one lookup serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.iv_userhead1, "field 'ivUserhead1' and method 'onViewClicked'");
    target.ivUserhead1 = Utils.castView(view, R.id.iv_userhead1, "field 'ivUserhead1'", ImageView.class);
    ivUserhead1ClickView = view;
    // Every listener forwards to the same onViewClicked, passing the tapped view so the fragment
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The binding adds no logic of its own, so what a tap does is decided entirely in
        // onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Like the head image, the nickname and the user id are both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userid, "field 'tvUserid' and method 'onViewClicked'");
    target.tvUserid = Utils.castView(view, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    tvUseridClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These twelve views are display-only: they are stored in fields but get no listener.
    target.xinrenNumTv = Utils.findRequiredViewAsType(source, R.id.xinren_num_tv, "field 'xinrenNumTv'", TextView.class);
    target.xindouNumTv = Utils.findRequiredViewAsType(source, R.id.xindou_num_tv, "field 'xindouNumTv'", TextView.class);
    target.jinengNumTv = Utils.findRequiredViewAsType(source, R.id.jineng_num_tv, "field 'jinengNumTv'", TextView.class);
    target.youhuojuanNumTv = Utils.findRequiredViewAsType(source, R.id.youhuojuan_num_tv, "field 'youhuojuanNumTv'", TextView.class);
    target.step1Tv = Utils.findRequiredViewAsType(source, R.id.step_1_tv, "field 'step1Tv'", TextView.class);
    target.step2Tv = Utils.findRequiredViewAsType(source, R.id.step_2_tv, "field 'step2Tv'", TextView.class);
    // View.class accepts any widget, so the line views may be of any view type in the layout.
    target.step2Line = Utils.findRequiredViewAsType(source, R.id.step_2_line_view, "field 'step2Line'", View.class);
    target.step3Tv = Utils.findRequiredViewAsType(source, R.id.step_3_tv, "field 'step3Tv'", TextView.class);
    target.step3Line = Utils.findRequiredViewAsType(source, R.id.step_3_line_view, "field 'step3Line'", View.class);
    target.step4Tv = Utils.findRequiredViewAsType(source, R.id.step_4_tv, "field 'step4Tv'", TextView.class);
    target.step4Line = Utils.findRequiredViewAsType(source, R.id.step_4_line_view, "field 'step4Line'", View.class);
    // Among the step and verification views, only to_veryify_tv takes clicks.
    view = Utils.findRequiredView(source, R.id.to_veryify_tv, "field 'toVeryifyTv' and method 'onViewClicked'");
    target.toVeryifyTv = Utils.castView(view, R.id.to_veryify_tv, "field 'toVeryifyTv'", TextView.class);
    toVeryifyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlVerified is a field only, and a different widget type under rl_verified fails the cast in
    // this constructor.
    target.rlVerified = Utils.findRequiredViewAsType(source, R.id.rl_verified, "field 'rlVerified'", RelativeLayout.class);
    // From here on, views are looked up only for their click. The description names just the
    // method, since there is no field to fill.
    view = Utils.findRequiredView(source, R.id.dianzika_layout, "method 'onViewClicked'");
    dianzikaLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_layout, "method 'onViewClicked'");
    myCouponLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_share_layout, "method 'onViewClicked'");
    meShareLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_message_layout, "method 'onViewClicked'");
    meMessageLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_suggestion, "method 'onViewClicked'");
    meSuggestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jineng_layout, "method 'onViewClicked'");
    jinengLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv, "method 'onViewClicked'");
    settingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_layout, "method 'onViewClicked'");
    signLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_star_layout, "method 'onViewClicked'");
    myStarLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xindou_layout, "method 'onViewClicked'");
    xindouLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The counters shown in the xinren, xindou, jineng and youhuojuan rows are bound above as
    // fields, while the rows themselves are bound here only for clicks.
    view = Utils.findRequiredView(source, R.id.xinren_layout, "method 'onViewClicked'");
    xinrenLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_bean_rule_layout, "method 'onViewClicked'");
    meBeanRuleLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuojuan_layout, "method 'onViewClicked'");
    youhuojuanLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding a click target needs a new view field, a listener block like this one, and a matching
    // detach in unbind.
    view = Utils.findRequiredView(source, R.id.me_cancellation, "method 'onViewClicked'");
    meCancellationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Valid once per binding, because a second call finds target null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields only drops the fragment's references to its views. The listeners below
    // still point at target until they are removed.
    target.ivUserhead1 = null;
    target.tvNickname = null;
    target.tvUserid = null;
    target.xinrenNumTv = null;
    target.xindouNumTv = null;
    target.jinengNumTv = null;
    target.youhuojuanNumTv = null;
    target.step1Tv = null;
    target.step2Tv = null;
    target.step2Line = null;
    target.step3Tv = null;
    target.step3Line = null;
    target.step4Tv = null;
    target.step4Line = null;
    target.toVeryifyTv = null;
    target.rlVerified = null;

    // Detaching each listener removes the views' hold on the fragment through the captured target.
    // Nulling the field then drops this binding's hold on the view.
    ivUserhead1ClickView.setOnClickListener(null);
    ivUserhead1ClickView = null;
    tvNicknameClickView.setOnClickListener(null);
    tvNicknameClickView = null;
    tvUseridClickView.setOnClickListener(null);
    tvUseridClickView = null;
    toVeryifyTvClickView.setOnClickListener(null);
    toVeryifyTvClickView = null;
    dianzikaLayoutClickView.setOnClickListener(null);
    dianzikaLayoutClickView = null;
    myCouponLayoutClickView.setOnClickListener(null);
    myCouponLayoutClickView = null;
    meShareLayoutClickView.setOnClickListener(null);
    meShareLayoutClickView = null;
    meMessageLayoutClickView.setOnClickListener(null);
    meMessageLayoutClickView = null;
    meSuggestionClickView.setOnClickListener(null);
    meSuggestionClickView = null;
    jinengLayoutClickView.setOnClickListener(null);
    jinengLayoutClickView = null;
    settingTvClickView.setOnClickListener(null);
    settingTvClickView = null;
    signLayoutClickView.setOnClickListener(null);
    signLayoutClickView = null;
    myStarLayoutClickView.setOnClickListener(null);
    myStarLayoutClickView = null;
    xindouLayoutClickView.setOnClickListener(null);
    xindouLayoutClickView = null;
    xinrenLayoutClickView.setOnClickListener(null);
    xinrenLayoutClickView = null;
    meBeanRuleLayoutClickView.setOnClickListener(null);
    meBeanRuleLayoutClickView = null;
    youhuojuanLayoutClickView.setOnClickListener(null);
    youhuojuanLayoutClickView = null;
    meCancellationClickView.setOnClickListener(null);
    meCancellationClickView = null;

    // With target null, the binding keeps nothing alive and refuses further unbind calls.
    this.target = null;
  }
}
