/*
 * Binds MoreuserDetailActivity's two lists, back row, title and banner from the source view and
 * routes back_layout clicks to the activity's onViewClicked. unbind clears every bound field and
 * the click listener so nothing here keeps the activity's views. It runs only once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.stx.xhb.xbanner.XBanner;

public class MoreuserDetailActivity_ViewBinding<T extends MoreuserDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from back_layout.
   */
  private View view2131230810;

  public MoreuserDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_list_down = Utils.findRequiredViewAsType(source, R.id.rv_list_down, "field 'rv_list_down'", RecyclerView.class);
    // A single lookup serves both the field and the click listener; the description string appears
    // in the error raised when the id is absent from the layout.
    View view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'onViewClicked'");
    target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", LinearLayout.class);
    view2131230810 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.top_ad = Utils.findRequiredViewAsType(source, R.id.top_ad, "field 'top_ad'", XBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rv_list = null;
    target.rv_list_down = null;
    target.back_layout = null;
    target.title_tv = null;
    target.top_ad = null;

    view2131230810.setOnClickListener(null);
    view2131230810 = null;

    this.target = null;
  }
}
