/*
 * Binds views from a layout into fields of a CircleFriendsActivity and sends clicks on three views
 * to its onViewClicked method, following ButterKnife's Unbinder contract. The constructor looks up
 * each required view by resource id and keeps the clickable views so that unbind can later detach
 * their listeners. unbind clears the target's fields and the stored views, and can succeed only
 * once per binding.
 */
package com.zallatix.wmxt.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.MyGridView;

public class CircleFriendsActivity_ViewBinding<T extends CircleFriendsActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener; the same view is also stored on the
     * target as fl_Layout.
     */
    private View flLayoutView;
    private View btCircleView;
    private View baseLocationTitleView;

    /**
     * @param target 目标Activity
     * @param source Activity中的视图
     */
    public CircleFriendsActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not found under source or the view has
        // another type; the string names the field in that error.
        target.rvfriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvfriends'", MyGridView.class);
        target.title_ciecle_name = Utils.findRequiredViewAsType(source, R.id.title_ciecle_name, "field 'title_ciecle_name'", TextView.class);
        // The user_nickname_et field is filled from the ed_content id, not an id matching its
        // name.
        target.user_nickname_et = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'user_nickname_et'", EditText.class);
        target.item_vedio_layout = Utils.findRequiredViewAsType(source, R.id.item_vedio_layout, "field 'item_vedio_layout'", RelativeLayout.class);
        target.item_vedio = Utils.findRequiredViewAsType(source, R.id.item_vedio, "field 'item_vedio'", ImageView.class);
        // The description names both a field and a method because this view is stored and also
        // clickable.
        View flLayout = Utils.findRequiredView(source, R.id.fl_Layout, "field 'fl_Layout' and method 'onViewClicked'");
        target.fl_Layout = Utils.castView(flLayout, R.id.fl_Layout, "field 'fl_Layout'", FrameLayout.class);
        flLayoutView = flLayout;
        // A debouncing listener ignores further clicks until the current one has been handled.
        flLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bt_circle has no field on the target; only its click is bound, so the view is held here
        // to clear it later.
        View btCircle = Utils.findRequiredView(source, R.id.bt_circle, "method 'onViewClicked'");
        btCircleView = btCircle;
        btCircle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View baseLocationTitle = Utils.findRequiredView(source, R.id.base_location_title, "method 'onViewClicked'");
        baseLocationTitleView = baseLocationTitle;
        baseLocationTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvfriends = null;
        target.title_ciecle_name = null;
        target.user_nickname_et = null;
        target.item_vedio_layout = null;
        target.item_vedio = null;
        target.fl_Layout = null;
        // Listeners are removed before the references are dropped, so the anonymous listeners,
        // which capture target, no longer keep the activity reachable from these views.
        flLayoutView.setOnClickListener(null);
        flLayoutView = null;
        btCircleView.setOnClickListener(null);
        btCircleView = null;
        baseLocationTitleView.setOnClickListener(null);
        baseLocationTitleView = null;
        this.target = null;
    }
}
