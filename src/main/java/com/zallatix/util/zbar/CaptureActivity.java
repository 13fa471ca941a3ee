/*
 * Scans a barcode from the camera preview and returns its text. onResume, surfaceCreated and
 * onRequestPermissionsResult each try to open the camera, depending on the surface and the
 * permission, and startCamera ignores repeats. Frames come one at a time: a one-shot preview
 * callback posts a frame to the decode thread, and the result is posted back to the main thread.
 * Only a failed decode asks for the next frame. The first text found ends the activity through
 * onDecoded.
 */
package com.zallatix.util.zbar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zallatix.R;
import com.zallatix.view.MaskView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码页：后置相机预览，逐帧用 zxing 识别二维码/条码，识别到后以 RESULT_OK 返回，
 * 结果文字放在 extra "extra_string" 里。用 startActivityForResult 打开。界面为 aty_capture。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    private static final String EXTRA_STRING = "extra_string";
    private static final int REQUEST_CAMERA = 1;

    private SurfaceView surfaceView;
    private MaskView maskView;
    private Camera camera;
    /**
     * The preview needs a surface, so every start path checks this flag first.
     */
    private boolean hasSurface = false;
    /**
     * Once true, no more frames are requested and later results are ignored, so setResult runs at
     * most once.
     */
    private boolean finished = false;
    /**
     * After setHints in onCreate, used only by decode, which runs on the single decode thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Created in onResume and quit in onPause. decodeHandler is null while paused, which is how
     * frame callbacks know to drop their data.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_capture);
        surfaceView = (SurfaceView) findViewById(R.id.sv_capture);
        maskView = (MaskView) findViewById(R.id.mv_capture);
        findViewById(R.id.tv_capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        maskView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int w = right - left;
                int h = bottom - top;
                // The scan square is two thirds of the shorter side, centered. A 1080x1920 mask
                // gives a side of 720 and Rect(180, 600, 900, 1320).
                int side = Math.min(w, h) * 2 / 3;
                maskView.setCenterRect(new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2));
            }
        });

        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.EAN_13);
        // Restricting the reader to these formats spares it from trying every other symbology on
        // each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);

        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on each resume, because onPause quits the previous one.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        if (hasSurface) {
            startCamera(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause, so onResume or surfaceCreated must open it again.
        stopCamera();
        if (decodeThread != null) {
            // quit drops any decode tasks still queued. The null handler makes a late frame
            // callback return instead of posting to a dead thread.
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty grant array counts as a denial, so the page closes with RESULT_CANCELED.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasSurface) {
                startCamera(surfaceView.getHolder());
            }
        } else {
            Toast.makeText(this, "请允许拍照权限！", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // While paused decodeHandler is null, so a surface created then does not start the camera;
        // onResume does it once both are ready.
        if (decodeHandler != null && (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview cannot outlive its surface, so the camera is stopped and released here.
        hasSurface = false;
        stopCamera();
    }

    private void startCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open returns null when there is no back-facing camera and throws when it is
            // busy or access is refused; both cases end in the same toast.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus setup is best effort: continuous picture focus first, then auto. A device that
        // rejects the parameters still gets a preview.
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(params);
        } catch (RuntimeException ignored) {
        }
        try {
            // Rotates only the on-screen preview. The frame bytes handed to decode stay in the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // If the preview fails to attach or start, the camera is released so it is not left
            // open.
            stopCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        } catch (RuntimeException e) {
            stopCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        requestFrame();
    }

    private void stopCamera() {
        if (camera != null) {
            try {
                // Clears the pending one-shot callback first, so no frame is delivered for a
                // camera about to be released.
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            // release sits outside the try, so it runs even when stopPreview throws.
            camera.release();
            camera = null;
        }
    }

    /** 取下一帧预览数据，交给解码线程。 */
    private void requestFrame() {
        if (camera == null || finished) {
            return;
        }
        try {
            // A one-shot callback delivers a single frame, so the next frame is asked for only
            // after this one has been decoded.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(final byte[] data, Camera cam) {
                    Camera.Size size;
                    try {
                        // If the parameters cannot be read, the frame is dropped and no further
                        // frame is requested from here.
                        size = cam.getParameters().getPreviewSize();
                    } catch (RuntimeException e) {
                        return;
                    }
                    final int width = size.width;
                    final int height = size.height;
                    Handler h = decodeHandler;
                    if (data == null || h == null) {
                        return;
                    }
                    h.post(new Runnable() {
                        @Override
                        public void run() {
                            final String text = decode(data, width, height);
                            // Results return to the main thread, which owns the camera and the
                            // finished flag.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (text != null) {
                                        onDecoded(text);
                                    } else {
                                        requestFrame();
                                    }
                                }
                            });
                        }
                    });
                }
            });
        } catch (RuntimeException ignored) {
        }
    }

    /** 识别一帧 NV21 数据（只用亮度平面），失败返回 null。 */
    String decode(byte[] data, int width, int height) {
        // NV21 stores the full luminance plane first, width times height bytes, then the chroma. A
        // shorter buffer cannot hold a frame; for example, 1280x720 needs at least 921,600 bytes.
        if (data.length < width * height) {
            return null;
        }
        try {
            // The whole frame is scanned, not only the mask's square.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                    width, height, false);
            // decodeWithState keeps the hints set in onCreate instead of clearing them on each
            // call.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs after success and failure alike, so per-frame reader state never carries into
            // the next frame.
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        if (finished) {
            return;
        }
        finished = true;
        Intent data = new Intent();
        data.putExtra(EXTRA_STRING, text);
        setResult(RESULT_OK, data);
        finish();
    }
}
