/*
 * Shows a screen where the user confirms a name, ID number and bank card, all prefilled from the
 * launching intent, and adds the card's reserved phone number before submitting for identity
 * verification. Shortly after creation it shows a protocol dialog through mHandler, and the
 * dialog's cancel action closes the screen. Clicking the confirm button validates the four fields
 * and passes them, with two file ids from the intent, to the injected AuthenticationPresenter. The
 * presenter reports back through MyQuanContract, which opens OpenAccountActivity on success. A
 * keyboard listener shows fl_Layout while the soft keyboard is up, so tapping it can hide the
 * keyboard.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerAuthenticationComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AuthenticationModule;
import com.zallatix.wmxt.business.mvp.contract.AuthenticationContract;
import com.zallatix.wmxt.business.mvp.present.AuthenticationPresenter;
import com.zallatix.wmxt.model.ToCheckUserBean;
import com.zallatix.wmxt.utils.CheckUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.ProtocalNewDialog;

import javax.inject.Inject;

public class AuthenticationActivity extends BaseActivity {

    /**
     * Dagger sets this inside init, so it stays null until onCreate has called init.
     */
    @Inject
    AuthenticationPresenter presenter;
    /**
     * These four fields and fl_Layout carry no annotations here.
     * AuthenticationActivity_ViewBinding assigns them during ButterKnife.bind, which needs them to
     * be package-private.
     */
    EditText name_value_tv;
    EditText credential_value_tv;
    EditText bank_card_value_tv;
    EditText phone_value_tv;
    FrameLayout fl_Layout;
    /**
     * Copied from intent extras in intiData, and null when the matching extra is absent. fileid1
     * and fileid2 are only forwarded to the presenter.
     */
    private String Name;
    private String Idnumber;
    private String bankCard;
    private String fileid1;
    private String fileid2;
    /**
     * Message 100, posted by initDialog, shows the protocol dialog centred over the window; any
     * other what value is ignored. The dialog's OK callback does nothing, while cancel dismisses
     * the dialog and finishes the activity, so declining leaves the screen.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 100) {
                new ProtocalNewDialog(AuthenticationActivity.this, 1, getResources().getString(R.string.nong_protocal1), new ProtocalNewDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                    }

                    @Override
                    public void OnCommonDialogClickCancel() {
                        dismissDialog();
                        finish();
                    }
                }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before ButterKnife.bind looks up the views,
        // and the presenter must be injected before any click can call it. intiData and
        // onKeyBoardListener touch bound views, so they must follow bind.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_authentication);
        ButterKnife.bind(this);
        init();
        initView();
        intiData();
        initDialog();
        onKeyBoardListener();
    }

    private void initDialog() {
        // The 200 ms delay shows the dialog after onCreate has returned rather than during it.
        mHandler.sendEmptyMessageDelayed(100, 200);
    }

    private void intiData() {
        Name = getIntent().getStringExtra("Name");
        Idnumber = getIntent().getStringExtra("Idnumber");
        bankCard = getIntent().getStringExtra("bankCard");
        fileid1 = getIntent().getStringExtra("fileid1");
        fileid2 = getIntent().getStringExtra("fileid2");
        // Only three extras are displayed; the phone field starts empty and has to be typed in.
        name_value_tv.setText(Name);
        credential_value_tv.setText(Idnumber);
        bank_card_value_tv.setText(bankCard);
    }

    private void initView() {
        setTopTitle("申请信息确认");
        // The title bar's left button only finishes the screen.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    private void init(){

        // Builds the component from the application-wide NetComponent plus a module that wraps a
        // new MyQuanContract. That MyQuanContract becomes the View the presenter reports to, and
        // inject then fills presenter.
        NetComponent component = BaseApplication.get(this).getNetComponent();
        DaggerAuthenticationComponent.builder().netComponent(component)
                .authenticationModule(new AuthenticationModule(new MyQuanContract()))
                .build().inject(this);
    }

    /**
     * Receives the presenter's results. Both callbacks first dismiss the loading dialog shown in
     * onViewClicked.
     */
    private class MyQuanContract implements AuthenticationContract.View {
        @Override
        public void upcheckUserSuccess(ToCheckUserBean toCheckUserBean) {
            dismissDialog();
            new CommonDialog(AuthenticationActivity.this, "提示信息", "身份验证已提交成功", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickOk() {
                }
                @Override
                public void OnCommonDialogClickCancel() {
                   // The fields are read again when the success dialog's cancel callback fires,
                   // and their values go to OpenAccountActivity. The bank card text travels under
                   // the extra key photoUrl3. finish then removes this screen.
                   String realName = name_value_tv.getText().toString();
                    String photoUrl3 = bank_card_value_tv.getText().toString();
                    String idCard = credential_value_tv.getText().toString();
                    String phone = phone_value_tv.getText().toString();

                    Intent intent = new Intent(AuthenticationActivity.this,OpenAccountActivity.class);
                    intent.putExtra("phone",phone);
                    intent.putExtra("realName",realName);
                    intent.putExtra("idCard",idCard);
                    intent.putExtra("photoUrl3",photoUrl3);
                    startActivity(intent);
                    finish();
                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(AuthenticationActivity.this, message);
        }
    }

    /**
     * Shared click handler for fl_Layout and button_ok, wired up by the view binding. Any other id
     * falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_Layout:
                hideSoftKeyboard(AuthenticationActivity.this);
                break;
            case R.id.button_ok:
                String name = name_value_tv.getText().toString();
                String idCard = credential_value_tv.getText().toString();
                String bankCardNo = bank_card_value_tv.getText().toString();
                String phone = phone_value_tv.getText().toString();

                // Checks run in a fixed order, and the first failure shows a toast and returns.
                // Name, ID and card must be non-empty. The ID must then be exactly 18 characters,
                // so a 15-character ID is rejected at that step. Finally the phone must be
                // non-empty and pass CheckUtil.isMobileNO.
                if (StringUtils.isEmpty(name)) {
                    MyUtils.showCenterToast(AuthenticationActivity.this, "请填入真实姓名!");
                    return;
                }
                if (StringUtils.isEmpty(idCard)) {
                    MyUtils.showCenterToast(AuthenticationActivity.this, "请输入身份证号!");
                    return;
                }
                if (StringUtils.isEmpty(bankCardNo)) {
                    MyUtils.showCenterToast(AuthenticationActivity.this, "请填入银行卡卡号!");
                    return;
                }
                if (idCard.length()!=18) {
                    MyUtils.showCenterToast(AuthenticationActivity.this, "请输入正确的身份证号!");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    MyUtils.showCenterToast(AuthenticationActivity.this, "请输入银行卡卡号预留手机号!");
                    return;
                } else {
                    if (!CheckUtil.isMobileNO(phone)) {
                        MyUtils.showCenterToast(AuthenticationActivity.this, "请输入正确的手机号!");
                        return;
                    }
                }
                // The loading dialog stays up until one of MyQuanContract's callbacks dismisses
                // it. Arguments are passed as fileid2, card number, fileid1, ID, phone, name.
                showDialog("加载中...");
                presenter.tocheckUser(AuthenticationActivity.this,fileid2,bankCardNo,fileid1,idCard,phone,name);
                break;
        }
    }


    /**
     * 点击空白位置 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // 如果window上view获取焦点 && view不为空
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused there is no window token to pass, so nothing is done.
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        if (currentFocus != null) {
            // 拿到InputMethodManager
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Ties fl_Layout's visibility to the keyboard. It is visible while the keyboard shows, so taps
     * land on it and reach onViewClicked, which hides the keyboard. It is gone again once the
     * keyboard hides. The height is only logged.
     */
    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘","键盘显示 高度" + height);
                fl_Layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘","键盘隐藏 高度" + height);
                fl_Layout.setVisibility(View.GONE);
            }
        });
    }
}
