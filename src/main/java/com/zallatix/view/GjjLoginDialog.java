/*
 * Shows a login form for an account and a password, and passes the outcome to the caller as a
 * GjjResult through GjjDialogListener; the dialog itself sends no request. Status 1 carries the
 * trimmed account and password, and is sent only after both are found non-empty. Tapping back
 * dismisses the dialog and reports status 0 with null values. The views are looked up in onCreate,
 * so they exist only once the dialog is first shown.
 */
package com.zallatix.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zallatix.R;

import org.sytalor.ui.ViewInject;
import org.sytalor.utils.StringUtils;

public class GjjLoginDialog extends Dialog {

    private ImageView iv_back;
    private EditText et_account;
    private EditText et_password;
    private Button bt_gjj_login;
    private GjjDialogListener gjjDialogListener;
    private ProgressDialog progressDialog;
    private String account;
    private String password;

    public interface GjjDialogListener {
        public void Result(GjjResult gjjResult);
    }

    /**
     * The layout is set here, before onCreate runs, so findViewById in initView finds the form's
     * views.
     */
    public GjjLoginDialog(@NonNull Context context, int themeResId, GjjDialogListener gjjDialogListener) {
        super(context, themeResId);
        this.gjjDialogListener = gjjDialogListener;
        // The form's layout; a caller may set its own view of it before show().
        setContentView(R.layout.dialog_gjj_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDate();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener gets status 0 after closing has
                // begun.
                dismiss();
                dismissResult(0, null, null);
            }
        });
        bt_gjj_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so a field holding only spaces counts as empty in login.
                account = et_account.getText().toString().trim();
                password = et_password.getText().toString().trim();
                login(account, password);
            }
        });
    }

    //登录
    private void login(String account1, String password) {

        // When a field is empty, a toast is shown and the listener is not called, so the dialog
        // stays open for another try.
        if (StringUtils.isEmpty(account1)) {
            ViewInject.toast("请输入公积金账号！");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ViewInject.toast("请输入密码！");
            return;
        }
        requstLogin(account1, password);

    }

    //获取验证码
    private void getVeryCode(String account) {
        if (gjjDialogListener != null) {
            gjjDialogListener.Result(new GjjResult(2, account, ""));
        }
    }

    //请求登录
    private void requstLogin(String account, String password) {

        // With a null listener, a login tap does nothing beyond the empty-field checks.
        if (gjjDialogListener != null) {
            gjjDialogListener.Result(new GjjResult(1, account, password));
        }
    }


    //登录进度条
    private void showProgress() {
        // Created on first use and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing() == false) {
                try {
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The content is set after show(); if show() throws, the exception is only printed
                // and the content is still set.
                progressDialog.setContentView(R.layout.loadingtemp);
            }
        }
    }

    private void dismissResult(int result, String phone1, String code) {
        if (gjjDialogListener != null) {
            gjjDialogListener.Result(new GjjResult(result, phone1, code));
        }
    }

    /**
     * Inner, non-static class. getAccount and getPassword return the values passed to the
     * constructor.
     */
    public class GjjResult {
        /**
         * Codes used in this class: 0 for back, 1 for login, 2 for a code request.
         */
        private int resultStatu;
        private String phone;
        private String verifcode;

        public int getResultStatu() {
            return resultStatu;
        }

        public String getAccount() {
            return phone;
        }

        public String getPassword() {
            return verifcode;
        }

        /**
         * Arguments are the status, the account, and then the password or code, in that order.
         */
        public GjjResult(int result, String phone, String verifcode) {
            this.resultStatu = result;
            this.phone = phone;
            this.verifcode = verifcode;
        }
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.back_iv);
        et_account = (EditText) findViewById(R.id.et_account);
        et_password = (EditText) findViewById(R.id.et_password);
        bt_gjj_login = (Button) findViewById(R.id.bt_gjj_login);
    }

    private void initDate() {

    }

}
