/*
 * Binds views from the given source hierarchy into fields of a NoNFCRechargeActivity and routes
 * clicks on four views to its onViewClicked method. The constructor does all lookups and listener
 * wiring at once, and unbind reverses it. Unbind may run only once per binding.
 */
package com.zallatix.wmxt.ui.gjk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/** @noinspection All*/
public class NoNFCRechargeActivity_ViewBinding<T extends NoNFCRechargeActivity> implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared, which the check in unbind relies on.
     */
    protected T target;

    /**
     * These four views are kept only so unbind can remove the click listeners set on them.
     */
    private View ivRedEnvelopesView;
    private View tvCzView;
    private View busCardLayoutView;
    private View tvSureView;

    public NoNFCRechargeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the quoted field if the id is absent
        // from source or the view is not of the given type.
        target.busCardIv = Utils.findRequiredViewAsType(source, R.id.bus_card_iv, "field 'busCardIv'", ImageView.class);
        target.rv_card_value = Utils.findRequiredViewAsType(source, R.id.rv_card_value, "field 'rv_card_value'", RecyclerView.class);
        target.rv_paytype = Utils.findRequiredViewAsType(source, R.id.rv_paytype, "field 'rv_paytype'", RecyclerView.class);
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        target.busCardTv = Utils.findRequiredViewAsType(source, R.id.bus_card_tv, "field 'busCardTv'", TextView.class);
        target.edCard = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'edCard'", EditText.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", FrameLayout.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
        target.fl_success = Utils.findRequiredViewAsType(source, R.id.fl_success, "field 'fl_success'", FrameLayout.class);
        // iv_red_envelopes is both a field and a click source, so it is fetched once as a plain
        // View, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_red_envelopes, "field 'iv_red_envelopes' and method 'onViewClicked'");
        target.iv_red_envelopes = Utils.castView(view, R.id.iv_red_envelopes, "field 'iv_red_envelopes'", ImageView.class);
        ivRedEnvelopesView = view;
        // The debouncing listener drops rapid repeat clicks, then passes the clicked view on.
        // onViewClicked must tell the four sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_cz, bus_card_layout and tv_sure get no activity field; only their listeners are
        // bound.
        tvCzView = Utils.findRequiredView(source, R.id.tv_cz, "method 'onViewClicked'");
        tvCzView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        busCardLayoutView = Utils.findRequiredView(source, R.id.bus_card_layout, "method 'onViewClicked'");
        busCardLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvSureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here instead of touching views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.busCardIv = null;
        target.rv_card_value = null;
        target.rv_paytype = null;
        target.llSuccess = null;
        target.busCardTv = null;
        target.edCard = null;
        target.llOne = null;
        target.rlLayout = null;
        target.tvCard = null;
        target.flLayout = null;
        target.fl_success = null;
        target.iv_red_envelopes = null;

        // Each listener captures target, so clearing it stops these views from keeping the
        // activity reachable.
        ivRedEnvelopesView.setOnClickListener(null);
        ivRedEnvelopesView = null;
        tvCzView.setOnClickListener(null);
        tvCzView = null;
        busCardLayoutView.setOnClickListener(null);
        busCardLayoutView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;

        // Cleared last, so a later unbind is rejected by the check above.
        this.target = null;
    }
}
