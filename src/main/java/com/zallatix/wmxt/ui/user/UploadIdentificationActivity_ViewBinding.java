/*
 * Finds the activity's grid, frame layout and year field in a source view, stores them in its
 * fields, and sends clicks on the frame layout to onViewClicked; unbind clears those fields and
 * the listener.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.MyGridView;

public class UploadIdentificationActivity_ViewBinding<T extends UploadIdentificationActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View view2131231130;

    public UploadIdentificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the layout lacks the id or the view has another type.
        target.rvfriends = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'rvfriends'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.fl_Layout, "field 'fl_Layout' and method 'onViewClicked'");
        target.fl_Layout = Utils.castView(view, R.id.fl_Layout, "field 'fl_Layout'", FrameLayout.class);
        view2131231130 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_year = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'et_year'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvfriends = null;
        target.fl_Layout = null;
        target.et_year = null;

        // Removes the listener so the view no longer holds the activity after unbinding.
        view2131231130.setOnClickListener(null);
        view2131231130 = null;

        this.target = null;
    }
}
