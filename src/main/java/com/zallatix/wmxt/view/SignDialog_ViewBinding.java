/*
 * Binds the two image fields of a sign dialog to views found in a source view, and clears them
 * again on unbind. The constructor fills the fields, and unbind nulls them and the target so that
 * a second call fails.
 */
package com.zallatix.wmxt.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class SignDialog_ViewBinding<T extends SignDialog> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if either id is missing from source or is not an ImageView, so
     * binding fails at once instead of leaving a null field.
     */
    public SignDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_got_it = Utils.findRequiredViewAsType(source, R.id.iv_got_it, "field 'iv_got_it'", ImageView.class);
        target.iv_cut_out = Utils.findRequiredViewAsType(source, R.id.iv_cut_out, "field 'iv_cut_out'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_got_it = null;
        target.iv_cut_out = null;

        this.target = null;
    }
}
