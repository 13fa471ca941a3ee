/*
 * Wires the route screen's layout to an AMapRouteActivity. The constructor looks up each required
 * view in source, stores it in the target's fields, and attaches click listeners that all forward
 * the clicked view to the target's onViewClicked. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.zallatix.wmxt.ui.user;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zallatix.wmxt.R;

public class AMapRouteActivity_ViewBinding<T extends AMapRouteActivity> implements Unbinder {
    protected T target;

    /**
     * Every view that gets a click listener is kept here so unbind can detach it, even when the
     * target has no field for it, as with the search and back views.
     */
    private View view2131230809;
    private View view2131231777;
    private View view2131231134;
    private View view2131231482;

    public AMapRouteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view is not a MapView, so a layout mismatch fails at bind time rather than later as
        // a null field.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.item_recycler_title = Utils.findRequiredViewAsType(source, R.id.item_recycler_title, "field 'item_recycler_title'", TextView.class);
        target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", RelativeLayout.class);
        target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
        target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
        View view;
        // rl_reverse needs both a field and a click handler, so it is looked up once as a plain
        // View and cast for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.rl_reverse, "field 'rl_reverse' and method 'onViewClicked'");
        target.rl_reverse = Utils.castView(view, R.id.rl_reverse, "field 'rl_reverse'", RelativeLayout.class);
        view2131231777 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run the
        // re-enable step posted by the previous click, so a quick double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_dw, "field 'fl_dw' and method 'onViewClicked'");
        target.fl_dw = Utils.castView(view, R.id.fl_dw, "field 'fl_dw'", RelativeLayout.class);
        view2131231134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cl_layout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'cl_layout'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        view2131231482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131230809 = view;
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
        // A second unbind fails fast here instead of dereferencing the already-nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mapView = null;
        target.item_recycler_title = null;
        target.bottom_sheet = null;
        target.iv_down = null;
        target.rv_msg = null;
        target.rl_reverse = null;
        target.fl_dw = null;
        target.cl_layout = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture target.
        view2131231777.setOnClickListener(null);
        view2131231777 = null;
        view2131231134.setOnClickListener(null);
        view2131231134 = null;
        view2131231482.setOnClickListener(null);
        view2131231482 = null;
        view2131230809.setOnClickListener(null);
        view2131230809 = null;

        this.target = null;
    }
}
