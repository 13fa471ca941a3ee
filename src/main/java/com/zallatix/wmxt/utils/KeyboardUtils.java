/*
 * Hides the soft keyboard using the focused view's window token and then clears that view's focus.
 * When nothing has focus it builds a new View from the activity instead.
 */
package com.zallatix.wmxt.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtils {

    /**
     * 收起软键盘，并让当前有焦点的输入框失去焦点
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Clearing focus comes after the hide call, because the window token is read from the view
        // first.
        view.clearFocus();
    }
}
