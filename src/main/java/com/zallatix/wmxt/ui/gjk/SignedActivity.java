/*
 * Runs the screen that renews an authorized payment agreement by SMS code. Identity details come
 * in as intent extras and are shown as read-only text, and a protocol popup opens 200 ms after
 * creation. Tapping the code button calls toAgentSign with the phone number and starts a 60-second
 * countdown; the reply stores orderNo. Confirming a 6-digit code is allowed only once orderNo is
 * set. A confirmed agreement leads to a payment pre-check, which either finishes the screen with
 * PersonBackEvent or offers to set a payment password.
 */
package com.zallatix.wmxt.ui.gjk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerSignedComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.SignedModule;
import com.zallatix.wmxt.business.mvp.contract.SignedContract;
import com.zallatix.wmxt.business.mvp.present.SignedPresenter;
import com.zallatix.wmxt.event.PersonBackEvent;
import com.zallatix.wmxt.model.AgentSendMessageBena;
import com.zallatix.wmxt.model.ToAgentSignBean;
import com.zallatix.wmxt.model.ToAgentconfirmBean;
import com.zallatix.wmxt.ui.user.SetPayPsdActivity;
import com.zallatix.wmxt.utils.CheckUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.ProtocalNewDialog;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 授权支付续约
 */
public class SignedActivity extends BaseActivity {
    @BindView(R.id.name_value_tv)
    TextView name_value_tv;
    @BindView(R.id.credential_value_tv)
    TextView credential_value_tv;
    @BindView(R.id.accountnumber_value_tv)
    TextView accountnumber_value_tv;
    @BindView(R.id.phonenum_value_tv)
    TextView phonenum_value_tv;
    @BindView(R.id.verycode_value_tv)
    EditText verycode_value_tv;
    @BindView(R.id.veryfycode_tv1)
    TextView veryfycode_tv1;
    @BindView(R.id.verifycode_layout)
    LinearLayout verifycode_layout;

    @Inject
    SignedPresenter presenter;
    /**
     * phone, realName, idCard and photoUrl3 come from the intent in intiData and are not changed
     * afterwards.
     */
    private String phone;
    private String realName;
    private String idCard;
    private String photoUrl3;
    /**
     * Starts empty and is set only by upAgentSignSuccess. An empty value blocks confirmation.
     */
    private String orderNo="";
    /**
     * Held so that onDestroy can cancel the countdown that is running.
     */
    private CountDownThread countDownThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_signed);
        ButterKnife.bind(this);
        init();
        initView();
        intiData();
        initDialog();
        onKeyBoardListener();
    }
    /**
     * Declared below onCreate, but ButterKnife.bind in onCreate still fills it, because binding
     * covers all annotated fields.
     */
    @BindView(R.id.fl_Layout)
    FrameLayout fl_Layout;
    private void onKeyBoardListener(){
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘","键盘显示 高度"+height);

                fl_Layout.setVisibility(View.VISIBLE);

            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘","键盘隐藏 高度"+height);
                fl_Layout.setVisibility(View.GONE);

            }
        });
    }
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Message 100 is sent only by initDialog. It shows the protocol popup centered on the decor
     * view. Cancelling the popup closes the loading dialog and finishes the activity.
     */
    public Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==100){
                new  ProtocalNewDialog(SignedActivity.this,2, getResources().getString(R.string.nong_protocal2), new ProtocalNewDialog.CommonDialogClickListener()
                        {
                            @Override
                            public void OnCommonDialogClickCancel() {
                                dismissDialog();
                                finish();
                            }

                            @Override
                            public void OnCommonDialogClickOk() {

                            }
                        }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    };
    private void initDialog() {
        // The popup is posted with a 200 ms delay instead of being shown inside onCreate, so the
        // decor view it is anchored to has been set up first.
        mHandler.sendEmptyMessageDelayed(100, 200);
    }

    private void intiData() {
        phone = getIntent().getStringExtra("phone");
        realName = getIntent().getStringExtra("realName");
        idCard = getIntent().getStringExtra("idCard");
        photoUrl3 = getIntent().getStringExtra("photoUrl3");

        // If any of the four extras is empty, a toast appears, the value fields stay blank and the
        // screen stays open. sendCode can then still be refused by the phone checks.
        if ((StringUtils.isEmpty(phone) || StringUtils.isEmpty(realName) || StringUtils.isEmpty(idCard) || StringUtils.isEmpty(photoUrl3))) {
            MyUtils.showCenterToast(this, "请重新进入");
        } else {
            name_value_tv.setText(realName);
            credential_value_tv.setText(idCard);
            // The account number field shows the photoUrl3 extra.
            accountnumber_value_tv.setText(photoUrl3);
            phonenum_value_tv.setText(phone);
        }
    }

    private void initView() {
        setTopTitle("授权支付续约");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerSignedComponent.builder()
                .netComponent(netComponent)
                .signedModule(new SignedModule(new MyQuanContract()))
                .build()
                .inject(this);
    }

    @OnClick({R.id.veryfycode_tv1, R.id.button_ok,R.id.fl_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_Layout:
                hideSoftKeyboard(this);
                break;
            case R.id.veryfycode_tv1:
                // The phone number is the intent value and not user input, so these checks only
                // catch a bad extra. The code field is cleared before every new request.
                if (StringUtils.isEmpty(phone)) {
                    MyUtils.showCenterToast(this, "请输入手机号!");
                    return;
                } else if (!CheckUtil.isMobileNO(phone)) {
                    MyUtils.showCenterToast(this, "请输入正确的手机号!");
                    return;
                } else {
                    verycode_value_tv.setText("");
                    sendCode();
                }

                break;
            case R.id.button_ok:

                // Example: "12345" or "1234567" is rejected by the length check. "123456" passes,
                // but the request is sent only if an earlier toAgentSign reply has set orderNo.
                String verycode=verycode_value_tv.getText().toString().trim();
                if (StringUtils.isEmpty(verycode)){
                    MyUtils.showCenterToast(this,"请输入验证码！");
                    return;
                }else {
                    if (verycode.length()!=6){
                        MyUtils.showCenterToast(this,"请输入6位正确的验证码！");
                       return;
                    }
                }
                // orderNo is not passed to toAgentconfirm. It only serves as proof that a code
                // request succeeded.
                if (!StringUtils.isEmpty(orderNo)){
                    presenter.toAgentconfirm(this,verycode);
                }else {
                    MyUtils.showCenterToast(this,"请重新获取验证码！");
                }


                break;
        }
    }

    /**
     * A new 60-second timer is created each time. The timer disables the code button on its first
     * tick, so another request is possible only after onFinish turns the button back on.
     */
    private void sendCode() {
        countDownThread = new CountDownThread(60);
        showDialog("加载中...");
        presenter.toAgentSign(this, phone);
        // The countdown starts right away, whether or not the request later succeeds.
        countDownThread.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so that no tick or finish callback touches the views after the
        // activity is destroyed.
        if (countDownThread != null) {
            countDownThread.cancel();
        }
        super.onDestroy();
    }


    /**
     * Each callback closes the loading dialog first. Errors are shown as toasts with the server's
     * message.
     */
    private class MyQuanContract implements SignedContract.View {

        @Override
        public void upAgentSendMessageSuccess(AgentSendMessageBena bean) {
            dismissDialog();
        }
        @Override
        public void upAgentSignSuccess(ToAgentSignBean bean) {
            dismissDialog();
            // A null reply leaves orderNo unchanged, so confirmation stays blocked if no earlier
            // reply set it.
            if (bean==null){
                return;
            }
            orderNo = bean.getOrderNo();
        }

        @Override
        public void getAgentSendErrcode(String msg) {
            dismissDialog();
            MyUtils.showCenterToast(SignedActivity.this,msg);
        }

        @Override
        public void toAgentconfirmSuccess(ToAgentconfirmBean bean) {
            dismissDialog();
            if (bean==null){return;}
            // This dialog's cancel callback is the one that starts the pre-check, here with 1 and
            // an amount of zero. Its ok callback does nothing.
            new CommonDialog(SignedActivity.this, "提示信息", "签约成功！", null, "确定",false, new CommonDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {
                    presenter.topayPreCheck(SignedActivity.this,1,new BigDecimal("0"));
                }

                @Override
                public void OnCommonDialogClickOk() {

                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            MyUtils.showCenterToast(SignedActivity.this, msg);
        }

        @Override
        public void uppayPreCheckSuccess() {
            dismissDialog();
            EventBus.getDefault().post(new PersonBackEvent(true));
            finish();
        }

        @Override
        public void upPayNooff() {
            dismissDialog();
            // The cancel callback opens SetPayPsdActivity, posts PersonBackEvent and closes this
            // screen. The ok callback does nothing.
            new CommonDialog(SignedActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {
                    startActivity(new Intent(SignedActivity.this, SetPayPsdActivity.class));
                    EventBus.getDefault().post(new PersonBackEvent(true));
                    finish();
                }

                @Override
                public void OnCommonDialogClickOk() {

                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

    }


    /**
     * 增加定时器
     */
    class CountDownThread extends CountDownTimer {
        /**
         * Counts down once per tick, independent of millisUntilFinished. The two-argument
         * constructor leaves it at 0.
         */
        private int startSeconds;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public CountDownThread(int startSeconds) {
            // Example: 60 seconds gives 60000 ms with ticks 1000 ms apart. The first tick comes at
            // start and shows "60 秒", and each later tick shows one less.
            super(startSeconds * 1000, 1000);
            this.startSeconds = startSeconds;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays disabled while the count shows, so it cannot trigger another
            // sendCode mid-countdown.
            veryfycode_tv1.setText(startSeconds+" 秒");
            veryfycode_tv1.setEnabled(false);
            startSeconds--;

        }

        @Override
        public void onFinish() {
            // Restores the button label and enables the button so a new code can be requested.
            veryfycode_tv1.setText("发送验证码");
            veryfycode_tv1.setEnabled(true);
        }
    }
}
