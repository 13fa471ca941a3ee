/*
 * Launches the system content picker limited to images. The chosen image's Uri comes back in the
 * result intent delivered with the given request code.
 */
package com.zallatix.wmxt.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 相册选图
 */
public class PhotoUtils {

    /**
     * 打开系统相册选一张图片，结果（图片 Uri 在 data.getData()）回到 activity 的 onActivityResult(requestCode)。
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        // CATEGORY_OPENABLE limits the choices to content that ContentResolver.openInputStream can
        // read.
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(photoPickerIntent, requestCode);
    }
}
