/*
 * Connects HealthRecordActivity to its inflated layout. The constructor looks up the two text
 * fields and five clickable rows in source, assigns the text fields to the target and routes every
 * row's clicks to target.onViewClicked. unbind reverses this: it clears the target's fields,
 * detaches each listener and drops every stored reference. The findRequired lookups throw if an id
 * is absent from source, so the layout must already be set when this runs.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class HealthRecordActivity_ViewBinding<T extends HealthRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Each row is kept only so unbind can detach its listener later.
   */
  private View rlInformationView;

  private View rlSelectView;

  private View rlManagerView;

  private View rlTnbView;

  private View rlGxyView;

  public HealthRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_information, "method 'onViewClicked'");
    rlInformationView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onViewClicked'");
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_manager, "method 'onViewClicked'");
    rlManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tnb, "method 'onViewClicked'");
    rlTnbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gxy, "method 'onViewClicked'");
    rlGxyView = view;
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
    // target is nulled at the end of unbind, so a second call fails here with
    // IllegalStateException instead of a NullPointerException on the already cleared row fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_sex = null;

    rlInformationView.setOnClickListener(null);
    rlInformationView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    rlManagerView.setOnClickListener(null);
    rlManagerView = null;
    rlTnbView.setOnClickListener(null);
    rlTnbView = null;
    rlGxyView.setOnClickListener(null);
    rlGxyView = null;

    this.target = null;
  }
}
