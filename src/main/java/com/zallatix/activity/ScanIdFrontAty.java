/*
 * Captures a photo of one side of an identity card, uploads it, then hands the result to
 * AbleManAty. Camera access comes first, either directly or after a runtime permission request.
 * The camera is then opened on a background thread through CameraInterface. cameraHasOpened starts
 * the preview and places a crop frame on the mask that is as wide as the screen and three fifths
 * as tall. The shutter asks CameraInterface for a picture scaled to that frame. Handler code 911
 * uploads the target bitmap according to the type extra, and AbleManCallBack turns the server
 * reply into extras for AbleManAty before finishing this screen.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallatix.R;
import com.zallatix.bean.response.ScanIdResponseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.exception.FileSizeTooBigException;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.zallatix.util.ImageUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CameraInterface;
import com.zallatix.view.CameraSurfaceView;
import com.zallatix.view.MaskView;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class ScanIdFrontAty extends NRBBaseAty implements CameraInterface.CamOpenOverCallback {
    @BindView(id = R.id.title_name)//title名称
    public TextView title_name;
    @BindView(click = true, id = R.id.title_left)//返回按钮，点击事件
    public LinearLayout title_left;

    @BindView(id = R.id.view_mask)
    public MaskView view_mask;
    @BindView(id = R.id.camera_surfaceview)
    public CameraSurfaceView camera_surfaceview;


    @BindView(click = true, id = R.id.btn_shutter)
    public ImageView btn_shutter;//拍照
    /**
     * Stays -1 until initWidget replaces it with the screen rate; cameraHasOpened passes whatever
     * value it holds at that moment to doStartPreview.
     */
    float previewRate = -1f;
    /**
     * Default frame size in screen pixels, kept only until initWidget sets the width to the
     * display width and the height to three fifths of it.
     */
    int DST_CENTER_RECT_WIDTH = 250;
    int DST_CENTER_RECT_HEIGHT = 150;
    /**
     * Size of the frame in picture pixels, computed on the first shutter press and reused for
     * every later shot.
     */
    Point rectPictureSize = null;

    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 1;
    private AbleManCallBack myCallBack = new AbleManCallBack();
    /**
     * These are overwritten from intent extras in onCreate; getStringExtra yields null for an
     * absent extra, so they may hold null rather than the empty default.
     */
    private String type = "";//front,back
    private String idnumber = "";
    private String name = "";
    private String sex = "";
    private String hasback = "";
    private String hasfront = "";
    private String front_fileId = "";
    private String back_fileId = "";
    /**
     * Passed as the third argument of both ImageUtil upload calls in the 911 handler.
     */
    private final String UPLOAD_USER_PROFILE = "UploadIDPhoto";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_scan_idfront);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_base);
        setIsSwip(false);
        // The extras are copied before super.onCreate runs, so they are already set during the
        // base activity's setup.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        idnumber = intent.getStringExtra("idnumber");
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        hasback = intent.getStringExtra("hasback");
        hasfront = intent.getStringExtra("hasfront");
        front_fileId = intent.getStringExtra("front_fileId");
        back_fileId = intent.getStringExtra("back_fileId");
        super.onCreate(savedInstanceState);
        // Below 23 the camera opens at once; otherwise the CAMERA permission is requested and
        // onRequestPermissionsResult decides whether to open it.
        if (StaticVarible.sdkNo < 23) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, MY_PERMISSIONS_REQUEST_CALL_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_CAMERA: {
                // An empty grantResults array counts as a refusal: the user is asked to allow
                // camera access and the screen closes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    toast("请允许拍照权限！");
                    finish();
                }
                break;
            }
        }
    }

    public void startCamera() {
        // doOpenCamera runs off the UI thread and receives this activity as its
        // CamOpenOverCallback, whose cameraHasOpened continues the setup.
        new Thread() {
            @Override
            public void run() {
                CameraInterface.getInstance().doOpenCamera(ScanIdFrontAty.this);
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_name.setText("扫描身份证");
        title_name.getPaint().setFakeBoldText(true);
        title_left.setVisibility(View.VISIBLE);

        // The surface is sized to the whole display, and the same display point later sizes the
        // crop frame.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) camera_surfaceview.getLayoutParams();
        Point p = ImageUtil.getDisplayMetrics(ScanIdFrontAty.this);
        params.width = p.x;
        params.height = p.y;
        previewRate = ImageUtil.getScreenRate(ScanIdFrontAty.this);

        camera_surfaceview.setLayoutParams(params);
        //手动聚焦
        camera_surfaceview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CameraInterface.getInstance().autoFocus();
                return true;
            }
        });
        // For a 1080-pixel-wide display the frame becomes 1080 by 1080*3/5 = 648, using integer
        // division.
        DST_CENTER_RECT_WIDTH = p.x;
        DST_CENTER_RECT_HEIGHT = DST_CENTER_RECT_WIDTH * 3 / 5;
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_shutter://照相
                // The progress shown here is cancelled in AbleManCallBack or in the
                // FileSizeTooBigException handlers.
                showProgress();
                if (rectPictureSize == null) {
                    rectPictureSize = createCenterPictureRect(DST_CENTER_RECT_WIDTH, DST_CENTER_RECT_HEIGHT);
                }

                // The requested size is the frame mapped into camera-picture pixels, not screen
                // pixels.
                CameraInterface.getInstance().doTakePicture(rectPictureSize.x, rectPictureSize.y);
                break;
            case R.id.title_left://返回
                // Back closes this screen and opens AbleManAty fresh, with no extras.
                finish();
                startActivity(new Intent(this, AbleManAty.class));
                break;
        }
    }


    /**
     * 获取展示区域的尺寸
     */
    private Point createCenterPictureRect(int dst_width, int dst_height) {
        // Both sizes default to 1 so the ratios below stay finite when the display or picture size
        // is unavailable.
        int w = 1;
        int h = 1;
        if (ImageUtil.getDisplayMetrics(this) != null) {
            w = ImageUtil.getDisplayMetrics(this).x;
            h = ImageUtil.getDisplayMetrics(this).y;
        }


        int imgw = 1;
        int imgh = 1;
        if (CameraInterface.getInstance().doGetPrictureSize() != null) {
            imgh = CameraInterface.getInstance().doGetPrictureSize().y;
            imgw = CameraInterface.getInstance().doGetPrictureSize().x;
        }


        // The picture's y is divided by the screen's width and its x by the screen's height, so
        // the axes are crossed. Example: a 1080x1920 display and a 4000x3000 picture give
        // scn_scale = 3000/1080 ≈ 2.78 and img_scale = 4000/1920 ≈ 2.08.
        float scn_scale = (float) imgh / (float) w;
        float img_scale = (float) imgw / (float) h;


        if (scn_scale < img_scale) {
        } else if (scn_scale == img_scale) {
        } else {
        }
        // Continuing the example, a 1080x648 frame maps to about 3000 by 1350 picture pixels,
        // truncated to int.
        float xs = scn_scale;
        float ys = img_scale;
        Point center_p = new Point((int) (dst_width * xs), (int) (dst_height * ys));
        return center_p;
    }

    /**
     * 获取展示区域的尺寸
     */
    private Rect createCenterScreenRect(int dst_width, int dst_height) {
        // Centers the frame on the display. Example: a 1080x1920 display and a 1080x648 frame give
        // x = 540-540 = 0 and y = 960-324 = 636, so the result is Rect(0, 636, 1080, 1284).
        int x = ImageUtil.getDisplayMetrics(ScanIdFrontAty.this).x / 2 - dst_width / 2;
        int y = ImageUtil.getDisplayMetrics(ScanIdFrontAty.this).y / 2 - dst_height / 2;
        return new Rect(x, y, x + dst_width, y + dst_height);
    }

    @Override
    public void initData() {
        super.initData();
        // Replaces mCallBack with a handler that reacts only to code 911, by uploading the bitmap
        // that CameraInterface holds.
        mCallBack = new HanderCallBack() {
            @Override
            public void onReciveMessage(int code) {
                switch (code) {

                    case 911:
                        // The types back and front use different ImageUtil upload methods; any
                        // other type, or null, uploads nothing.
                        if ("back".equals(type)) {
                            try {
                                ImageUtil.uploadID(GlobalVarible.USER_ID, "身份证1", UPLOAD_USER_PROFILE, CameraInterface.getInstance().getTargetBitmap(), myCallBack);
                            } catch (FileSizeTooBigException e) {
                                Toast.makeText(ScanIdFrontAty.this, "头像过大", Toast.LENGTH_SHORT).show();
                                cancelProgress();
                            }
                        } else if ("front".equals(type)) {
                            try {
                                ImageUtil.uploadIDPicture(GlobalVarible.USER_ID, "身份证1", UPLOAD_USER_PROFILE, CameraInterface.getInstance().getTargetBitmap(), myCallBack);
                            } catch (FileSizeTooBigException e) {
                                Toast.makeText(ScanIdFrontAty.this, "头像过大", Toast.LENGTH_SHORT).show();
                                cancelProgress();
                            }
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void cameraHasOpened() {
        // The preview starts on the surface's holder, and then the mask receives the frame
        // rectangle in screen coordinates.
        SurfaceHolder holder = camera_surfaceview.getSurfaceHolder();
        CameraInterface.getInstance().doStartPreview(holder, previewRate);


        if (view_mask != null) {
            Rect screenCenterRect = createCenterScreenRect(DST_CENTER_RECT_WIDTH, DST_CENTER_RECT_HEIGHT);
            view_mask.setCenterRect(screenCenterRect);
        }
        // Touches on the mask also trigger autoFocus, the same as touches on the preview surface.
        view_mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CameraInterface.getInstance().autoFocus();
                return true;
            }
        });
    }

    /**
     * Handles upload replies; the failure path and both handled success codes reset ImageUtil's
     * uploading status and cancel progress.
     */
    public class AbleManCallBack extends NRBPackageBiz.MyCallBack {
        @Override
        public void onFailure(int what, int statusCode, String error_msg) {
            super.onFailure(what, statusCode, error_msg);
            ImageUtil.resetUploadingStatus();
            cancelProgress();
        }

        @Override
        public void onSuccess(int what, String data) {
            super.onSuccess(what, data);
            switch (what) {
                //上传身份证正面logo
                case 307:
                    // errorNo and errorMessage are inherited from NRBPackageBiz.MyCallBack and are
                    // read after super.onSuccess has run. Code 324 is also forwarded to the
                    // current activity's mHandler, after casting that activity to NRBBaseAty.
                    if (errorNo != 0) {
                        ImageUtil.resetUploadingStatus();
                        AppContext.getCurrentActivity().toast(errorMessage);
                        if (errorNo == 324) {
                            ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(errorNo);
                        }
                    } else {
                        ImageUtil.resetUploadingStatus();
                        // The front file id comes from the reply. The back id, name, sex and id
                        // number are passed on only when hasback is exactly "yes".
                        ScanIdResponseBean responseBean = NRBPackageBiz.getGson().fromJson(data, ScanIdResponseBean.class);
                        Intent passportIntent = new Intent(ScanIdFrontAty.this, AbleManAty.class);
                        passportIntent.putExtra("front_fileId", responseBean.data.fileid);
                        passportIntent.putExtra("type", "front");
                        if (!StringUtils.isEmpty(hasback) && "yes".equals(hasback)) {
                            passportIntent.putExtra("back_fileId", back_fileId);
                            passportIntent.putExtra("name", name);
                            passportIntent.putExtra("sex", sex);
                            passportIntent.putExtra("idnumber", idnumber);
                        }
                        passportIntent.putExtra("hasScanBack", "yes");
                        startActivity(passportIntent);
                    }
                    // The screen finishes whether or not the upload succeeded.
                    cancelProgress();
                    finish();
                    break;
                //上传身份证反面logo
                case 308:
                    // Unlike the 307 branch, cancelling progress and finishing happen inside each
                    // branch, with the same effect.
                    if (errorNo != 0) {
                        ImageUtil.resetUploadingStatus();
                        AppContext.getCurrentActivity().toast(errorMessage);
                        if (errorNo == 324) {
                            ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(errorNo);
                        }

                        cancelProgress();
                        finish();
                    } else {
                        ImageUtil.resetUploadingStatus();
                        ScanIdResponseBean responseBean = NRBPackageBiz.getGson().fromJson(data, ScanIdResponseBean.class);

                        Intent passportIntent = new Intent(ScanIdFrontAty.this, AbleManAty.class);
                        // The scan counts as failed, and blank strings are passed, only when id
                        // number, name and sex are all empty. If any one is present, all three
                        // parsed values are passed as they are, including empty or null ones.
                        if (StringUtils.isEmpty(responseBean.data.idnumber) && StringUtils.isEmpty(responseBean.data.name) && StringUtils.isEmpty(responseBean.data.sex)) {
                            toast("身份信息扫描失败，请手工输入！");
                            passportIntent.putExtra("name", "");
                            passportIntent.putExtra("sex", "");
                            passportIntent.putExtra("idnumber", "");
                        } else {
                            toast("身份信息扫描成功");
                            passportIntent.putExtra("name", responseBean.data.name);
                            passportIntent.putExtra("sex", responseBean.data.sex);
                            passportIntent.putExtra("idnumber", responseBean.data.idnumber);
                        }

                        passportIntent.putExtra("type", "back");
                        passportIntent.putExtra("hasScanBack", "yes");
                        // The front file id is carried along only when hasfront is "yes", while
                        // back_fileId always comes from this reply.
                        if (!StringUtils.isEmpty(hasfront) && "yes".equals(hasfront)) {
                            passportIntent.putExtra("front_fileId", front_fileId);
                            passportIntent.putExtra("hasfront", "yes");
                        }
                        passportIntent.putExtra("back_fileId", responseBean.data.fileid);
                        startActivity(passportIntent);

                        cancelProgress();
                        finish();
                    }
                    break;
            }
        }
    }
}
