/*
 * Binds AutoSettingActivity's views for ButterKnife. The constructor looks up each required view
 * in the source tree, stores the label and back-button fields on the target, and attaches click
 * listeners that forward to onViewClicked. The four clickable views are kept in fields so that
 * unbind can detach their listeners; it then nulls every bound field and the target itself.
 */
package com.zallatix.wmxt.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class AutoSettingActivity_ViewBinding<T extends AutoSettingActivity> implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Each view field holds one clickable view only so that unbind can remove its listener.
     */
    private View view2131230810;

    private View view2131231690;

    private View view2131230918;

    private View view2131231798;

    @UiThread
    public AutoSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // back_layout is both a field and a click source, so one lookup serves both. A missing
        // view throws, with the description text naming the field and the method.
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'onViewClicked'");
        target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", RelativeLayout.class);
        view2131230810 = view;
        // DebouncingOnClickListener drops rapid repeated taps, so one quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.no_info_tv = Utils.findRequiredViewAsType(source, R.id.no_info_tv, "field 'no_info_tv'", TextView.class);
        target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
        target.danwei_tv = Utils.findRequiredViewAsType(source, R.id.danwei_tv, "field 'danwei_tv'", TextView.class);
        target.recent_recharge_time_tv = Utils.findRequiredViewAsType(source, R.id.recent_recharge_time_tv, "field 'recent_recharge_time_tv'", TextView.class);
        target.recent_recharge_num_tv = Utils.findRequiredViewAsType(source, R.id.recent_recharge_num_tv, "field 'recent_recharge_num_tv'", TextView.class);
        // The rule, close and recent-record layouts are bound only for clicks and are not stored
        // on the target.
        view = Utils.findRequiredView(source, R.id.rule_layout, "method 'onViewClicked'");
        view2131231798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_recharge_layout, "method 'onViewClicked'");
        view2131230918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recent_recharge_layout, "method 'onViewClicked'");
        view2131231690 = view;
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
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back_layout = null;
        target.no_info_tv = null;
        target.address_tv = null;
        target.danwei_tv = null;
        target.recent_recharge_time_tv = null;
        target.recent_recharge_num_tv = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point at the target through them.
        view2131230810.setOnClickListener(null);
        view2131230810 = null;
        view2131231798.setOnClickListener(null);
        view2131231798 = null;
        view2131230918.setOnClickListener(null);
        view2131230918 = null;
        view2131231690.setOnClickListener(null);
        view2131231690 = null;

        this.target = null;
    }
}
