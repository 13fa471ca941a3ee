/*
 * Binds the account security layout to an AccountSafetyActivity. It stores the password-row views
 * in the target's fields and routes clicks on four rows to onViewClicked, and unbind later undoes
 * both. The fields set here are the ones MyQuanContract shows or hides.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class AccountSafetyActivity_ViewBinding<T extends AccountSafetyActivity> implements Unbinder {
    protected T target;

    /**
     * One reference per clickable row, kept so unbind can detach its listener. The update_psd and
     * update_phone rows are held only here.
     */
    private View view2131231713;
    private View view2131231115;
    private View view2131231716;
    private View view2131231715;

    public AccountSafetyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws IllegalStateException here, so a layout
        // change that drops one of these rows fails at bind time.
        view = Utils.findRequiredView(source, R.id.relativelayout_set_pay_psd, "field 'relativelayout_set_pay_psd' and method 'onViewClicked'");
        target.relativelayout_set_pay_psd = Utils.castView(view, R.id.relativelayout_set_pay_psd, "field 'relativelayout_set_pay_psd'", RelativeLayout.class);
        view2131231713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two divider lines are bound as plain View with no cast and no listener, since the
        // activity only changes their visibility.
        target.line_update_pay_psd = Utils.findRequiredView(source, R.id.line_update_pay_psd, "field 'line_update_pay_psd'");
        target.line_update_change_password = Utils.findRequiredView(source, R.id.line_update_change_password, "field 'line_update_change_password'");
        view = Utils.findRequiredView(source, R.id.find_password, "field 'find_password' and method 'onViewClicked'");
        target.find_password = Utils.castView(view, R.id.find_password, "field 'find_password'", RelativeLayout.class);
        view2131231115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // relativelayout_update_psd gets a listener but is not stored on the target, so the
        // activity reacts to its click without holding the view.
        view = Utils.findRequiredView(source, R.id.relativelayout_update_psd, "method 'onViewClicked'");
        view2131231716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativelayout_update_phone, "method 'onViewClicked'");
        view2131231715 = view;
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
        // Calling unbind twice throws rather than failing on the nulled fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.relativelayout_set_pay_psd = null;
        target.line_update_pay_psd = null;
        target.line_update_change_password = null;
        target.find_password = null;

        // Detaching each listener drops its captured reference to target.
        view2131231713.setOnClickListener(null);
        view2131231713 = null;
        view2131231115.setOnClickListener(null);
        view2131231115 = null;
        view2131231716.setOnClickListener(null);
        view2131231716 = null;
        view2131231715.setOnClickListener(null);
        view2131231715 = null;

        this.target = null;
    }
}
