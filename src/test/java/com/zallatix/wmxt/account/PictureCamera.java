package com.zallatix.wmxt.account;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** The device's camera as the host gives it: Robolectric's camera, whose shot is a real JPEG picture. */
@Implements(Camera.class)
public class PictureCamera extends ShadowCamera {

    /** The JPEG bytes the next shot delivers. */
    static byte[] picture;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) shutter.onShutter();
        if (jpeg != null) jpeg.onPictureTaken(picture, null);
    }
}
