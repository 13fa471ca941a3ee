/*
 * Connects MoreDetailActivity to its layout for ButterKnife. The constructor looks up the two
 * grids, the title and the banner in the source view and stores them in the activity's fields. It
 * also routes back_layout clicks to onViewClicked. unbind clears all of this.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.stx.xhb.xbanner.XBanner;

public class MoreDetailActivity_ViewBinding<T extends MoreDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back_layout view so unbind can remove its click listener later.
     */
    private View view2131230810;

    public MoreDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.rv_list_down = Utils.findRequiredViewAsType(source, R.id.rv_list_down, "field 'rv_list_down'", RecyclerView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.top_ad = Utils.findRequiredViewAsType(source, R.id.top_ad, "field 'top_ad'", XBanner.class);
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
        view2131230810 = view;
        // DebouncingOnClickListener ignores clicks that come too close together before forwarding
        // to onViewClicked.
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
        // The first unbind sets target to null, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_list = null;
        target.rv_list_down = null;
        target.title_tv = null;
        target.top_ad = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        view2131230810.setOnClickListener(null);
        view2131230810 = null;

        this.target = null;
    }
}
