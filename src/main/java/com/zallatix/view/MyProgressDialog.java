/*
 * All setup happens in the constructor, so every instance starts with the same cancel rule and a
 * maximum of 100.
 */
package com.zallatix.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载进度框：点框外不会关闭，进度按 0-100 显示。
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setMax(100);
    }
}
