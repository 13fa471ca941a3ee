/*
 * Looks up four views in the given root and stores them in the activity's fields. It also routes
 * taps on the two ID layouts, the card layout and the confirm button to onViewClicked. unbind()
 * undoes all of this so that the activity and its views can be released; a second call throws
 * IllegalStateException.
 */
package com.zallatix.wmxt.ui.gjk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class InfoCollectActivity_ViewBinding<T extends InfoCollectActivity> implements Unbinder {
  protected T target;

  private View view2131230894;

  private View view2131231194;

  private View view2131231191;

  private View view2131230884;

  public InfoCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view has a different type, and the
    // error message names the field.
    target.card_iv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'card_iv'", ImageView.class);
    target.idcard_num_iv = Utils.findRequiredViewAsType(source, R.id.idcard_num_iv, "field 'idcard_num_iv'", ImageView.class);
    target.idcard_date_iv = Utils.findRequiredViewAsType(source, R.id.idcard_date_iv, "field 'idcard_date_iv'", ImageView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    view2131230894 = Utils.findRequiredView(source, R.id.card_layout, "method 'onViewClicked'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // which keeps a double tap from opening the camera or the next screen twice.
    view2131230894.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131231194 = Utils.findRequiredView(source, R.id.idcard_num_layout, "method 'onViewClicked'");
    view2131231194.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131231191 = Utils.findRequiredView(source, R.id.idcard_date_layout, "method 'onViewClicked'");
    view2131231191.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131230884 = Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
    view2131230884.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.card_iv = null;
    target.idcard_num_iv = null;
    target.idcard_date_iv = null;
    target.tips_tv = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // back into the activity.
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;

    this.target = null;
  }
}
