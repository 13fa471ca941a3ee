/*
 * Stores the news list fragment's list, refresh container, empty-state box and its label on the
 * fragment when constructed, and sets all four back to null on unbind.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds CreditNewsListFragment's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class CreditNewsListFragment_ViewBinding<T extends CreditNewsListFragment> implements Unbinder {
  protected T target;

  public CreditNewsListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.textEmpty = null;

    // target is cleared last so the guard above catches a second call. From here on the fragment's
    // fields are null, and any of its code that runs later must check them.
    this.target = null;
  }
}
