package com.zallatix.wmxt.view;

import android.app.Dialog;
import android.content.Context;

import com.zallatix.wmxt.R;

/**
 * Dialog whose content is the layout passed in. The content view is set in the constructor, so
 * the caller can look up and fill the layout's views right after creating the dialog.
 */
public class CustomComDialog extends Dialog {

    public CustomComDialog(Context context, int layoutResId) {
        super(context, R.style.CustomDialog);
        setContentView(layoutResId);
    }
}
