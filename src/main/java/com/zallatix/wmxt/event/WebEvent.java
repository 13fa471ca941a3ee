/*
 * Carries an Android ValueCallback of Uri arrays, stored as given, so the receiver can pass uris
 * back through it.
 */
package com.zallatix.wmxt.event;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * 接受界面返回时，传递uri
 */
public class WebEvent {
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    public WebEvent(ValueCallback<Uri[]> mUploadCallbackAboveL) {
        this.mUploadCallbackAboveL = mUploadCallbackAboveL;
    }
}
