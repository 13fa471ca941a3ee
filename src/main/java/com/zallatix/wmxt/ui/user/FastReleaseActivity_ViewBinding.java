/*
 * Binds the activity's views when constructed and clears them in unbind. Each required view is
 * looked up by id in the source view and cast to its field's type. The three clickable views get a
 * debouncing listener that forwards the tap to onViewClicked, and they are also kept in private
 * fields because unbind must remove those listeners after the target's fields are nulled.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class FastReleaseActivity_ViewBinding<T extends FastReleaseActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws IllegalStateException.
   */
  protected T target;

  /**
   * Back button view, kept so unbind can detach its listener.
   */
  private View view2131230809;

  /**
   * tv_all_purpose view, kept so unbind can detach its listener.
   */
  private View view2131232087;

  /**
   * delete_iv view, kept so unbind can detach its listener.
   */
  private View view2131230975;

  public FastReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A layout without this id makes the lookup fail; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClicked'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131230809 = view;
    // Repeated rapid taps are filtered before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_purpose, "field 'tv_all_purpose' and method 'onViewClicked'");
    target.tv_all_purpose = Utils.castView(view, R.id.tv_all_purpose, "field 'tv_all_purpose'", TextView.class);
    view2131232087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.businesslist_lv, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.scencelist_lv, "field 'rightRecyclerView'", RecyclerView.class);
    target.search_text_et = Utils.findRequiredViewAsType(source, R.id.search_text_et, "field 'search_text_et'", EditText.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'delete_iv' and method 'onViewClicked'");
    target.delete_iv = Utils.castView(view, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_Help_nearby = Utils.findRequiredViewAsType(source, R.id.fl_Help_nearby, "field 'fl_Help_nearby'", FrameLayout.class);
    target.rl_level_linkage = Utils.findRequiredViewAsType(source, R.id.rl_level_linkage, "field 'rl_level_linkage'", FrameLayout.class);
    target.rv_help_nearby = Utils.findRequiredViewAsType(source, R.id.rv_help_nearby, "field 'rv_help_nearby'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_iv = null;
    target.tv_all_purpose = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.search_text_et = null;
    target.flLayout = null;
    target.delete_iv = null;
    target.fl_Help_nearby = null;
    target.rl_level_linkage = null;
    target.rv_help_nearby = null;

    // Removing the listeners drops their references to the activity before the views are released.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131232087.setOnClickListener(null);
    view2131232087 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;

    this.target = null;
  }
}
