/*
 * Binds views from the activity's layout into its fields and sends taps on the recharge view to
 * onViewClicked, all in the constructor. unbind reverses this by nulling the fields and detaching
 * the listener.
 */
package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class ElectCardDetailActivity_ViewBinding<T extends ElectCardDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View rechargeTv;

    public ElectCardDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rv_paytype = Utils.findRequiredViewAsType(source, R.id.rv_paytype, "field 'rv_paytype'", RecyclerView.class);
        target.card_value_dv = Utils.findRequiredViewAsType(source, R.id.card_value_dv, "field 'card_value_dv'", RecyclerView.class);

        rechargeTv = Utils.findRequiredView(source, R.id.recharge_tv, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps before doClick runs.
        rechargeTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_paytype = null;
        target.card_value_dv = null;

        rechargeTv.setOnClickListener(null);
        rechargeTv = null;

        this.target = null;
    }
}
