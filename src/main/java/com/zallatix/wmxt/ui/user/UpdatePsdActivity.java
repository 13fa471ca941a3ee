/*
 * Runs a change-password screen with three masked fields: current, new and confirm. The OK tap
 * goes through onViewClicked, which checks that all three fields are filled and that new equals
 * confirm. Only then does it show a loading dialog and pass the current and new passwords to the
 * injected UpdatePsdPresenter. The contract callbacks findSuccess and findFailure close that
 * dialog and report the outcome; on success the session is signed out, AppManager finishes its
 * activities and the login screen opens. Text watchers keep the OK button's background and each
 * eye toggle's visibility in step with the fields, and a soft-keyboard listener shows flLayout
 * while the keyboard is open.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.AppManager;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerUpdatePsdComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.UpdatePsdModule;
import com.zallatix.wmxt.business.mvp.contract.UpdatePsdContract;
import com.zallatix.wmxt.business.mvp.present.UpdatePsdPresenter;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.ToastUtil;
import com.zallatix.wmxt.view.LoadingDialog;
import com.zallatix.wmxt.view.LoginEditText;

import javax.inject.Inject;

/**
 * 描述：修改密码
 */

public class UpdatePsdActivity extends BaseActivity implements UpdatePsdContract.View{

    /**
     * View fields are package-private so UpdatePsdActivity_ViewBinding can assign them and null
     * them again in unbind; they are null until ButterKnife.bind runs in onCreate.
     */
    LoginEditText edittextCurpsd;
    LoginEditText etPassword;
    LoginEditText etConfirm;
    ImageView ivSeeOrUnsee;
    RelativeLayout layoutSeeOrUnsee;
    RelativeLayout layoutSeeOrUnsee1;
    ImageView ivSeeOrUnsee1;
    RelativeLayout layoutSeeOrUnseeCur;
    ImageView ivSeeOrUnseeCur;
    TextView forgetPsdTv;
    Button btnOk;
    ImageView imgBack;
    TextView titleName;
    FrameLayout flLayout;
    /**
     * Assigned by UpdatePsdActivity_MembersInjector when the component built in initData injects
     * this activity; any click before that would find it null.
     */
    @Inject
    UpdatePsdPresenter mPresenter;

    /**
     * Each flag is true while the next tap on that field's eye toggle should reveal the text; all
     * three start true, so the first tap unmasks.
     */
    private boolean isUnsee = true;
    private boolean isUnsee1 = true;
    private boolean isUnseeCur = true;
    /**
     * Built once in initView; back or an outside touch can cancel it, so the result callbacks
     * check isShowing before dismissing.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_psd);
        // Binding must come before initView, because initView and textChangeListener use the bound
        // views at once.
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
        titleName.setText("修改登录密码");
        textChangeListener();
        // Cancelable and cancel-outside are both true, so the user can close the dialog while the
        // request is still running; the callbacks still fire later.
        dialog = new LoadingDialog.Builder(this)
                .setMessage("正在修改登录密码..")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    private void initData() {
        // The component takes the app-wide NetComponent as a dependency and a module that holds
        // this activity as the contract View, then fills mPresenter.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerUpdatePsdComponent.builder()
                .netComponent(netComponent)
                .updatePsdModule(new UpdatePsdModule(this))
                .build()
                .inject(this);
    }

    /**
     * One handler serves every clickable view wired in the ViewBinding and dispatches on the view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_see_or_unsee:
                // A null transformation shows plain text and a PasswordTransformationMethod masks
                // it; changing it moves the caret, so setSelection puts it back at the end, e.g.
                // index 3 for "abc".
                if (isUnsee) {
                    ivSeeOrUnsee.setImageResource(R.mipmap.psd_et_see);
                    etPassword.setTransformationMethod(null);
                } else {
                    ivSeeOrUnsee.setImageResource(R.mipmap.psd_et_unsee);
                    etPassword.setTransformationMethod(new PasswordTransformationMethod());
                }
                isUnsee = !isUnsee;
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.layout_see_or_unsee1:
                if (isUnsee1) {
                    ivSeeOrUnsee1.setImageResource(R.mipmap.psd_et_see);
                    etConfirm.setTransformationMethod(null);
                } else {
                    ivSeeOrUnsee1.setImageResource(R.mipmap.psd_et_unsee);
                    etConfirm.setTransformationMethod(new PasswordTransformationMethod());
                }
                isUnsee1 = !isUnsee1;
                etConfirm.setSelection(etConfirm.getText().toString().length());
                break;
            case R.id.layout_see_or_unsee_cur:
                if (isUnseeCur) {
                    ivSeeOrUnseeCur.setImageResource(R.mipmap.psd_et_see);
                    edittextCurpsd.setTransformationMethod(null);
                } else {
                    ivSeeOrUnseeCur.setImageResource(R.mipmap.psd_et_unsee);
                    edittextCurpsd.setTransformationMethod(new PasswordTransformationMethod());
                }
                isUnseeCur = !isUnseeCur;
                edittextCurpsd.setSelection(edittextCurpsd.getText().toString().length());
                break;
            case R.id.forget_psd_tv:
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
            case R.id.button_ok:
                // An empty field returns without a message, because twoETHanlder only greys the
                // button and does not disable it. For example, if new is "a1" and confirm is "a2",
                // the register_tips4 toast appears and nothing is sent.
                if (StringUtils.isEmpty(etPassword.getText().toString())
                        || StringUtils.isEmpty(edittextCurpsd.getText().toString())
                        || StringUtils.isEmpty(etConfirm.getText().toString())) {
                    return;
                }
                if (!etConfirm.getText().toString().equals(etPassword.getText().toString())) {
                    ToastUtil.showSimpleToast(this, "", getString(R.string.register_tips4));
                    return;
                }

                // The dialog is shown before the request, so either callback has something to
                // dismiss.
                if (dialog != null) {
                    dialog.show();
                }
                final String checkPsd = etPassword.getText().toString();
                String curPsd = edittextCurpsd.getText().toString();
                // Arguments go in the order context, current password, new password; the confirm
                // value is not sent because it equals the new one at this point.
                mPresenter.updatePsd(this, curPsd, checkPsd);
                break;
            case R.id.fl_layout:
                // Tapping the keyboard overlay hides the overlay and the keyboard together.
                flLayout.setVisibility(View.GONE);
                hideSoftKeyboard(this);
                break;
        }
    }

    @Override
    public void findSuccess() {
        // Order matters: the session is cleared before the activity stack is finished, and then
        // LoginActivity starts so the user signs in again with the new password.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtil.showSimpleToast(this, "", getString(R.string.update_psd_success_tips));
        BaseApplication.getInstance().signOut();
        AppManager.getInstance().finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void findFailure(String errorMsg) {
        // On failure the field contents stay, so the user can correct and retry; the message text
        // comes from the presenter as given.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        MyUtils.showCenterToast(this, errorMsg);
    }

    /**
     * Uses the window token of the currently focused view; if nothing has focus, the keyboard is
     * left alone. HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Each of the three watchers does the same two things after every edit: it recomputes the
     * button state and shows that field's eye toggle only while the field is non-empty.
     */
    private void textChangeListener() {
        edittextCurpsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is recomputed from all three fields, so editing any one of them
                // can change it.
                twoETHanlder();
                if (StringUtils.isEmpty(edittextCurpsd.getText().toString())) {
                    layoutSeeOrUnseeCur.setVisibility(View.GONE);
                } else {
                    layoutSeeOrUnseeCur.setVisibility(View.VISIBLE);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                twoETHanlder();
                if (StringUtils.isEmpty(etPassword.getText().toString())) {
                    layoutSeeOrUnsee.setVisibility(View.GONE);
                } else {
                    layoutSeeOrUnsee.setVisibility(View.VISIBLE);
                }
            }
        });

        etConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                twoETHanlder();
                if (StringUtils.isEmpty(etConfirm.getText().toString())) {
                    layoutSeeOrUnsee1.setVisibility(View.GONE);
                } else {
                    layoutSeeOrUnsee1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Gives the grey background if any of the three fields is empty and the active shape once all
     * are filled; only the background changes, which is why onViewClicked repeats the emptiness
     * check.
     */
    private void twoETHanlder() {
        if (StringUtils.isEmpty(etPassword.getText().toString())
                || StringUtils.isEmpty(edittextCurpsd.getText().toString())
                || StringUtils.isEmpty(etConfirm.getText().toString())) {
            btnOk.setBackgroundResource(R.mipmap.login_ok_cannot_click);
        } else {
            btnOk.setBackgroundResource(R.drawable.login_btn_shape);
        }
    }

    //监听软键盘
    private void onKeyBoardListener() {
        // The overlay follows the keyboard: it is shown when the keyboard opens and hidden when it
        // closes.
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

    /**
     * Does nothing below API 23. Above it, when MyPermissionCheck.checkPermission returns true,
     * the given permissions are requested through toRequestPermis.
     */
    private void checkPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (MyPermissionCheck.checkPermission(this, permissions)) {
                MyPermissionCheck.toRequestPermis(this, null, permissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 12:
                boolean flag = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == -1) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {//有未通过的
                    MyPermissionCheck.toRequestPermis(this, null, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                break;
        }
    }
}
