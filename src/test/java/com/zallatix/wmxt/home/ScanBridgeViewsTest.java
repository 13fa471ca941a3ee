/*
 * Checks the round trip of a page's scan request. The bridge's goScan opens the scanner, and a
 * built camera frame holding a QR code of CODE makes the scanner finish with that text. Handing
 * the result back to the web activity then makes the web view load a script call carrying it. The
 * camera permission is granted first. The surface and the camera's preview size are set before the
 * frame is delivered, and the preview size matches the frame's 240 by 240 pixels.
 */
package com.zallatix.wmxt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.scanner.ScannerActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Arrays;

/** A page's scan call opens the scanner; the code it reads goes back to the page. */
public class ScanBridgeViewsTest extends AppTest {
    private static final String CODE = "https://www.app-site.example/h5/gas/meter/420601";

    @Test
    public void aScannedCodeGoesBackToThePage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WebviewAty web = open(WebviewAty.class,
                new Intent().putExtra("path", "https://www.app-site.example/h5/service/social.html"));
        WebView view = findWebView(web.getWindow().getDecorView());
        Object bridge = shadowOf(view).getJavascriptInterface("jsObj");
        // goScan is looked up by reflection on the bridge's runtime class, and setAccessible lets
        // the call go through even if that class is not public.
        Method goScan = bridge.getClass().getMethod("goScan", String.class);
        goScan.setAccessible(true);
        goScan.invoke(bridge, "{}");
        settle();
        ScannerActivity scanner = (ScannerActivity) follow();
        assertTrue(texts(scanner).contains("将二维码放入框内，即可自动扫描"));

        // the device's preview surface comes up, then the camera delivers a frame showing the code
        SurfaceView surface = scanner.findViewById(R.id.surface_view);
        // The surface callback is called by hand, as the device would call it once the preview
        // surface exists.
        scanner.surfaceCreated(surface.getHolder());
        Camera camera = Camera.open();
        Camera.Parameters params = camera.getParameters();
        // The preview size matches the 240 by 240 frame built below, so the frame's bytes line up
        // with the size the camera reports.
        params.setPreviewSize(240, 240);
        camera.setParameters(params);
        scanner.onPreviewFrame(frame(240), camera);
        settle();

        assertTrue(scanner.isFinishing());
        ShadowActivity done = shadowOf(scanner);
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        assertEquals(CODE, done.getResultIntent().getStringExtra("result_content"));
        // The scanner's result is handed back to the web activity by hand, in place of the system
        // delivering it to the activity that started the scan.
        shadowOf(web).receiveResult(scanner.getIntent(), done.getResultCode(), done.getResultIntent());
        settle();
        assertEquals("javascript:getScanResult({\"content\":\"" + CODE + "\"})", shadowOf(view).getLastLoadedUrl());
    }

    /** An NV21 preview frame of the code: black modules on white, neutral colour. */
    private static byte[] frame(int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(CODE, BarcodeFormat.QR_CODE, size, size);
        // NV21 holds a full-size luma plane followed by a half-size interleaved chroma plane, so
        // 240 by 240 takes 57600 plus 28800, which is 86400 bytes; 128 in every chroma byte means
        // no colour.
        byte[] data = new byte[size * size * 3 / 2];
        Arrays.fill(data, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Only the luma plane is written: a set module becomes black (0) and an unset one
                // becomes white (255).
                data[y * size + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        return data;
    }
}
