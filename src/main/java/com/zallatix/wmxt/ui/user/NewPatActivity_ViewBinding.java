/*
 * Connects four layout areas of NewPatActivity to its onViewClicked handler and disconnects them
 * on unbind. No activity fields are assigned; the four stored views exist only so unbind can clear
 * their listeners. The constructor fails if an id is missing from the source view, and unbind
 * throws once target has been cleared.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class NewPatActivity_ViewBinding<T extends NewPatActivity> implements Unbinder {
  protected T target;

  private View publishLayoutView;

  private View boardLayoutView;

  private View myLayoutView;

  private View introLayoutView;

  public NewPatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.publish_layout, "method 'onViewClicked'");
    publishLayoutView = view;
    // Each listener forwards the clicked view, so onViewClicked tells the areas apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.board_layout, "method 'onViewClicked'");
    boardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_layout, "method 'onViewClicked'");
    myLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intro_layout, "method 'onViewClicked'");
    introLayoutView = view;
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
    // target is nulled at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    publishLayoutView.setOnClickListener(null);
    publishLayoutView = null;
    boardLayoutView.setOnClickListener(null);
    boardLayoutView = null;
    myLayoutView.setOnClickListener(null);
    myLayoutView = null;
    introLayoutView.setOnClickListener(null);
    introLayoutView = null;

    this.target = null;
  }
}
