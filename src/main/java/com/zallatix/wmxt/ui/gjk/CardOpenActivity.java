/*
 * Collects three photos (ID card front, ID card back, transit card) and three text fields, then
 * submits a card-binding request through the injected presenter. Tapping a photo area records the
 * slot in currentPicChoose. It then asks for camera permission on API 23 and up, or opens
 * CameraActivity directly on older versions. When the camera returns, onActivityResult reads the
 * bitmap from the CameraInterface singleton, shows it, clears that slot's file id and sends it to
 * presenter.toidscan. The inner MyQuanContract receives the presenter's callbacks, storing
 * returned file ids and filling the text fields from recognised data; the submit button checks all
 * of this state before calling tobindingBusCard.
 */
package com.zallatix.wmxt.ui.gjk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerCardOpenComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.CardOpenModule;
import com.zallatix.wmxt.business.mvp.contract.CardOpenContract;
import com.zallatix.wmxt.business.mvp.present.CardOpenPresenter;
import com.zallatix.wmxt.model.UpIdScanBean;
import com.zallatix.wmxt.ui.camera.CameraInterface;
import com.zallatix.wmxt.ui.user.CameraActivity;
import com.zallatix.wmxt.utils.EditTextWithDeleteButton;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.edit.SoftHideKeyBoardUtil;

import javax.inject.Inject;

public class CardOpenActivity extends BaseActivity {

    /**
     * Overlay that onKeyBoardListener shows only while the soft keyboard is up; tapping it hides
     * the keyboard.
     */
    @BindView(R.id.fl_Layout)
    FrameLayout fl_Layout;
    @BindView(R.id.idcard_num_iv)
    ImageView idcard_num_iv;
    @BindView(R.id.idcard_date_iv)
    ImageView idcard_date_iv;
    @BindView(R.id.bus_card_iv)
    ImageView bus_card_iv;
    /**
     * These three fields can be filled by the scan callbacks or typed by the user, and are read as
     * plain text at submit.
     */
    @BindView(R.id.name_value_tv)
    EditTextWithDeleteButton name_value_tv;
    @BindView(R.id.idcard_value_tv)
    EditTextWithDeleteButton idcard_value_tv;
    @BindView(R.id.buscar_value_tv)
    EditTextWithDeleteButton buscar_value_tv;
    /**
     * Captured bitmaps for slots 1, 2 and 3; submit refuses to proceed while any is null, and
     * onDestroy recycles them.
     */
    private Bitmap temp1, temp2, temp3;
    /**
     * Must be set before the camera opens, because onActivityResult reads it to decide which slot
     * the returned bitmap belongs to.
     */
    private int currentPicChoose = 1;//当前点击的是哪张图片   默认1  身份证正面   2反面   3公交卡
    /**
     * Matched in onRequestPermissionsResult to continue into takePhoto.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 1;//权限请求code

    private int currentUpload = 1;//当前上传的第几张图片
    /**
     * Each is nulled when a new photo is taken for its slot and set again by the matching upidscan
     * callback, so submit is blocked until the latest photo's upload has answered.
     */
    private String fileid1, fileid2, fileid3;//暂存返回的fileid  1，身份证正面照片   2,身份证反面照片   3,公交卡正面照片
    private String IDcardfront, IDcardback, Buscard;//暂存身份证正反面的地址和公交卡照片的地址
    /**
     * Overwritten by the front-side scan result: a non-empty sex of "女" gives "F", any other
     * non-empty value gives "M".
     */
    private String sex = "M";//性别   F女M男     默认为男

    /**
     * Null until init() runs the component's inject; every presenter call below depends on that.
     */
    @Inject
    CardOpenPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated views exist to be found.
        setContentLayout(R.layout.fragment_cardopen);
        SoftHideKeyBoardUtil.assistActivity(this);
        ButterKnife.bind(this);
        // Injection runs here, before any click handler can reach the presenter.
        init();
        initView();
        // Runs after binding because the listener toggles fl_Layout.
        onKeyBoardListener();
    }

    /**
     * Builds the component from the application-wide NetComponent plus a CardOpenModule wrapping a
     * new MyQuanContract, so presenter results arrive in the inner class, which writes this
     * activity's fields.
     */
    private void init() {
        // 通过我们定义的Component对象创建一个CardOpenComponent
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerCardOpenComponent.builder()
                .netComponent(netComponent)
                // 传递CardOpenModule参数给Component，创建出CardOpenComponent
                .cardOpenModule(new CardOpenModule(new MyQuanContract()))
                .build().inject(this);

    }

    private void initView() {
        setTopTitle("卡片实名");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardOpenActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void onKeyBoardListener() {
        // Keyboard height is only logged; the overlay's visibility simply follows the keyboard's
        // shown or hidden state.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                fl_Layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                fl_Layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // The window token comes from the focused view; with nothing focused, the method does
        // nothing. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Single handler for all five bound click targets, dispatched by view id.
     */
    @OnClick({R.id.fl_Layout, R.id.idcard_num_layout, R.id.idcard_date_layout, R.id.bus_card_layout, R.id.button_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_Layout:
                hideSoftKeyboard(CardOpenActivity.this);
                break;
            case R.id.idcard_num_layout:
                //身份证正面
                currentPicChoose = 1;
                // On API 23 and up the permission is requested on every tap, even if already
                // granted, and the camera opens only from onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= 23) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                } else {
                    takePhoto();
                }
                break;
            case R.id.idcard_date_layout:
                //身份证反面
                currentPicChoose = 2;
                if (Build.VERSION.SDK_INT >= 23) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                } else {
                    takePhoto();
                }
                break;
            case R.id.bus_card_layout:
                //公交卡
                currentPicChoose = 3;
                if (Build.VERSION.SDK_INT >= 23) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                } else {
                    takePhoto();
                }
                break;
            case R.id.button_ok:
                //提交
                if(temp1==null || StringUtils.isEmpty(fileid1)){
                    MyUtils.showCenterToast(CardOpenActivity.this,"请上传身份证人像页！");
                    return;
                }
                if(temp2==null || StringUtils.isEmpty(fileid2)){
                    MyUtils.showCenterToast(CardOpenActivity.this,"请上传身份证国徽页！");
                    return;
                }
                if(temp3==null || StringUtils.isEmpty(fileid3)){
                    MyUtils.showCenterToast(CardOpenActivity.this,"请上传公交卡卡号面！");
                    return;
                }
                if(StringUtils.isEmpty(name_value_tv.getText().toString())){
                    MyUtils.showCenterToast(CardOpenActivity.this,"请输入姓名！");
                    return;
                }
                if(StringUtils.isEmpty(idcard_value_tv.getText().toString())){
                    MyUtils.showCenterToast(CardOpenActivity.this,"请输入身份证号！");
                    return;
                }
                if(StringUtils.isEmpty(buscar_value_tv.getText().toString())){
                    MyUtils.showCenterToast(CardOpenActivity.this,"请输入公交卡卡号！");
                    return;
                }
                //不为null,提交服务器
                showDialog("加载中...");
                // Argument order: card number, card file id, ID number, front file id, back file
                // id, name, sex.
                presenter.tobindingBusCard(CardOpenActivity.this, buscar_value_tv.getText().toString(), fileid3,
                        idcard_value_tv.getText().toString(), fileid1, fileid2, name_value_tv.getText().toString(), sex);
                break;
        }
    }

    //跳转到相机相册页面
    public static final int GET_PIC_DATA_BACK = 101;//调用拍照后返回的下标

    /**
     * Opens CameraActivity in card mode; the result comes back to onActivityResult under
     * GET_PIC_DATA_BACK.
     */
    public void takePhoto() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.PIC_TYPE_EXTRA, CameraActivity.CARD_TYPE);
        startActivityForResult(intent, GET_PIC_DATA_BACK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_CAMERA: {//请求拍照权限
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    MyUtils.showCenterToast(this, "请允许拍照权限！");
                }
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_PIC_DATA_BACK) {
            //退出回调
            if (requestCode == GET_PIC_DATA_BACK) {
                if (data != null) {
                    // The intent carries only a flag that a picture was taken; the bitmap itself
                    // is read from the CameraInterface singleton.
                    boolean hasPic = data.getBooleanExtra("hasResultBack", false);
                    if (hasPic) {
                        //获取图片
                        if (currentPicChoose == 1) {
                            //上传身份证正面照
                            temp1 = CameraInterface.getInstance().getTargetBitmap();
                            // Clearing the id first stops a stale id from the previous photo being
                            // submitted alongside the new one.
                            fileid1 = null;
                            idcard_num_iv.setImageBitmap(temp1);
                            showDialog("加载中...");
                            // The third argument tells the presenter which image this is: 0 front,
                            // 1 back, 2 transit card.
                            presenter.toidscan(CardOpenActivity.this, temp1, 0);
                        } else if (currentPicChoose == 2) {
                            //上传身份证反面照
                            temp2 = CameraInterface.getInstance().getTargetBitmap();
                            fileid2 = null;
                            idcard_date_iv.setImageBitmap(temp2);
                            showDialog("加载中...");
                            presenter.toidscan(CardOpenActivity.this, temp2, 1);
                        } else if (currentPicChoose == 3) {
                            //公交卡照片
                            temp3 = CameraInterface.getInstance().getTargetBitmap();
                            fileid3 = null;
                            showDialog("加载中...");
                            bus_card_iv.setImageBitmap(temp3);
                            presenter.toidscan(CardOpenActivity.this, temp3, 2);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isRecycled guards against recycling a bitmap twice.
        if (temp1 != null && !temp1.isRecycled()) {
            temp1.recycle();
        }
        if (temp2 != null && !temp2.isRecycled()) {
            temp2.recycle();
        }
        if (temp3 != null && !temp3.isRecycled()) {
            temp3.recycle();
        }
        // Marks the page as destroyed for any code that reads the public isFinish flag.
        isFinish = true;
    }

    //页面是否已销毁
    public boolean isFinish = false;
    /**
     * Each callback dismisses the loading dialog first. Fields change only for non-empty values,
     * so a partial response keeps the earlier ones.
     */
    private class MyQuanContract implements CardOpenContract.View {

        @Override
        public void upidscan0Success(UpIdScanBean bean) {
            dismissDialog();
            if (bean == null) return;
            // The front-side result supplies the file id, name, ID number, sex and stored file
            // URL.
            if (!StringUtils.isEmpty(bean.getFileid())) {
                fileid1 = bean.getFileid();
            }
            if (!StringUtils.isEmpty(bean.getName())) {
                name_value_tv.setText(bean.getName());
            }
            if (!StringUtils.isEmpty(bean.getIdnumber())) {
                idcard_value_tv.setText(bean.getIdnumber());
            }
            if (!StringUtils.isEmpty(bean.getSex())) {
                // For example, a sex of "女" sets "F", while "男" or any other non-empty text sets
                // "M".
                if ("女".equals(bean.getSex())) {
                    sex = "F";
                } else {
                    sex = "M";
                }
            }
            if (!StringUtils.isEmpty(bean.getFileurl())) {
                IDcardfront = bean.getFileurl();
            }
        }

        @Override
        public void upidscan1Success(UpIdScanBean bean) {
            dismissDialog();
            if (bean == null) return;
            // The back-side result supplies only a file id and URL.
            if (!StringUtils.isEmpty(bean.getFileid())) {
                fileid2 = bean.getFileid();
            }
            if (!StringUtils.isEmpty(bean.getFileurl())) {
                IDcardback = bean.getFileurl();
            }
        }

        @Override
        public void upidscan2Success(UpIdScanBean bean) {
            dismissDialog();
            if (bean == null) return;
            // The transit card number arrives in the bean's getBankCardNo field.
            if (!StringUtils.isEmpty(bean.getBankCardNo())) {
                buscar_value_tv.setText(bean.getBankCardNo());
            }
            if (!StringUtils.isEmpty(bean.getFileid())) {
                fileid3 = bean.getFileid();
            }
            if (!StringUtils.isEmpty(bean.getFileurl())) {
                Buscard = bean.getFileurl();
            }
        }

        @Override
        public void upbindingBusCardSuccess() {
            dismissDialog();
            // Binding succeeded, so the page closes.
            finish();
        }

        @Override
        public void upbindingBusCardUsedSuccess(String message) {
            dismissDialog();
            // The server's message is shown and the page stays open.
            MyUtils.showCenterToast(CardOpenActivity.this, message);
        }

        //统一处理失败
        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(CardOpenActivity.this, message);
        }
    }
}
