/*
 * Opens the back camera once the preview surface exists and camera permission is granted,
 * whichever comes last. It then hands single preview frames to a ZXing reader on a background
 * thread. After each failed decode the main thread re-arms a one-shot preview callback, so only
 * one frame is decoded at a time. The first decoded code goes out through finishWith and ends the
 * loop. Losing the surface releases the camera, and onDestroy releases it and stops the decode
 * thread.
 */
package com.zallatix.wmxt.ui.scanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.utils.MyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scans a QR code (or a common bar code) with the back camera, for the web pages' scan bridge
 * (WebviewAty). The text comes back with RESULT_OK under "result_content", its format name under
 * "result_code_type". The "charSet" extra is the character set for codes that do not name one.
 */
public class ScannerActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final int REQUEST_CAMERA = 302;

    SurfaceView surfaceView;
    private Camera camera;
    /**
     * Holds decoder state. After onCreate only the decode thread calls it, and the
     * one-frame-at-a-time loop keeps those calls from overlapping.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler();
    private boolean surfaceReady = false;
    /**
     * Set once a code is accepted. It stops later frames and blocks a second setResult and finish.
     */
    private boolean done = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_scanner);
        ButterKnife.bind(this);
        setTopTitle("扫一扫");
        getbtn_left().setOnClickListener(v -> finish());

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.EAN_13);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        String charSet = getIntent().getStringExtra("charSet");
        // A missing or empty charSet adds no hint, leaving the character set to ZXing.
        if (charSet != null && charSet.length() > 0) {
            hints.put(DecodeHintType.CHARACTER_SET, charSet);
        }
        reader.setHints(hints);

        surfaceView.getHolder().addCallback(this);

        // Decoding runs on this thread, off the main thread, and the thread lives until onDestroy.
        decodeThread = new HandlerThread("scanner-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());

        // Without permission only the request is made here, and onRequestPermissionsResult retries
        // openCamera. With permission, surfaceCreated opens the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private void openCamera() {
        // Each guard is one open precondition. Because of them, calls from both surfaceCreated and
        // the permission result open the camera only once.
        if (camera != null || !surfaceReady
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                MyUtils.showCenterToast(this, "未检测到相机");
                return;
            }
            Camera.Parameters params = camera.getParameters();
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            // One-shot means exactly one frame is delivered. Another arrives only when the main
            // thread re-arms the callback after a failed decode.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            MyUtils.showCenterToast(this, "无法打开相机");
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera cam) {
        // Frames that arrive after success, and null buffers, are ignored without re-arming. If
        // reading the preview size throws, this frame is dropped and nothing re-arms either.
        if (done || data == null) {
            return;
        }
        final Camera.Size size;
        try {
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        // Decodes off the main thread, then posts back so that camera and done are only read on
        // the main thread.
        decodeHandler.post(() -> {
            final Result result = decode(data, size.width, size.height);
            mainHandler.post(() -> {
                if (result != null) {
                    finishWith(result);
                } else if (camera != null && !done) {
                    // No re-arm happens if the camera was released in the meantime. Reopening it
                    // in openCamera arms a fresh callback.
                    camera.setOneShotPreviewCallback(ScannerActivity.this);
                }
            });
        });
    }

    private Result decode(byte[] data, int width, int height) {
        try {
            // Uses the first width×height bytes as the luminance plane over the whole frame. For
            // example, a 1280×720 preview reads 921,600 bytes and ignores the colour data after
            // them.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | RuntimeException e) {
            // A frame with no readable code ends here as null, and the caller then asks for
            // another frame.
            return null;
        } finally {
            // Clears the state that decodeWithState keeps, so each frame starts fresh.
            reader.reset();
        }
    }

    private void finishWith(Result result) {
        if (done) {
            return;
        }
        done = true;
        Intent intent = new Intent();
        intent.putExtra("result_code_type", result.getBarcodeFormat().name());
        intent.putExtra("result_content", result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                // The callback is cleared before stopping so no further frame arrives. Errors from
                // stopPreview are ignored so that release still runs.
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result array, as when the request is interrupted, is treated like a denial
            // and closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                MyUtils.showCenterToast(this, "请允许拍照权限！");
                finish();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before release so that a later permission result cannot open the camera with no
        // surface.
        surfaceReady = false;
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        // Quitting the looper drops any frame still waiting to be decoded.
        if (decodeThread != null) {
            decodeThread.quit();
        }
        super.onDestroy();
    }
}
