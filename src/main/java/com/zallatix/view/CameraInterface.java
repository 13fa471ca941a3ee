/*
 * Drives one shared camera through four steps: opening it, running a portrait preview, focusing,
 * and turning a captured JPEG into a small portrait crop. Callers open it with doOpenCamera, start
 * preview with a SurfaceHolder and then call doTakePicture. CameraSurfaceView reports surface
 * creation and loss through onSurfaceReady and doStopCamera. A preview request on a surface that
 * is not ready is parked until the surface exists. A camera released because its surface died is
 * reopened when a surface is created again.
 */
package com.zallatix.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import com.zallatix.activity.NRBBaseAty;
import com.zallatix.common.StaticVarible;

import org.sytalor.AppContext;

import java.io.IOException;
import java.util.List;

/**
 * 拍身份证用的后置相机（单例）：打开、竖屏预览、对焦、拍照。
 * 拍照后把照片转成竖向，从中间裁出调用方给的宽高（照片像素），缩到宽不超过 800 像素存为 targetBitmap，
 * 然后给打开相机的页面（NRBBaseAty）发消息 StaticVarible.HTTP_KEY_SCANIDFRONT（911）。
 */
public class CameraInterface {

    private static final String TAG = "CameraInterface";
    /** 裁出的图宽度上限，800x480 的 ARGB_8888 位图约 1.5M，低于上传的 2M 上限。 */
    private static final int TARGET_MAX_WIDTH = 800;

    private static CameraInterface instance;

    /**
     * Open callbacks are posted here so they run on the main thread even when doOpenCamera runs on
     * a worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera mCamera;
    /**
     * Rotation in degrees, used both for the preview display and for rotating captured JPEGs; it
     * stays 90 when no back camera index was found.
     */
    private int cameraOrientation = 90;
    /**
     * While this is false, autoFocus and doTakePicture return without doing anything.
     */
    private boolean isPreviewing = false;
    private CamOpenOverCallback openCallback;
    /**
     * Holder whose surface was not yet valid when preview was requested; onSurfaceReady compares
     * against it by identity, and doStopCamera clears it.
     */
    private SurfaceHolder pendingHolder;
    /**
     * Screen ratio saved together with pendingHolder, used when the parked preview finally starts.
     */
    private float pendingRate = -1f;
    private Bitmap targetBitmap;
    /** 相机因 Surface 销毁被关掉过：Surface 再建好时要重新打开。 */
    private boolean reopenOnSurface = false;

    public interface CamOpenOverCallback {
        void cameraHasOpened();
    }

    private CameraInterface() {
    }

    /**
     * Creates the instance on first use; the method is synchronized so two threads cannot each
     * create one.
     */
    public static synchronized CameraInterface getInstance() {
        if (instance == null) {
            instance = new CameraInterface();
        }
        return instance;
    }

    /**
     * 打开后置相机（可在子线程调用），完成后在主线程回调 cameraHasOpened。打不开时也回调，之后的操作都不做事。
     */
    public void doOpenCamera(CamOpenOverCallback callback) {
        // Stored before opening so notifyTaken can send its message to this callback if it is an
        // NRBBaseAty.
        this.openCallback = callback;
        synchronized (this) {
            // A camera that is already open is kept, but the callback is still posted.
            if (mCamera == null) {
                try {
                    int id = findBackCamera();
                    // With no back camera found, the no-argument open is used instead.
                    mCamera = id >= 0 ? Camera.open(id) : Camera.open();
                    if (id >= 0) {
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(id, info);
                        cameraOrientation = info.orientation;
                    }
                } catch (RuntimeException e) {
                    // On failure mCamera stays null, so later preview, focus and capture calls
                    // return at once.
                    Log.e(TAG, "open camera failed", e);
                    mCamera = null;
                }
            }
        }
        final CamOpenOverCallback cb = callback;
        if (cb != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    cb.cameraHasOpened();
                }
            });
        }
    }

    /**
     * Returns the index of the first back-facing camera, or -1 when there is none or the camera
     * info cannot be read.
     */
    private static int findBackCamera() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    return i;
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "camera info failed", e);
        }
        return -1;
    }

    /**
     * 开始竖屏预览。previewRate 是屏幕高宽比，预览和拍照尺寸取长宽比最接近它的。
     * Surface 还没建好时先记下，等 CameraSurfaceView 的 surfaceCreated 再开始。
     */
    public synchronized void doStartPreview(SurfaceHolder holder, float previewRate) {
        if (mCamera == null || holder == null) {
            return;
        }
        // A surface that does not exist yet or is no longer valid cannot show a preview, so the
        // request is parked for onSurfaceReady.
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            pendingHolder = holder;
            pendingRate = previewRate;
            return;
        }
        pendingHolder = null;
        // A running preview is stopped first because the parameters and display are set again
        // below.
        if (isPreviewing) {
            mCamera.stopPreview();
            isPreviewing = false;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            params.setPictureFormat(ImageFormat.JPEG);
            Camera.Size picSize = closest(params.getSupportedPictureSizes(), previewRate);
            if (picSize != null) {
                params.setPictureSize(picSize.width, picSize.height);
            }
            Camera.Size preSize = closest(params.getSupportedPreviewSizes(), previewRate);
            if (preSize != null) {
                params.setPreviewSize(preSize.width, preSize.height);
            }
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            mCamera.setParameters(params);
        } catch (RuntimeException e) {
            // A rejected parameter set is only logged; preview still starts with the camera's
            // current settings.
            Log.e(TAG, "set parameters failed", e);
        }
        try {
            mCamera.setDisplayOrientation(cameraOrientation);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // Set only once startPreview has returned without throwing.
            isPreviewing = true;
        } catch (IOException e) {
            Log.e(TAG, "start preview failed", e);
        } catch (RuntimeException e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    /**
     * Surface 建好：补上推迟的预览；相机之前因 Surface 销毁被关掉的，在子线程重新打开，
     * 打开后照常回调 owner 的 cameraHasOpened。
     */
    synchronized void onSurfaceReady(SurfaceHolder holder, final CamOpenOverCallback owner) {
        // An identity match means doStartPreview parked this exact holder, so preview can now
        // start with the saved ratio.
        if (pendingHolder == holder) {
            doStartPreview(holder, pendingRate);
        } else if (reopenOnSurface && mCamera == null && owner != null) {
            // The flag is cleared first, so one surface creation triggers at most one reopen.
            reopenOnSurface = false;
            // Reopening runs on a new thread; doOpenCamera then posts cameraHasOpened to the owner
            // on the main thread.
            new Thread() {
                @Override
                public void run() {
                    doOpenCamera(owner);
                }
            }.start();
        }
    }

    /** 相机尺寸是横向的（宽 > 高），rate 是竖屏高宽比，所以比较 width / height。 */
    private static Camera.Size closest(List<Camera.Size> sizes, float rate) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            // Sizes with zero height are skipped to avoid dividing by zero.
            if (s.height == 0) {
                continue;
            }
            // For a rate of 1.78 (a 1080x1920 portrait screen), 1920x1080 and 1280x720 both differ
            // by about 0.001, while 640x480 differs by about 0.44.
            float diff = Math.abs((float) s.width / s.height - rate);
            // A size wins if its difference is more than 0.01 smaller, or if it is within 0.01 of
            // the best and has more pixels, so in the example 1920x1080 beats 1280x720.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    public void autoFocus() {
        // The field is read once so a concurrent doStopCamera cannot null it between the check and
        // the call.
        Camera camera = mCamera;
        if (camera == null || !isPreviewing) {
            return;
        }
        try {
            // The focus result is ignored; the call only triggers one focus pass.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "auto focus failed", e);
        }
    }

    /** 当前拍照尺寸（相机横向的宽、高），相机没开时返回 null。 */
    public Point doGetPrictureSize() {
        Camera camera = mCamera;
        if (camera == null) {
            return null;
        }
        try {
            Camera.Size s = camera.getParameters().getPictureSize();
            // Width and height are in the camera's landscape orientation, so a caller wanting a
            // portrait crop has to swap them.
            return s == null ? null : new Point(s.width, s.height);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 拍照，从竖向照片中间裁出 width x height（照片像素）。
     */
    public void doTakePicture(final int width, final int height) {
        Camera camera = mCamera;
        if (camera == null || !isPreviewing) {
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    onJpegTaken(data, width, height);
                }
            });
            // The camera stops preview after a capture, so the flag stays false until onJpegTaken
            // restarts preview.
            isPreviewing = false;
        } catch (RuntimeException e) {
            Log.e(TAG, "take picture failed", e);
        }
    }

    private void onJpegTaken(byte[] data, int width, int height) {
        // If data is null or cannot be decoded, targetBitmap keeps its old value and no message is
        // sent.
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            Bitmap rotated = bitmap;
            // For example, an orientation of 90 turns a 4000x3000 JPEG into a 3000x4000 portrait
            // bitmap.
            if (cameraOrientation % 360 != 0) {
                Matrix m = new Matrix();
                m.postRotate(cameraOrientation);
                rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // createBitmap can return its source unchanged, so the source is recycled only
                // when a new bitmap came back; the same check guards the later steps.
                if (rotated != bitmap) {
                    bitmap.recycle();
                }
            }
            // The requested size is clamped to between 1 and the bitmap size; with a 3000x4000
            // bitmap and a request of 2000x1200, the crop starts at x 500, y 1400.
            int w = Math.max(1, Math.min(width, rotated.getWidth()));
            int h = Math.max(1, Math.min(height, rotated.getHeight()));
            int x = (rotated.getWidth() - w) / 2;
            int y = (rotated.getHeight() - h) / 2;
            Bitmap cropped = Bitmap.createBitmap(rotated, x, y, w, h);
            if (cropped != rotated) {
                rotated.recycle();
            }
            if (cropped.getWidth() > TARGET_MAX_WIDTH) {
                // The height keeps the crop's aspect ratio, so 2000x1200 scales to 800x480.
                int scaledH = Math.max(1, cropped.getHeight() * TARGET_MAX_WIDTH / cropped.getWidth());
                Bitmap scaled = Bitmap.createScaledBitmap(cropped, TARGET_MAX_WIDTH, scaledH, true);
                if (scaled != cropped) {
                    cropped.recycle();
                }
                cropped = scaled;
            }
            targetBitmap = cropped;
        }
        // 拍完继续预览，便于重拍
        Camera camera = mCamera;
        // Preview restarts even when decoding failed, so the user can shoot again.
        if (camera != null) {
            try {
                camera.startPreview();
                isPreviewing = true;
            } catch (RuntimeException e) {
                Log.e(TAG, "restart preview failed", e);
            }
        }
        // The notice is sent after preview restarts, so the page has a live preview by the time it
        // handles the message.
        if (bitmap != null) {
            notifyTaken();
        }
    }

    private void notifyTaken() {
        NRBBaseAty target = null;
        // openCallback is null after doStopCamera; in that case the current activity from
        // AppContext is used.
        if (openCallback instanceof NRBBaseAty) {
            target = (NRBBaseAty) openCallback;
        } else if (AppContext.getCurrentActivity() instanceof NRBBaseAty) {
            target = (NRBBaseAty) AppContext.getCurrentActivity();
        }
        if (target != null) {
            target.mHandler.sendEmptyMessage(StaticVarible.HTTP_KEY_SCANIDFRONT);
        }
    }

    /** 最近一次拍照裁出的图，还没拍过时为 null。 */
    public Bitmap getTargetBitmap() {
        return targetBitmap;
    }

    /** 停止预览并释放相机。 */
    synchronized void doStopCamera() {
        // Clearing the parked holder stops a later surfaceCreated from starting preview on a
        // released camera.
        pendingHolder = null;
        if (mCamera != null) {
            try {
                // Errors while stopping are ignored so that release still runs.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            mCamera.release();
            mCamera = null;
            // Set only when a camera was actually released, so onSurfaceReady reopens only a
            // camera this method closed.
            reopenOnSurface = true;
        }
        isPreviewing = false;
        openCallback = null;
    }
}
