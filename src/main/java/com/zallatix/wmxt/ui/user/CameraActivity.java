/*
 * onCreate reads the card mode, shows the layout and asks for the camera permission if it is not
 * yet granted. The camera opens only when the preview surface exists and the permission is held,
 * so openCamera is tried both from surfaceCreated and from the permission result, and the later of
 * the two is the one that opens it. The shutter passes the crop ratio to the shared
 * CameraInterface singleton. Its callback either reopens the preview after a failure or returns
 * the result. The camera is stopped when the surface goes away and again in onDestroy.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.camera.CameraInterface;
import com.zallatix.wmxt.utils.MyUtils;

/**
 * Takes one photo with the back camera (ID card, bus card, health card...). The result intent only
 * carries "hasResultBack" (true when a photo was taken); the picture itself is left in
 * {@link CameraInterface#getTargetBitmap()}. With PIC_TYPE_EXTRA = CARD_TYPE a card frame is
 * shown and only the centred card-shaped band is kept.
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Any other value, or no extra at all (read as 0), gives a full photo with no frame.
     */
    public static final String PIC_TYPE_EXTRA = "pic_type";
    public static final int CARD_TYPE = 1;
    /**
     * Width:height of an ID or bank card (85.6 x 54 mm).
     */
    private static final float CARD_RATIO = 85.6f / 54f;
    /**
     * Matched in onRequestPermissionsResult to find this request's answer.
     */
    private static final int REQUEST_CAMERA = 301;

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.card_frame)
    View cardFrame;
    private boolean cardMode;
    /**
     * Set and cleared by the surface callbacks, and checked by openCamera before it touches the
     * camera.
     */
    private boolean surfaceReady = false;
    /**
     * Blocks a second shutter press until the picture callback has run.
     */
    private boolean taking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IshowTitle();
        cardMode = getIntent().getIntExtra(PIC_TYPE_EXTRA, 0) == CARD_TYPE;
        initView();
        // If the permission is already granted nothing is requested, and surfaceCreated opens the
        // camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private void initView() {
        setContentLayout(R.layout.activity_camera);
        ButterKnife.bind(this);
        surfaceView.getHolder().addCallback(this);
        if (cardMode) {
            cardFrame.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_shutter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                back(false);
                break;
            case R.id.tv_shutter:
                takePicture();
                break;
        }
    }

    private void openCamera() {
        if (!surfaceReady || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The preview starts only in the callback, once the camera is open; a false return shows a
        // toast and the preview stays empty.
        boolean opened = CameraInterface.getInstance().doOpenCamera(new CameraInterface.CamOpenOverCallback() {
            @Override
            public void cameraHasOpened() {
                CameraInterface.getInstance().doStartPreview(surfaceView.getHolder());
            }
        });
        if (!opened) {
            MyUtils.showCenterToast(this, "无法打开相机");
        }
    }

    private void takePicture() {
        if (taking) {
            return;
        }
        taking = true;
        // Card mode passes the card ratio; other photos pass 0.
        CameraInterface.getInstance().doTakePicture(cardMode ? CARD_RATIO : 0,
                new CameraInterface.TakePictureCallback() {
                    @Override
                    public void onPictureTaken(Bitmap bitmap) {
                        taking = false;
                        if (bitmap == null) {
                            MyUtils.showCenterToast(CameraActivity.this, "拍照失败，请重试");
                            // After a failed shot the camera is stopped and opened again so a
                            // fresh preview is ready for another try; openCamera does nothing if
                            // the surface has gone meanwhile.
                            CameraInterface.getInstance().doStopCamera();
                            openCamera();
                        } else {
                            back(true);
                        }
                    }
                });
    }

    private void back(boolean hasResult) {
        Intent intent = new Intent();
        intent.putExtra("hasResultBack", hasResult);
        // RESULT_OK comes only with a photo; cancel, back and a refused permission all give
        // RESULT_CANCELED with hasResultBack false.
        setResult(hasResult ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through back(false) so a cancel result is set before the activity
        // finishes.
        back(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults, as when the request was interrupted, is treated as a refusal
            // and closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                MyUtils.showCenterToast(this, "请允许拍照权限！");
                back(false);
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
        surfaceReady = false;
        // The camera is released as soon as the preview surface goes away; surfaceCreated opens it
        // again later.
        CameraInterface.getInstance().doStopCamera();
    }

    @Override
    protected void onDestroy() {
        // Stops the camera before the base class is destroyed, even if surfaceDestroyed already
        // did.
        CameraInterface.getInstance().doStopCamera();
        super.onDestroy();
    }

    /**
     * Dims everything but the centred card band, which is the part of the photo that is kept.
     */
    public static class CardFrameView extends View {
        private final Paint shade = new Paint();
        private final Paint border = new Paint();

        public CardFrameView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Black with alpha 0x88, so about 53% dimming.
            shade.setColor(0x88000000);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // The band is the full width at card proportions, capped at the view height: for a
            // 1080×1920 view, 1080 / 1.585 gives 681, and top = (1920 − 681) / 2 = 619.
            int bandHeight = Math.min(h, (int) (w / CARD_RATIO));
            int top = (h - bandHeight) / 2;
            canvas.drawRect(0, 0, w, top, shade);
            canvas.drawRect(0, top + bandHeight, w, h, shade);
            // The 2 px inset is half the 4 px stroke, which keeps the left and right edges of the
            // border inside the view.
            canvas.drawRect(2, top, w - 2, top + bandHeight, border);
        }
    }
}
