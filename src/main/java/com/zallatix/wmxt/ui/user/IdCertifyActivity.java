/*
 * Collects real-name verification data: a photo of an id card plus the name, id number and sex,
 * which are submitted together with the uploaded photo's file id. Tapping the card image opens
 * CameraActivity. On return, the bitmap held by CameraInterface is base64-encoded and uploaded
 * through the presenter, and uploadImageSuccess stores the returned id in id_back_fileId.
 * twoETHanlder runs after each text edit, sex choice and successful upload, and enables submit
 * only when the file id and all three inputs are non-empty. A keyboard listener shows flLayout
 * while the keyboard is up.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerIdCertifyComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.IdCertifyModule;
import com.zallatix.wmxt.business.mvp.contract.IdCertifyContract;
import com.zallatix.wmxt.business.mvp.present.IdCertifyPresenter;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.ui.camera.CameraInterface;
import com.zallatix.wmxt.utils.ImageUtil;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.ToastUtil;
import com.zallatix.wmxt.view.ChooseStringDialog;
import com.zallatix.wmxt.view.LoadingDialog;
import com.zallatix.wmxt.view.LoginEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IdCertifyActivity extends BaseActivity implements IdCertifyContract.View {

    @Inject
    IdCertifyPresenter mPresenter;
    ImageView ivIdcard;
    LoginEditText edittextRealname;
    LoginEditText edittextIdcardno;

    Button btnOk;
    TextView tvSex;
    FrameLayout flLayout;
    ImageView imgBack;
    TextView titleName;
    /**
     * The upload progress dialog is created in initView. The null checks guard the callbacks that
     * may run before that point.
     */
    private LoadingDialog dialog;

    /**
     * Server file id of the uploaded card photo, set only by uploadImageSuccess. While it is
     * empty, submit stays disabled and a new camera request carries no earlier-upload extras.
     */
    private String id_back_fileId;
    private String hasScanBack;
    private String hasFront = "";
    private String type;
    private String name;
    private String sex;
    private String idnumber;
    /**
     * Request code for the camera screen; onActivityResult ignores results carrying any other
     * code.
     */
    public static final int GET_PIC_DATA_BACK = 101;
    private int currentUpload = 0;
    private Bitmap pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other screens here it calls setContentView, and it sets its own title through
        // titleName in initView.
        setContentView(R.layout.activity_idcertify);
        ButterKnife.bind(this);
        initView();
        initData();
        onKeyBoardListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initView() {
        titleName.setText("实名认证");
        textChangeListener();
        dialog = new LoadingDialog.Builder(this)
                .setMessage("正在上传图片..")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        // Starts disabled; only twoETHanlder turns it on, once all four values are present.
        btnOk.setEnabled(false);

        initData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when the camera screen returned data with hasResultBack true. A cancelled
        // capture leaves the previous photo and file id untouched.
        if (requestCode == GET_PIC_DATA_BACK) {
            if (data != null) {
                if (data.getBooleanExtra("hasResultBack", false)) {
                    if (dialog != null) {
                        dialog.show();
                    }
                    // The photo is read from the CameraInterface singleton, not from the Intent,
                    // so the camera screen must have stored it there before returning.
                    Bitmap bm = CameraInterface.getInstance().getTargetBitmap();
                    ivIdcard.setImageBitmap(bm);
                    // If encoding or starting the upload throws, the dialog closes and a toast
                    // says the photo is too large and asks for another. ivIdcard already shows the
                    // bitmap either way.
                    try {
                        String str = ImageUtil.bitmapToBase64(bm);
                        // The outcome arrives in uploadImageSuccess or uploadImageFailure, and
                        // both close the dialog.
                        mPresenter.uploadImage(this,"UploadIDPhoto", "身份证1.jpg", "img", "1", str);
                    } catch (Exception e) {
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        ToastUtil.showSimpleToast(this, "", "照片过大，请重新选择或拍照");
                    }

                }
            }
        }

    }


    private void initData() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerIdCertifyComponent.builder()
                .netComponent(netComponent)
                .idCertifyModule(new IdCertifyModule(this))
                .build().inject(this);
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sex:
                List<String> tags = new ArrayList<>();
                tags.add(getString(R.string.sex_m));
                tags.add(getString(R.string.sex_fm));
                ChooseStringDialog menuWindow2 = new ChooseStringDialog(IdCertifyActivity.this, "请选择性别", tags, new ChooseStringDialog.CommonDialogClickListener() {
                    @Override
                    public void OnItemClick(String content) {
                        tvSex.setText(content);
                        twoETHanlder();
                    }
                });
                menuWindow2.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            // Both branches open the camera for the front side. When a file id already exists, the
            // extras also carry it along with name, sex, idnumber and hasback set to "yes".
            case R.id.iv_idcard:
                if (StringUtils.isEmpty(id_back_fileId)) {
                    intent = new Intent(IdCertifyActivity.this, CameraActivity.class);
                    intent.putExtra("type", "front");
                    startActivityForResult(intent, GET_PIC_DATA_BACK);

                } else {
                    intent = new Intent(IdCertifyActivity.this, CameraActivity.class);
                    intent.putExtra("type", "front");
                    intent.putExtra("back_fileId", id_back_fileId);
                    intent.putExtra("idnumber", idnumber);
                    intent.putExtra("name", name);
                    intent.putExtra("sex", sex);
                    intent.putExtra("hasback", "yes");
                    startActivityForResult(intent, GET_PIC_DATA_BACK);
                }

                break;
            case R.id.button_ok:
                // Repeats twoETHanlder's check, so a click that arrives while any value is empty
                // sends nothing.
                if (!StringUtils.isEmpty(id_back_fileId) && !StringUtils.isEmpty(edittextRealname.getText().toString()) && !StringUtils.isEmpty(edittextIdcardno.getText().toString()) && !StringUtils.isEmpty(tvSex.getText().toString())) {
                    String gender = "F";
                    // Sex is sent as "M" only when the label equals R.string.sex_m. Any other
                    // non-empty label, sex_fm included, is sent as "F".
                    if(tvSex.getText().toString().equals(getString(R.string.sex_m))){
                        gender="M";
                    }else{
                        gender="F";
                    }
                    mPresenter.idcertify(this, edittextIdcardno.getText().toString(), edittextRealname.getText().toString(), gender, id_back_fileId);
                }
                break;

            // The overlay shown while the keyboard is up also works as a tap target that hides
            // itself and the keyboard.
            case R.id.fl_layout:
                flLayout.setVisibility(View.GONE);
                hideSoftKeyboard(IdCertifyActivity.this);
                break;
        }
    }


    /**
     * 隐藏虚拟键盘
     */
    public static void hideSoftKeyboard(Activity activity) {

        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }


    /**
     * Only afterTextChanged does work, so the button state is re-checked after every edit of the
     * id number or name field.
     */
    private void textChangeListener() {
        edittextIdcardno.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                twoETHanlder();

            }
        });
        edittextRealname.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                twoETHanlder();

            }
        });
    }

    /**
     * Example: with a photo uploaded and name and id number filled but sex empty, the button stays
     * disabled with the mipmap background. Choosing a sex calls this again and enables it.
     */
    private void twoETHanlder() {
        if (!StringUtils.isEmpty(id_back_fileId) && !StringUtils.isEmpty(edittextRealname.getText().toString()) && !StringUtils.isEmpty(edittextIdcardno.getText().toString()) && !StringUtils.isEmpty(tvSex.getText().toString())) {
            btnOk.setBackgroundResource(R.drawable.login_btn_shape);
            btnOk.setEnabled(true);
        } else {
            btnOk.setBackgroundResource(R.mipmap.login_ok_cannot_click);
            btnOk.setEnabled(false);
        }
    }

    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                flLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                flLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // For request code 12, if any entry in the result was denied, both location
            // permissions are requested again through MyPermissionCheck. An all-granted or empty
            // result does nothing.
            case 12:

                boolean flag = false;

                for (int i = 0; i < grantResults.length; i++) {

                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    MyPermissionCheck.toRequestPermis(this, null, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                break;

        }
    }
    @Override
    public void uploadImageSuccess(UploadImageBean data) {
        if (dialog != null) {
            dialog.cancel();
        }
        if (data != null) {
            // A response with an empty id keeps any earlier file id, and the button state is not
            // re-checked.
            if (!StringUtils.isEmpty(data.getId())) {
                id_back_fileId = data.getId();
                twoETHanlder();
            }
        }
    }

    @Override
    public void uploadImageFailure(String msg) {
            if (dialog != null) {
                dialog.cancel();
            }
            ToastUtil.showSimpleToast(this, "", msg);
    }

    @Override
    public void idcertifySuccess() {
        ToastUtil.showSimpleToast(this, "", "实名认证信息提交成功，请等候审核！");
        // The screen closes only after a successful submit. On failure the user stays here with
        // the inputs intact and can retry.
        finish();
    }

    @Override
    public void idcertifyFailure(String msg) {
        ToastUtil.showSimpleToast(this, "", msg);
    }
}
