/*
 * Sets the window up in onCreate and applies the full width once more in onStart. onStart runs
 * after onCreate, where a subclass sets its content, so the bottom placement survives that step.
 */
package com.zallatix.wmxt.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Untitled dialog anchored to the bottom of the screen at full width; subclasses set the content
 * in onCreate.
 */
public abstract class BasePhotoDialog extends Dialog {

    /**
     * The title feature is requested here because window features must be requested before any
     * content is set.
     */
    public BasePhotoDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // A subclass that calls super first sets its content only after this, and installing
            // the content can reset the width, so onStart applies it again.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
