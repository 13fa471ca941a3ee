/*
 * Looks up views of a layout inside a given root view, stores eleven of them in package-visible
 * fields of the target activity and routes clicks from ten views to the target's single
 * onViewClicked handler. The constructor does every lookup and listener wiring in one pass. unbind
 * undoes it by nulling the target's fields, detaching every listener and dropping the target. The
 * binding and the activity share state only through those fields, so they are valid between
 * construction and unbind, and unbind may run just once.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.MyGridView;

public class PublishPatActivity_ViewBinding<T extends PublishPatActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null then marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Each private View field below holds a clicked view only so unbind can remove its listener;
   * none of them is read anywhere else.
   */
  private View flLayoutView;

  private View addressLayoutView;

  private View addressIncorectLayoutView;

  private View patTypeLayoutView;

  private View infoPrivateLayoutView;

  private View infoPublicLayoutView;

  private View submitTvView;

  private View aboutTvView;

  private View introTipIvView;

  private View introTip1IvView;

  /**
   * Every lookup is required: if source lacks an id, or the view has a different type than asked,
   * the library helper throws, and the description string such as "field 'address_tv'" names the
   * failing binding in the message.
   */
  public PublishPatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    View view;
    // fl_layout is both stored in target.flLayout and made clickable, so the one View is fetched
    // once, cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'flLayout' and method 'onViewClicked'");
    target.flLayout = Utils.castView(view, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    flLayoutView = view;
    // All ten click listeners call the same target.onViewClicked, which must tell the senders
    // apart by view id; the debouncing base class drops repeated clicks that arrive before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address_incorect_iv = Utils.findRequiredViewAsType(source, R.id.address_incorect_iv, "field 'address_incorect_iv'", ImageView.class);
    target.pat_type = Utils.findRequiredViewAsType(source, R.id.pat_type, "field 'pat_type'", TextView.class);
    target.info_private_iv = Utils.findRequiredViewAsType(source, R.id.info_private_iv, "field 'info_private_iv'", ImageView.class);
    target.info_public_iv = Utils.findRequiredViewAsType(source, R.id.info_public_iv, "field 'info_public_iv'", ImageView.class);
    // The grid is looked up under the id noScrollgridview but stored in rvfriends, so a layout
    // change must keep that id.
    target.rvfriends = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'rvfriends'", MyGridView.class);
    target.pat_desc_tv = Utils.findRequiredViewAsType(source, R.id.pat_desc_tv, "field 'pat_desc_tv'", EditText.class);
    target.pat_title_tv = Utils.findRequiredViewAsType(source, R.id.pat_title_tv, "field 'pat_title_tv'", EditText.class);
    target.address_desc_tv = Utils.findRequiredViewAsType(source, R.id.address_desc_tv, "field 'address_desc_tv'", EditText.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    // The remaining nine views are click targets only and are not stored in the target, which is
    // why the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_incorect_layout, "method 'onViewClicked'");
    addressIncorectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pat_type_layout, "method 'onViewClicked'");
    patTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_private_layout, "method 'onViewClicked'");
    infoPrivateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_public_layout, "method 'onViewClicked'");
    infoPublicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tv, "method 'onViewClicked'");
    aboutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intro_tip_iv, "method 'onViewClicked'");
    introTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intro_tip1_iv, "method 'onViewClicked'");
    introTip1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the field clearing work on one reference.
    T target = this.target;
    // A second unbind call ends here, because the first call set this.target to null as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the views be collected while the activity lives on; the
    // activity must not use them after unbind.
    target.address_tv = null;
    target.flLayout = null;
    target.address_incorect_iv = null;
    target.pat_type = null;
    target.info_private_iv = null;
    target.info_public_iv = null;
    target.rvfriends = null;
    target.pat_desc_tv = null;
    target.pat_title_tv = null;
    target.address_desc_tv = null;
    target.rl_layout = null;

    // Each listener is removed before its reference is dropped, since every anonymous listener
    // holds the target and would otherwise keep it reachable from the view tree.
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    addressIncorectLayoutView.setOnClickListener(null);
    addressIncorectLayoutView = null;
    patTypeLayoutView.setOnClickListener(null);
    patTypeLayoutView = null;
    infoPrivateLayoutView.setOnClickListener(null);
    infoPrivateLayoutView = null;
    infoPublicLayoutView.setOnClickListener(null);
    infoPublicLayoutView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    aboutTvView.setOnClickListener(null);
    aboutTvView = null;
    introTipIvView.setOnClickListener(null);
    introTipIvView = null;
    introTip1IvView.setOnClickListener(null);
    introTip1IvView = null;

    // Done last, so the check at the top only trips once all fields and listeners have been
    // cleared.
    this.target = null;
  }
}
