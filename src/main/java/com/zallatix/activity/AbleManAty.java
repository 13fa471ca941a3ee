/*
 * Collects and submits a real-name certification request: ID number, name, sex, resident area, and
 * three image file ids (front, back and self photo). onCreate copies the intent extras (scan
 * results, file ids, side flags) into fields before super.onCreate runs, and initWidget uses them
 * to choose which front-image and form layouts to show. Tapping either ID side finishes this
 * screen and opens ScanIdFrontAty with the data already known, while the self photo is captured
 * here, uploaded through ImageUtil and answered in AbleManCallBack. Area choice is a chain of
 * UserService lookups whose results arrive as handler codes in mCallBack, with areaFlag recording
 * which level was last asked for. Submitting copies the form into the AbleManService request bean
 * and calls userIDCertify.
 */
package com.zallatix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.area.AreaPopuWindow;
import com.zallatix.bean.response.ScanIdResponseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.exception.FileSizeTooBigException;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.zallatix.nrbservices.AbleManService;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.CheckUtil;
import com.zallatix.util.ImageUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * 实名认证新申请或者重新申请界面
 */
public class AbleManAty extends NRBBaseAty implements AreaPopuWindow.AreaChoiceCallBack {
    /**
     * Upload category passed to both ImageUtil upload calls in onActivityResult.
     */
    public static final String UPLOAD_USER_PROFILE = "UploadIDPhoto";
    // -----------------控件---------------//
    /**
     * 标题栏的标题标签
     */
    @BindView(id = R.id.title_name)
    public TextView title_name;
    /**
     * 身份证号码文本控件
     */
    @BindView(id = R.id.edittext_userid)
    public EditText edittext_userid;
    /**
     * 真实姓名文本控件
     */
    @BindView(id = R.id.edittext_username)
    public EditText edittext_username;
    /**
     * 常驻城市文本控件
     */
    @BindView(id = R.id.edittext_area)
    public TextView edittext_area;

    /**
     * 右侧输入身份证号码 提示标签
     */
    @BindView(id = R.id.imageview_next_userid)
    public ImageView imageview_next_userid;
    /**
     * 右侧输入姓名 提示标签
     */
    @BindView(id = R.id.imageview_next_username)
    public ImageView imageview_next_username;
    /**
     * 右侧输入性别 提示标签
     */
    @BindView(id = R.id.imageview_next_sex)
    public ImageView imageview_next_sex;
    /**
     * 提交按钮
     */
    @BindView(id = R.id.button_ok, click = true)
    public Button button_ok;
    /**
     * 展示区域的
     */
    @BindView(click = true, id = R.id.rly_usrinfo_idfront)
    public RelativeLayout rly_usrinfo_idfront;
    /**
     * 身份证反面照的背景
     */
    @BindView(click = true, id = R.id.rly_usrinfo_idback)
    public RelativeLayout idback_layout;
    /**
     * 身份证 正面图标签
     */
    @BindView(click = true, id = R.id.imageview_userid_front)
    public ImageView id_front;
    /**
     * 身份证 反面图标签
     */
    @BindView(click = true, id = R.id.imageview_userid_back)
    public ImageView id_back;
    /**
     * 所有申请资料的容器布局，默认为不可见，通过扫描身份证之后显现
     */
    @BindView(id = R.id.scan_result_layout)
    public LinearLayout scan_result_layout;
    /**
     * 返回标签
     */
    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;
    /**
     * 所有内容区域的跟布局
     */
    @BindView(click = true, id = R.id.relativelayout_all)
    public RelativeLayout relativelayout_all;
    /**
     * 性别 WheelView区域的容器布局
     */
    @BindView(click = true, id = R.id.ll_sex_select)
    public RelativeLayout ll_sex_select;
    /**
     * 性别 滚动选择器
     */
    @BindView(click = true, id = R.id.wv_sex_select)
    public WheelView wv_sex_select;
    /**
     * 选择性别的布局容器
     */
    @BindView(click = true, id = R.id.textview_usersex)
    public TextView textview_usersex;
    /**
     * 区域控件
     */
    @BindView(click = true, id = R.id.linearlayout_area)
    public RelativeLayout linearlayout_area;
    /**
     * 前面的背景图片
     */
    @BindView(id = R.id.default_layout)
    public RelativeLayout default_layout;
    @BindView(id = R.id.front_default_layout)
    public RelativeLayout front_default_layout;
    @BindView(id = R.id.front_success_layout)
    public RelativeLayout front_success_layout;
    @BindView(id = R.id.success_layout)
    public RelativeLayout success_layout;
    @BindView(id = R.id.fail_layout)
    public RelativeLayout fail_layout;
    @BindView(id = R.id.imageview_userid_selfphoto, click = true)
    public ImageView id_selfphoto;
    @BindView(id = R.id.textview_userid_selfphoto)
    public TextView tv_selfphoto;


    /**
     * Non-empty when the screen was opened with scan data; together with type it decides which
     * layouts initWidget shows.
     */
    private String hasScanBack;
    /**
     * Which ID side the incoming extras describe; initWidget compares it with "front" and "back".
     */
    private String type;

    // -----------------其他变量-----------//
    /**
     * 当前选择的性别
     */
    private String currentSex = "男";
    /**
     * 静态的成员变量，性别选选择滚轴的数据
     */
    private static List<String> S_SexList = new ArrayList<String>();

    /**
     * Captured bitmaps indexed by currentUpload (request code minus one); only slot 1 is read, by
     * updateImageViews.
     */
    private Bitmap[] uploadImages = new Bitmap[3];
    /**
     * Set to 2 by the self-photo click, so takePhoto uses request code 3 and onActivityResult
     * stores the result in slot 2.
     */
    private int currentImgIndex = 0;
    /**
     * Request code for the camera permission prompt, matched again in onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 1;

    /**
     * Scan results from the launching intent; they prefill the form after a back scan and are
     * forwarded when the front is rescanned.
     */
    private String name;
    private String sex;
    private String idnumber;


    public AbleManAty() {
    }

    /**
     * Layout, title and navigation settings and every intent extra are set before super.onCreate;
     * service is only created afterwards, so it stays null until super.onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_ableman);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_base);
        setIsSwip(false);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        idnumber = intent.getStringExtra("idnumber");
        hasScanBack = intent.getStringExtra("hasScanBack");
        type = intent.getStringExtra("type");
        // Matches the "hasfront" extra this screen puts on the back-scan intent when a front file
        // id exists.
        hasFront = intent.getStringExtra("hasfront");
        id_back_fileId = intent.getStringExtra("back_fileId");
        id_front_fileId = intent.getStringExtra("front_fileId");
        super.onCreate(savedInstanceState);
        service = new AbleManService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_name.setText("申请实名认证");
        title_name.getPaint().setFakeBoldText(true);
        title_left.setVisibility(View.VISIBLE);
        button_ok.setText("确定");

        // Front-image area: after a back scan it shows success only when hasfront is "yes"; after
        // a front scan it always shows success; without scan data it shows the default layout.
        if (!StringUtils.isEmpty(hasScanBack) && "back".equals(type)) {//把前面的正面修改
            if (!StringUtils.isEmpty(hasFront) && "yes".equals(hasFront)) {
                front_success_layout.setVisibility(View.VISIBLE);
                front_default_layout.setVisibility(View.INVISIBLE);
            } else {
                front_success_layout.setVisibility(View.INVISIBLE);
                front_default_layout.setVisibility(View.VISIBLE);
            }
        } else if (!StringUtils.isEmpty(hasScanBack) && "front".equals(type)) {//把前面的背面修改

            front_success_layout.setVisibility(View.VISIBLE);
            front_default_layout.setVisibility(View.INVISIBLE);
        } else {
            front_success_layout.setVisibility(View.INVISIBLE);
            front_default_layout.setVisibility(View.VISIBLE);
        }

        // Only a back scan prefills the form and reveals the entry layout. An ID number of exactly
        // 18 characters shows the success layout; any other length, or null, shows the fail
        // layout.
        if (!StringUtils.isEmpty(hasScanBack) && "back".equals(type)) {//登记信息,扫描到了反面
            edittext_userid.setText(idnumber);
            edittext_username.setText(name);
            textview_usersex.setText(sex);
            currentSex = sex;
            scan_result_layout.setVisibility(View.VISIBLE);
            default_layout.setVisibility(View.INVISIBLE);
            if (idnumber != null && idnumber.length() == 18) {
                success_layout.setVisibility(View.VISIBLE);
                fail_layout.setVisibility(View.INVISIBLE);
            } else {
                success_layout.setVisibility(View.INVISIBLE);
                fail_layout.setVisibility(View.VISIBLE);
            }
        } else {//登记信息,没有扫描到

            scan_result_layout.setVisibility(View.GONE);
            success_layout.setVisibility(View.INVISIBLE);
            fail_layout.setVisibility(View.INVISIBLE);
            default_layout.setVisibility(View.VISIBLE);
        }
        imageview_next_userid.setVisibility(View.VISIBLE);
        imageview_next_username.setVisibility(View.VISIBLE);
        imageview_next_sex.setVisibility(View.VISIBLE);
        // 初始化性别选择滚轴列表数据
        S_SexList.clear();
        S_SexList.add("男");
        S_SexList.add("女");

        initWheelView();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.button_ok: {//提交

                // Nothing is sent unless every check in validateInput passes; the first failing
                // check shows its own toast.
                if (!validateInput()) {
                    return;
                }
                // 上传用户信息
                service.getIdRequestBean().idcard = edittext_userid.getText()
                        .toString().toLowerCase();
                service.getIdRequestBean().realname = edittext_username
                        .getText().toString();
                service.setSex(currentSex);
                service.getIdRequestBean().areaid = areaid;

                // Progress is shown before the request; in mCallBack, handler codes 404 and 1101
                // dismiss it.
                showProgress();

                //身份证正面 1
                service.getIdRequestBean().idpic1 = id_front_fileId;
                //身份证反面 2
                service.getIdRequestBean().idpic2 = id_back_fileId;
                //个人照3
                service.getIdRequestBean().idpic3 = id_selfphoto_fileId;

                service.userIDCertify();
                break;
            }
            case R.id.rly_usrinfo_idfront:    // 身份证
            case R.id.imageview_userid_front:    // 情况下 扫描身份证正面照
                // finish() runs before the scan screen starts, so this instance is gone; the
                // chosen area and the self-photo file id are not part of the extras.
                finish();
                Intent intent = new Intent(AbleManAty.this, ScanIdFrontAty.class);
                intent.putExtra("type", "front");
                // With a back file id present, the scanned name, sex and ID number go along too,
                // flagged by hasback "yes".
                if (!StringUtils.isEmpty(id_back_fileId)) {//如果反面的fileId有值
                    intent.putExtra("back_fileId", id_back_fileId);
                    intent.putExtra("idnumber", idnumber);
                    intent.putExtra("name", name);
                    intent.putExtra("sex", sex);
                    intent.putExtra("hasback", "yes");
                }
                startActivity(intent);
                break;
            case R.id.rly_usrinfo_idback:        // 情况下 扫描身份证反面照
            case R.id.imageview_userid_back:        // 身份证
                finish();
                Intent intent2 = new Intent(AbleManAty.this, ScanIdFrontAty.class);
                intent2.putExtra("type", "back");
                // Only the front file id is forwarded when rescanning the back side.
                if (!StringUtils.isEmpty(id_front_fileId)) {//如果正面的fileId有值
                    intent2.putExtra("front_fileId", id_front_fileId);
                    intent2.putExtra("hasfront", "yes");
                }
                startActivity(intent2);
                break;
            case R.id.title_left:        // 返回
                onBackPressed();
                break;

            case R.id.linearlayout_area:
                // areaFlag 0 makes the next 103 handler code open a new AreaPopuWindow once the
                // province list is loaded.
                areaFlag = 0;
                UserService.getProviceList();
                break;

            case R.id.textview_usersex:    // 性别
                selectSex();
                break;

            case R.id.imageview_userid_selfphoto:
                // When StaticVarible.sdkNo is below M the camera opens at once; otherwise it opens
                // only after the permission result arrives.
                currentImgIndex = 2;
                if (StaticVarible.sdkNo < Build.VERSION_CODES.M) {
                    takePhoto(currentImgIndex);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                }
                break;


        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //requestCode即所声明的权限获取码，在checkSelfPermission时传入
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_CAMERA:
                //如果用户同意授权
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    /**
                     * 调出相机
                     */
                    takePhoto(currentImgIndex);
                } else {
                    toast("请允许拍照权限！");
                }
                break;
        }
    }

    /**
     * 校验用户输入的值
     *
     * @return
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(edittext_username.getText().toString())) {
            notifyError("真实姓名不能为空!");
            return false;
        }
        if (StringUtils.isEmpty(edittext_userid.getText().toString())) {
            notifyError("身份证号不能为空!");
            return false;
        }

        if (!CheckUtil.personIdValidation(edittext_userid.getText().toString()
                .toLowerCase())) {
            notifyError("身份证号格式不正确!");
            return false;
        }
        if (StringUtils.isEmpty(areaid)) {
            notifyError("没有选择常驻城市,请选择！");
            return false;
        }
        if (StringUtils.isEmpty(textview_usersex.getText().toString())) {
            notifyError("性别不能为空!");
            return false;
        }
        if (StringUtils.isEmpty(id_back_fileId)) {
            notifyError("请上传身份证正面照!");
            return false;
        }
        return true;
    }

    // / <summary>
    // / 错误通知
    // / </summary>
    // / <param name="message"></param>
    private void notifyError(String message) {
        toast(message);
    }

    /**
     * The location lookup runs once per instance. If no location is stored nothing is queried, and
     * since isFirstRun is already false it is not retried.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isFirstRun) {
            isFirstRun = false;
            AMapLocation amapLocation = GPSService.getInstance()
                    .getCurrentLoctionMsg();
            if (amapLocation != null) {
                double longtitude = amapLocation.getLongitude();
                double latitude = amapLocation.getLatitude();
                // Both coordinates below 10, for example (0.0, 0.0), are taken as not yet located,
                // and message 100 is posted after 200 ms instead; (116.4, 39.9) would query the
                // area by location.
                if (longtitude < 10 && latitude < 10) {
                    mHandler.sendEmptyMessageDelayed(100, 200);
                } else {
                    UserService.getAreaByLocation(longtitude, latitude);
                }
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Result codes from the area and certification services are handled here on this screen's
        // handler.
        mCallBack = new HanderCallBack() {

            @Override
            public void onReciveMessage(int whatService) {
                switch (whatService) {
                    // Only dismisses progress.
                    case 404:
                        cancelProgress();
                        break;
                    // 实名认证申请提交成功后
                    case 1101: {
                        cancelProgress();

                        // Pressing OK on the confirmation finishes this screen; the cancel
                        // callback does nothing.
                        new CommonDialog(AbleManAty.this, "申请提交",
                                "您的实名认证申请已提交，请耐心等待", "ok", null, false,
                                new CommonDialog.CommonDialogClickListener() {

                                    @Override
                                    public void OnCommonDialogClickOk() {
                                        finish();
                                    }

                                    @Override
                                    public void OnCommonDialogClickCancel() {

                                    }
                                }).showAtLocation(
                                AbleManAty.this.getWindow().getDecorView(),
                                Gravity.CENTER, 0, 0);

                        break;
                    }
                    // Runs only when the shared province list is non-empty. areaFlag 0 opens the
                    // popup anchored at the bottom of the root layout, 1 and 2 tell the existing
                    // popup a province or city was chosen, and 3 (after a district click) does
                    // nothing.
                    case 103:
                        cancelProgress();
                        if (GlobalVarible.currentProvinceList != null
                                && GlobalVarible.currentProvinceList.size() > 0) {
                            if (areaFlag == 0) {
                                areaPopuWindow = new AreaPopuWindow(AbleManAty.this);
                                areaPopuWindow.setCallBack(AbleManAty.this);
                                areaPopuWindow.showAtLocation(relativelayout_all, Gravity.BOTTOM, 0, 0);
                            } else if (areaFlag == 1) {
                                areaPopuWindow.provinceChoiced();
                            } else if (areaFlag == 2) {
                                areaPopuWindow.cityChoiced();
                            }


                        }
                        break;
                    case 104: {
                        // 地址转换成功
                        cancelProgress();
                        if (GlobalVarible.currentProvinceList != null
                                && GlobalVarible.currentProvinceList.size() > 0) {
                            String showAreaName = "";
                            // Names are joined from the last entry to the first with no separator:
                            // entries A, B, C give the label CBA, and the id of entry A becomes
                            // areaid.
                            for (int i = GlobalVarible.currentProvinceList
                                    .size() - 1; i >= 0; i--) {
                                showAreaName += GlobalVarible.currentProvinceList
                                        .get(i).areaname;
                            }
                            edittext_area.setText(showAreaName);
                            areaid = GlobalVarible.currentProvinceList.get(0).id;
                        }
                    }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Receives the results of the image uploads started in onActivityResult.
     */
    private AbleManCallBack myCallBack = new AbleManCallBack();

    public class AbleManCallBack extends NRBPackageBiz.MyCallBack {
        @Override
        public void onFailure(int actionId, int statusCode, String errorResponse) {
            super.onFailure(actionId, statusCode, errorResponse);
            switch (actionId) {

                case 308:
                case 307:
                    cancelProgress();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccess(int actionId, String response) {
            super.onSuccess(actionId, response);
            switch (actionId) {
                // A non-empty fileid becomes the front file id. If ID number, name and sex are all
                // empty the user is asked to center the photo; otherwise the form is revealed and
                // filled.
                case 308: {
                    ImageUtil.resetUploadingStatus();
                    ScanIdResponseBean mSBean = NRBPackageBiz.getGson().fromJson(response, ScanIdResponseBean.class);
                    if (mSBean != null) {
                        if (mSBean.data != null) {
                            if (!StringUtils.isEmpty(mSBean.data.fileid)) {
                                id_front_fileId = mSBean.data.fileid;
                            }
                            if (StringUtils.isEmpty(mSBean.data.idnumber) && StringUtils.isEmpty(mSBean.data.name) && StringUtils.isEmpty(mSBean.data.sex)) {
                                toast("请将照片放入框的正中间，谢谢！");
                            } else {
                                scan_result_layout.setVisibility(View.VISIBLE);
                                edittext_userid.setText(mSBean.data.idnumber);
                                edittext_username.setText(mSBean.data.name);
                                textview_usersex.setText(mSBean.data.sex);
                                currentSex = mSBean.data.sex;
                            }
                        }
                    }
                    cancelProgress();
                    break;
                }
                case 307: {
                    // errorNo and errorMessage are inherited from the base callback. A non-zero
                    // errorNo is toasted on whatever activity is current, and 324 is also
                    // forwarded to that activity's handler.
                    if (errorNo != 0) {
                        ImageUtil.resetUploadingStatus();
                        AppContext.getCurrentActivity().toast(errorMessage);
                        if (errorNo == 324) {
                            ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
                                    .sendEmptyMessage(324);
                        }
                    } else {
                        ImageUtil.resetUploadingStatus();
                        ScanIdResponseBean mSBean = NRBPackageBiz.getGson().fromJson(response, ScanIdResponseBean.class);
                        // currentUpload, set in onActivityResult, decides which id the returned
                        // fileid fills: 1 is the back id, 2 the self photo, and 0 stores nothing
                        // here.
                        if (currentUpload == 1) {
                            id_back_fileId = mSBean.data.fileid;
                        } else if (currentUpload == 2) {
                            id_selfphoto_fileId = mSBean.data.fileid;
                        }
                        updateImageViews();
                    }

                    cancelProgress();
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * onSelected only tracks the scrolled item; the sex label is updated and the picker hidden
     * only when the wheel is clicked.
     */
    private void initWheelView() {
        wv_sex_select
                .setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        currentSex = item;
                    }

                    @Override
                    public void onViewClick(View view) {
                        super.onViewClick(view);
                        textview_usersex.setText(currentSex);
                        ll_sex_select.setVisibility(View.GONE);
                    }
                });
    }

    private void selectSex() {
        // currentSex is reset to the first entry each time the picker opens, so closing it without
        // scrolling selects 男.
        currentSex = S_SexList.get(0);

        if (!ll_sex_select.isShown()) {
            ll_sex_select.setVisibility(View.VISIBLE);
        }
        wv_sex_select.setOffset(1);
        wv_sex_select.setItems(S_SexList);
    }

    /**
     * Slot of the upload in progress, derived from the camera request code and read when the 307
     * result arrives.
     */
    private int currentUpload = 0;
    /**
     * Created in onCreate after super.onCreate.
     */
    private AbleManService service = null;


    /**
     * Request code is imgIndex + 1, so indexes 0, 1 and 2 become 1, 2 and 3, the codes
     * onActivityResult accepts. With no output file given, the camera returns only a thumbnail in
     * the "data" extra.
     */
    public void takePhoto(int imgIndex) {
        Intent capintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(capintent, (imgIndex + 1));
    }

    /**
     * Cleared on the first onResume so the location lookup runs only once.
     */
    public boolean isFirstRun = true;
    /**
     * Request code 1, the one takePhoto(0) produces.
     */
    public final int TAKE_PICTURE = 1;

    // onActivityResult相应方法
    protected void onActivityResult(final int requestcode, int resultcode,
                                    final Intent data) {
        switch (requestcode) {
            case TAKE_PICTURE:
            case 2:
            case 3:
                if (resultcode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Object imgObj = bundle.get("data");
                    Bitmap bmp = (Bitmap) imgObj;
                    // Request code 3 gives currentUpload 2, the self photo.
                    currentUpload = requestcode - 1;
                    showProgress();
                    // Slot 0 is drawn scaled into a 500 by 300 bitmap and uploaded through
                    // uploadID. The scaled copy replaces bmp, so it is the copy that gets stored.
                    if (currentUpload == 0) {
                        Bitmap newBitmap = Bitmap.createBitmap(500, 300, bmp.getConfig());
                        Canvas canvas = new Canvas(newBitmap);
                        Rect src = new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight());
                        canvas.drawBitmap(bmp, null, src, null);
                        try {
                            // A FileSizeTooBigException only shows a toast; progress stays visible
                            // and the bitmap is still stored below.
                            ImageUtil.uploadID(GlobalVarible.USER_ID, "身份证1", UPLOAD_USER_PROFILE, newBitmap, myCallBack);
                        } catch (FileSizeTooBigException e) {
                            toast("头像过大");
                        }
                        bmp = newBitmap;
                    } else {
                        try {
                            ImageUtil.uploadIDPicture(GlobalVarible.USER_ID, "身份证1", UPLOAD_USER_PROFILE, bmp, myCallBack);
                        } catch (FileSizeTooBigException e) {
                            toast("头像过大");
                        }
                    }
                    uploadImages[currentUpload] = bmp;
                }
                break;
        }
    }

    /**
     * Switches the front area to its success layout only once slot 1 holds a bitmap; other slots
     * leave the views unchanged.
     */
    private void updateImageViews() {
        if (uploadImages[1] != null) {
            front_default_layout.setVisibility(View.INVISIBLE);
            front_success_layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 常驻城市的flag
     */
    public int areaFlag = 0;

    /**
     * 区域id
     */
    public String areaid = "";

    /**
     * Created on the first 103 result with areaFlag 0 and reused for the later province and city
     * updates.
     */
    private AreaPopuWindow areaPopuWindow;

    private String hasFront = "";
    /**
     * Server file ids sent as idpic3, idpic1 and idpic2 on submit. The front and back ids can come
     * from intent extras or from upload results.
     */
    private String id_selfphoto_fileId;
    private String id_front_fileId;
    private String id_back_fileId;

    @Override
    public void callBack(String areaName) {
        edittext_area.setText(areaName);
        if (areaPopuWindow != null && areaPopuWindow.isShowing()) {
            areaPopuWindow.dismiss();
        }
    }

    @Override
    public void princeclick(String provinceid) {
        // areaFlag 1 makes the next 103 result call provinceChoiced; Integer.valueOf throws
        // NumberFormatException for a non-numeric id.
        areaFlag = 1;
        showProgress();
        UserService.getCityList(Integer.valueOf(provinceid));
    }

    @Override
    public void cityclick(String cityid) {
        // areaFlag 2 makes the next 103 result call cityChoiced.
        areaFlag = 2;
        showProgress();
        UserService.getDistrictList(Integer.valueOf(cityid));

    }

    @Override
    public void districtclick(String id, String name) {
        // areaFlag 3 matches no branch of the 103 handler. The district id stored here is the
        // areaid that validateInput requires.
        areaFlag = 3;
        areaid = id;
        edittext_area.setText(name);
    }

}
