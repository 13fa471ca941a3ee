package com.zallatix.wmxt.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

/**
 * ProgressDialog for the themed dialogs of the app (e.g. R.style.CustomDialog, whose window
 * background is transparent): the window gets a white rounded panel of its own so the message and
 * the bar stay readable.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            float density = getContext().getResources().getDisplayMetrics().density;
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFFFFFFF);
            bg.setCornerRadius(8 * density);
            getWindow().setBackgroundDrawable(bg);
        }
    }
}
