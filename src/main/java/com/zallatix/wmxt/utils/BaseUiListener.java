package com.zallatix.wmxt.utils;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Listener handed to QQ share calls (ShareUtil): it only logs how the share ended.
 */
public class BaseUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        Log.i("qq", "onComplete: " + response);
    }

    @Override
    public void onError(UiError e) {
        Log.i("qq", "onError: " + (e == null ? "" : e.errorDetail));
    }

    @Override
    public void onCancel() {
        Log.i("qq", "onCancel: ");
    }
}
