/*
 * Binds the views of an IdCertifyActivity layout to the activity's fields and sends clicks on five
 * of them to the activity's single onViewClicked method. The constructor looks up each view by id
 * in the given source view and casts it to the field's type. Each clickable view also gets a
 * ButterKnife DebouncingOnClickListener, which drops repeat clicks that arrive too close together.
 * Those five views are kept in private fields so that unbind can later remove their listeners.
 * unbind nulls the activity fields, then the listeners, then the target, so a second call throws.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.LoginEditText;

public class IdCertifyActivity_ViewBinding<T extends IdCertifyActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; a null value here means the bindings
     * were already cleared.
     */
    protected T target;

    private View view2131232381;
    private View view2131230884;
    private View view2131231216;
    private View view2131231136;
    private View view2131231298;

    public IdCertifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when the id is missing from source, so
        // a layout that lacks any of these views fails during construction rather than later on a
        // null field.
        target.edittextRealname = Utils.findRequiredViewAsType(source, R.id.edittext_realname, "field 'edittextRealname'", LoginEditText.class);
        // This view is both the tvSex field and a click source; the description string is only
        // used in the error message if the lookup fails.
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view2131232381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edittextIdcardno = Utils.findRequiredViewAsType(source, R.id.edittext_idcardno, "field 'edittextIdcardno'", LoginEditText.class);
        view = Utils.findRequiredView(source, R.id.button_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.button_ok, "field 'btnOk'", Button.class);
        view2131230884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131231216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_layout, "field 'flLayout' and method 'onViewClicked'");
        target.flLayout = Utils.castView(view, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
        view2131231136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard' and method 'onViewClicked'");
        target.ivIdcard = Utils.castView(view, R.id.iv_idcard, "field 'ivIdcard'", ImageView.class);
        view2131231298 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edittextRealname = null;
        target.tvSex = null;
        target.edittextIdcardno = null;
        target.btnOk = null;
        target.imgBack = null;
        target.titleName = null;
        target.flLayout = null;
        target.ivIdcard = null;

        // Listeners are removed through the stored view fields, because the matching target fields
        // were already nulled above.
        view2131232381.setOnClickListener(null);
        view2131232381 = null;
        view2131230884.setOnClickListener(null);
        view2131230884 = null;
        view2131231216.setOnClickListener(null);
        view2131231216 = null;
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        view2131231298.setOnClickListener(null);
        view2131231298 = null;

        this.target = null;
    }
}
