package org.sytalor.utils;

import android.os.Environment;

import java.io.File;

/**
 * External storage paths.
 */
public class SDCardUtils {

    /** The external storage root, ending with a separator. */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
