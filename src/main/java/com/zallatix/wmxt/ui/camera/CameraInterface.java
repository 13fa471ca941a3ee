package com.zallatix.wmxt.ui.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera for CameraActivity, kept in one place for the whole app. The last photo taken
 * stays here as a bitmap: CameraActivity only reports "hasResultBack" and the screen that opened it
 * reads the picture with {@code CameraInterface.getInstance().getTargetBitmap()}.
 */
public class CameraInterface {
    /**
     * Longest side of the kept photo; enough for OCR and uploads, small enough to hold in memory.
     */
    private static final int MAX_SIDE = 1600;

    public interface CamOpenOverCallback {
        void cameraHasOpened();
    }

    public interface TakePictureCallback {
        /**
         * Called on the main thread; the bitmap is null when the picture could not be decoded.
         */
        void onPictureTaken(Bitmap bitmap);
    }

    private static CameraInterface mCameraInterface;

    private Camera mCamera;
    private boolean isPreviewing = false;
    private Bitmap targetBitmap;

    private CameraInterface() {
    }

    public static synchronized CameraInterface getInstance() {
        if (mCameraInterface == null) {
            mCameraInterface = new CameraInterface();
        }
        return mCameraInterface;
    }

    /**
     * Opens the first camera of the device; returns false when there is none or it is busy.
     */
    public boolean doOpenCamera(CamOpenOverCallback callback) {
        if (mCamera == null) {
            try {
                mCamera = Camera.open();
                if (mCamera == null && Camera.getNumberOfCameras() > 0) {
                    mCamera = Camera.open(0);
                }
            } catch (RuntimeException e) {
                mCamera = null;
            }
        }
        if (mCamera == null) {
            return false;
        }
        if (callback != null) {
            callback.cameraHasOpened();
        }
        return true;
    }

    /**
     * Shows the preview in the holder, portrait, with the largest picture size the camera offers.
     */
    public void doStartPreview(SurfaceHolder holder) {
        if (mCamera == null || isPreviewing) {
            return;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            Camera.Size best = null;
            List<Camera.Size> sizes = params.getSupportedPictureSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    if (best == null || size.width * size.height > best.width * best.height) {
                        best = size;
                    }
                }
            }
            if (best != null) {
                params.setPictureSize(best.width, best.height);
            }
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(params);
        } catch (RuntimeException e) {
            // Keep the camera's own defaults.
        }
        try {
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            isPreviewing = true;
        } catch (IOException | RuntimeException e) {
            isPreviewing = false;
        }
    }

    public void doStopCamera() {
        if (mCamera != null) {
            try {
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
        isPreviewing = false;
    }

    /**
     * Takes a picture, turns it upright and, when cropRatio is above 0, keeps the centred band of
     * that width:height ratio (a card). The result becomes the target bitmap.
     */
    public void doTakePicture(final float cropRatio, final TakePictureCallback callback) {
        if (mCamera == null || !isPreviewing) {
            callback.onPictureTaken(null);
            return;
        }
        isPreviewing = false;
        try {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    Bitmap bitmap = decode(data, cropRatio);
                    if (bitmap != null) {
                        setTargetBitmap(bitmap);
                    }
                    callback.onPictureTaken(bitmap);
                }
            });
        } catch (RuntimeException e) {
            callback.onPictureTaken(null);
        }
    }

    private static Bitmap decode(byte[] data, float cropRatio) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap raw = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (raw == null) {
            return null;
        }
        // The sensor is landscape; the preview is shown turned by 90 degrees.
        Bitmap upright = raw;
        if (raw.getWidth() > raw.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            upright = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
        }
        if (cropRatio <= 0) {
            return upright;
        }
        int width = upright.getWidth();
        int height = Math.min(upright.getHeight(), (int) (width / cropRatio));
        return Bitmap.createBitmap(upright, 0, (upright.getHeight() - height) / 2, width, height);
    }

    public void setTargetBitmap(Bitmap bitmap) {
        this.targetBitmap = bitmap;
    }

    /**
     * The last photo taken, or null before the first one.
     */
    public Bitmap getTargetBitmap() {
        return targetBitmap;
    }
}
