/*
 * Collects three photos (the ID card portrait page, the ID card emblem page and the bank card
 * number side) and sends each to the presenter for scanning. When the user confirms, it opens the
 * authentication screen with the fields the scans returned. Tapping a photo layout sets
 * currentPicChoose and opens the camera screen, either directly or after the camera permission is
 * granted. onActivityResult then stores the returned bitmap in that slot, clears the slot's file
 * id and starts a scan. The MyQuanContract callbacks fill in the name, ID number, bank card number
 * and file ids that the confirm button checks before moving on.
 */
package com.zallatix.wmxt.ui.gjk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerInfoCollectComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.InfoCollectModule;
import com.zallatix.wmxt.business.mvp.contract.InfoCollectContract;
import com.zallatix.wmxt.business.mvp.present.InfoCollectPresenter;
import com.zallatix.wmxt.model.UpIdScanBean;
import com.zallatix.wmxt.ui.camera.CameraInterface;
import com.zallatix.wmxt.ui.user.AuthenticationActivity;
import com.zallatix.wmxt.ui.user.CameraActivity;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import javax.inject.Inject;

//申请信息录入
public class InfoCollectActivity extends BaseActivity {

    /**
     * Preview of the bank card photo; idcard_num_iv and idcard_date_iv below preview the two ID
     * pages, and all three are set in onActivityResult.
     */
    @BindView(R.id.card_iv)
    ImageView card_iv;
    @BindView(R.id.idcard_num_iv)
    ImageView idcard_num_iv;
    @BindView(R.id.idcard_date_iv)
    ImageView idcard_date_iv;

    //目前仅支持：中国工商银行，中国农业银行，中国银行，中国建设银行，中国交通银行卡片添加，其他功能陆续开放中
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    /**
     * Set by init() through the Dagger component, so init() must run before any scan request
     * reaches the presenter.
     */
    @Inject
    InfoCollectPresenter presenter;
    /**
     * Slot 1, 2 or 3 chooses which bitmap, file id, preview and scan index the next camera result
     * fills; it is set on each layout tap and read when the camera screen returns.
     */
    private int currentPicChoose = 1;//当前选择的那一张照片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle is only passed on recreation, and restoring the slot lets a camera result that
        // arrives after recreation land in the slot the user tapped.
        if (savedInstanceState != null) {
            currentPicChoose = savedInstanceState.getInt("currentPicChoose", 1);
        }
        setContentLayout(R.layout.activity_infocollect);
        // Binding needs the layout set on the line above, because it looks up the views by id in
        // it.
        ButterKnife.bind(this);
        // Injection comes before the other setup steps, so the presenter field is ready before
        // anything can trigger a scan.
        init();
        initView();
        initWidget();
        intiData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPicChoose", currentPicChoose);
    }

    private void initWidget() {
        // Renders a red asterisk followed by the tip text in grey.
        tips_tv.setText(Html.fromHtml("<font color = \"#D83722\">*</font><font color = \"#999999\">目前仅支持：中国工商银行，中国农业银行，中国银行，中国建设银行，中国交通银行卡片添加，其他功能陆续开放中</font>"));
    }

    private void initView() {
        setTopTitle("申请信息录入");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        // The app-wide network component feeds the activity component, and the module receives a
        // MyQuanContract so presenter results write into this activity's fields.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerInfoCollectComponent.builder()
                .netComponent(netComponent)
                .infoCollectModule(new InfoCollectModule(new MyQuanContract()))
                .build()
                .inject(this);
    }

    private void intiData() {

    }

    /**
     * Reached through the view binding's click listeners for the three photo layouts and the
     * confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                // The checks run in a fixed order: the three photos first, then their three file
                // ids. The first gap shows a toast and stops. A file id is still empty when a
                // photo was taken but its scan failed or returned no id.
                if (temp1 == null) {
                    MyUtils.showCenterToast(InfoCollectActivity.this, "请上传身份证人像页！");
                    return;
                } else if (temp2 == null) {
                    MyUtils.showCenterToast(InfoCollectActivity.this, "请上传身份证国徽页！");
                    return;
                } else if (temp3 == null) {
                    MyUtils.showCenterToast(InfoCollectActivity.this, "请上传银行卡 卡号面！");
                    return;
                } else if (StringUtils.isEmpty(fileid1)) {
                    MyUtils.showCenterToast(InfoCollectActivity.this, "请重新拍照上传身份证人像页！");
                    return;
                } else if (StringUtils.isEmpty(fileid2)) {
                    MyUtils.showCenterToast(InfoCollectActivity.this, "请重新拍照上传身份证国徽面页！");
                    return;
                } else if (StringUtils.isEmpty(fileid3)) {
                    MyUtils.showCenterToast(InfoCollectActivity.this, "请重新拍照上传银行卡 卡号面！");
                    return;
                }
                // Passes the scanned name, ID number and bank card plus the first two file ids.
                // finish() removes this screen, so pressing back on the next screen does not
                // return here.
                Intent intent = new Intent(this, AuthenticationActivity.class);
                intent.putExtra("Name", Name);
                intent.putExtra("Idnumber", Idnumber);
                intent.putExtra("bankCard", bankCard);
                intent.putExtra("fileid1", fileid1);
                intent.putExtra("fileid2", fileid2);
                startActivity(intent);
                finish();
                break;
            case R.id.idcard_num_layout://上传身份证人像页
                currentPicChoose = 1;
                // Below API 23 the camera permission is granted at install, so the camera opens at
                // once. From API 23 on, takePhoto() runs from onRequestPermissionsResult once the
                // runtime request is granted.
                if (Build.VERSION.SDK_INT < 23) {
                    takePhoto();
                } else {//动态获取权限
                    ActivityCompat.requestPermissions(InfoCollectActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                }
                break;
            case R.id.idcard_date_layout://上传身份证国徽页
                currentPicChoose = 2;
                if (Build.VERSION.SDK_INT < 23) {
                    takePhoto();
                } else {//动态获取权限
                    ActivityCompat.requestPermissions(InfoCollectActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                }
                break;
            case R.id.card_layout://上传银行卡  卡号面
                currentPicChoose = 3;
                if (Build.VERSION.SDK_INT < 23) {
                    takePhoto();
                } else {//动态获取权限
                    ActivityCompat.requestPermissions(InfoCollectActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                }
                break;
        }
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera permission
     * reply.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_CAMERA) {
            // Only one permission is requested, so only the first result is read; an empty array
            // means the request was interrupted, and that is treated like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                //权限被拒绝
                MyUtils.showCenterToast(InfoCollectActivity.this, "请允许拍照权限！");
            }
            return;
        }
    }

    /**
     * Last captured photo for each slot. Each stays null until its photo is taken, which the
     * confirm button checks.
     */
    private Bitmap temp1;
    private Bitmap temp2;
    private Bitmap temp3;

    /**
     * Request code for the camera screen; results with any other code are ignored here.
     */
    public static final int GET_PIC_DATA_BACK = 101;//拍照返回

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GET_PIC_DATA_BACK) {
            // A result counts only when the camera screen returned an intent with hasResultBack
            // set. The bitmap itself is read from the CameraInterface singleton, not from the
            // intent.
            if (requestCode == GET_PIC_DATA_BACK && data != null && data.getBooleanExtra("hasResultBack", false)) {
                if (currentPicChoose == 1) {
                    temp1 = CameraInterface.getInstance().getTargetBitmap();
                    // Clearing the old file id blocks confirm until the scan of the new photo
                    // succeeds, so an id from an earlier photo is never sent together with a newer
                    // picture.
                    fileid1 = null;
                    idcard_num_iv.setImageBitmap(temp1);
                    showDialog("加载中...");
                    // Sends the portrait photo with index 0; the emblem and bank card slots below
                    // send 1 and 2.
                    presenter.toidscan(this, temp1,0);
                } else if (currentPicChoose == 2) {
                    temp2 = CameraInterface.getInstance().getTargetBitmap();
                    fileid2 = null;
                    idcard_date_iv.setImageBitmap(temp2);
                    showDialog("加载中...");
                    presenter.toidscan(this, temp2,1);
                } else if (currentPicChoose == 3) {
                    temp3 = CameraInterface.getInstance().getTargetBitmap();
                    fileid3 = null;
                    showDialog("加载中...");
                    card_iv.setImageBitmap(temp3);
                    presenter.toidscan(this, temp3,2);
                }
            }
        }
    }

    public void takePhoto() {
        // CARD_TYPE tells the camera screen what kind of shot to take, and the result comes back
        // to onActivityResult under GET_PIC_DATA_BACK.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.PIC_TYPE_EXTRA, CameraActivity.CARD_TYPE);//传递拍照类型给拍照界面
        startActivityForResult(intent, GET_PIC_DATA_BACK);
    }

    /**
     * Filled from scan results. A later scan with an empty value keeps the earlier one instead of
     * clearing it; only a new photo clears its slot's file id.
     */
    private String Name;//成功后跳转时用
    private String Idnumber;//成功后跳转时用
    private String bankCard;//成功后跳转时用
    private String fileid1;//成功后跳转时用
    private String fileid2;//成功后跳转时用
    private String fileid3;//成功后跳转时用

    /**
     * Receives the presenter's results. Each callback first dismisses the loading dialog opened in
     * onActivityResult, so a null bean still closes it.
     */
    private class MyQuanContract implements InfoCollectContract.View {


        @Override
        public void upidscan0Success(UpIdScanBean bean) {
            dismissDialog();
            if (bean == null) return;
            // Only the portrait-page scan supplies Name and Idnumber; only the bank card scan
            // supplies bankCard.
            if (!StringUtils.isEmpty(bean.getName())) {
                Name = bean.getName();
            }
            if (!StringUtils.isEmpty(bean.getIdnumber())) {
                Idnumber = bean.getIdnumber();
            }
            if (!StringUtils.isEmpty(bean.getFileid())) {
                fileid1 = bean.getFileid();
            }
        }

        @Override
        public void upidscan1Success(UpIdScanBean bean) {
            dismissDialog();
            if (bean == null) return;
            if (!StringUtils.isEmpty(bean.getFileid())) {
                fileid2 = bean.getFileid();
            }
        }

        @Override
        public void upidscan2Success(UpIdScanBean bean) {
            dismissDialog();
            if (bean == null) return;
            if (!StringUtils.isEmpty(bean.getFileid())) {
                fileid3 = bean.getFileid();
            }
            if (!StringUtils.isEmpty(bean.getBankCardNo())) {
                bankCard = bean.getBankCardNo();
            }
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(InfoCollectActivity.this, message);
        }
    }
}
