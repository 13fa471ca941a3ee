/*
 * Collects the last account-opening details (ID validity start and end dates, a sex choice and the
 * phone number passed in by the caller), requests an SMS code and submits the form through the
 * injected presenter. onCreate binds the views, injects the presenter with an inner callback
 * object, reads the intent extras, then builds the date and sex pickers, while onViewClicked
 * handles every bound click. One date picker serves both date fields, and the times field tells
 * its callback which field to fill. The SMS request stores a log value in msgVerLog that the
 * submit branch requires, so a code must be requested before submitting. On success a dialog leads
 * on to SignedActivity with the same four extras.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerOpenAccountComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.OpenAccountModule;
import com.zallatix.wmxt.business.mvp.contract.OpenAccountContract;
import com.zallatix.wmxt.business.mvp.present.OpenAccountPresenter;
import com.zallatix.wmxt.event.PersonBackEvent;
import com.zallatix.wmxt.model.ToOpenAccountBean;
import com.zallatix.wmxt.model.ToSendMessageBean;
import com.zallatix.wmxt.ui.gjk.SignedActivity;
import com.zallatix.wmxt.utils.CheckUtil;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OpenAccountActivity extends BaseActivity {

    /**
     * Filled by the component's inject call in init(); it is null before init runs, so init must
     * come before any presenter call.
     */
    @Inject
    OpenAccountPresenter presenter;
    /**
     * The view fields are package-private so that OpenAccountActivity_ViewBinding can assign them
     * during ButterKnife.bind and set them back to null on unbind.
     */
    RelativeLayout credential_start_value_layout;
    TextView credential_start_value_tv;
    RelativeLayout credential_end_value_layout;
    TextView credential_end_value_tv;
    TextView accountnumber_value_tv;
    EditText phonenum;
    TextView veryfycode_tv1;
    EditText verycode_value_tv;
    FrameLayout fl_Layout;
    /**
     * 0 means the shared date picker was opened for the start date and 1 means the end date;
     * onViewClicked sets it just before showing the picker.
     */
    private int times = 0;
    /**
     * Empty until upSendMessageSuccess stores the send result; the submit branch refuses while it
     * is empty and passes it as the last argument to toOpenAccount.
     */
    private String msgVerLog = "";
    private TimePickerView pvCustomTime;
    private OptionsPickerView pvSex;
    /**
     * Values from the launching intent, forwarded unchanged to SignedActivity after success; only
     * phone is shown on screen.
     */
    private String  phone,realName,idCard,photoUrl3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_openaccount);
        // Binding must come first because intiData writes phonenum and the keyboard listener
        // toggles fl_Layout; init then injects the presenter before any click can reach it.
        ButterKnife.bind(this);
        init();
        initView();
        intiData();
        onKeyBoardListener();//监听键盘
        initCustomTimePicker();//初始化时间选择器
        initSexPicker();//初始化性别选择器
    }

    /**
     * 初始化时间选择器
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December: the selectable range
        // runs from 23 January 1900 to 20 December 2080.
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2080, 11, 20);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The formatted text is parsed below with the yyyy-MM-dd pattern, and the same
                // text later has its dashes stripped before submission.
                String formatDate = DateTimeUtil.getFormatDate(date);
                // Start-date branch: if an end date is already set, a start equal to or later than
                // it is rejected with a toast and the field keeps its old value. For example, with
                // an end of 2030-01-01, picking 2030-01-01 gives equal millis and is rejected.
                // With no end date, any pick is accepted.
                if (times == 0) {
                    if (!StringUtils.isEmpty(credential_end_value_tv.getText().toString())) {
                        Long startTime = getTime(formatDate, "yyyy-MM-dd");
                        Long endTime = getTime(credential_end_value_tv.getText().toString(), "yyyy-MM-dd");
                        if (startTime >= endTime) {
                            MyUtils.showCenterToast(OpenAccountActivity.this, "开始时间不能大于结束时间");

                            return;
                        }
                        credential_start_value_tv.setText(formatDate);
                    } else {
                        credential_start_value_tv.setText(formatDate);
                    }

                } else {
                    // End-date branch mirrors the start branch: the end must be strictly after an
                    // existing start, or the field is left unchanged.
                    if (!StringUtils.isEmpty(credential_start_value_tv.getText().toString())) {
                        Long startTime = getTime(credential_start_value_tv.getText().toString(), "yyyy-MM-dd");
                        Long endTime = getTime(formatDate, "yyyy-MM-dd");
                        if (endTime <= startTime) {
                            MyUtils.showCenterToast(OpenAccountActivity.this, "结束时间不能小于开始时间");
                            return;
                        }
                        credential_end_value_tv.setText(formatDate);
                    } else {
                        credential_end_value_tv.setText(formatDate);
                    }
                }
            }
        })
                .setDate(selectedDate)//系统时间
                .setRangDate(startDate, endDate)//起始终止时间
                .setLayoutRes(R.layout.layout_time_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheels' current date to onTimeSelect;
                                // only then is the picker dismissed.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }
//获取页面传值
    private void intiData() {
        // If phone is missing, the toast is shown and phonenum stays empty; the other extras are
        // read regardless and may be null when forwarded.
        phone = getIntent().getStringExtra("phone");
        realName=getIntent().getStringExtra("realName");
        idCard=getIntent().getStringExtra("idCard");
        photoUrl3= getIntent().getStringExtra("photoUrl3");
        if (StringUtils.isEmpty(phone)){
            MyUtils.showCenterToast(this, "请重新进入");
            return;
        }
        phonenum.setText(phone);
    }

    private void initView() {
        setTopTitle("申请信息确认");
        // Back finishes this screen and posts PersonBackEvent(true) on the default EventBus for
        // any subscriber.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBus.getDefault().post(new PersonBackEvent(true));
            }
        });

    }

    /**
     * Receives the presenter's results; every callback first closes the loading dialog opened by
     * sendCode or the submit branch.
     */
    private class MyQuanContract implements OpenAccountContract.View {
        @Override
        public void upSendMessageSuccess(ToSendMessageBean toSendMessageBean) {
            dismissDialog();
            if(toSendMessageBean==null){
                return;
            }
            msgVerLog= toSendMessageBean.getMsgVerLog();
        }

        @Override
        public void upOpenAccountSuccess(ToOpenAccountBean toOpenAccountBean) {
            dismissDialog();
            if(toOpenAccountBean==null){
                return;
            }
            // Navigation to SignedActivity happens in OnCommonDialogClickCancel, while
            // OnCommonDialogClickOk does nothing.
            CommonDialog commonDialog = new CommonDialog(OpenAccountActivity.this, "提示信息","开户请求已提交成功", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {
                    Intent intent = new Intent(OpenAccountActivity.this, SignedActivity.class);
                    intent.putExtra("realName", realName);
                    intent.putExtra("idCard", idCard);
                    intent.putExtra("photoUrl3", photoUrl3);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    // Finishing here means going back from SignedActivity does not return to this
                    // form.
                    finish();
                }

                @Override
                public void OnCommonDialogClickOk() {

                }
            });
            commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);

        }
        @Override
        public void getOpenAccountErrcode(String errmsg) {
            dismissDialog();
            MyUtils.showCenterToast(OpenAccountActivity.this,errmsg);
        }
        /**
         * A failure only closes the dialog; no message is shown, unlike getOpenAccountErrcode.
         */
        @Override
        public void getFailure(String errmsg) {
            dismissDialog();
        }
    }

    private void init() {
        // The application's NetComponent is the parent dependency; the MyQuanContract passed to
        // the module is the view the presenter reports to.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerOpenAccountComponent.builder()
                .netComponent(netComponent)
                .openAccountModule(new OpenAccountModule(new MyQuanContract())).build().inject(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.credential_start_value_layout:
                if (pvCustomTime != null) {
                    // times is set before show so that the shared callback writes into the start
                    // field.
                    times = 0;
                    pvCustomTime.show();
                }
                break;
            case R.id.credential_end_value_layout:
                if (pvCustomTime != null) {
                    times = 1;
                    pvCustomTime.show();
                }
                break;
            case R.id.accountnumber_value_tv:
                if (pvSex != null) {
                    pvSex.show();
                }
                break;
            // The overlay is visible only while the keyboard is up (see onKeyBoardListener), so
            // tapping it dismisses the keyboard.
            case R.id.fl_Layout:
                hideSoftKeyboard(this);
                break;
            case R.id.veryfycode_tv1:

                String phoneNum = phonenum.getText().toString();
                String startTime = credential_start_value_tv.getText().toString();
                String endTime = credential_end_value_tv.getText().toString();
                String ac = accountnumber_value_tv.getText().toString();
                // The checks run in order and stop at the first failure, so only one toast
                // appears. Dates and sex are required before a code can be requested, even though
                // only the phone number is sent.
                if(StringUtils.isEmpty(startTime)){
                    MyUtils.showCenterToast(this,"请输入证件开始时间!");
                    return;
                }
                if(StringUtils.isEmpty(endTime)){
                    MyUtils.showCenterToast(this,"请输入证件结时间!");
                    return;
                }
                if(StringUtils.isEmpty(ac)){
                    MyUtils.showCenterToast(this,"请输入性别!");
                    return;
                }
                if(StringUtils.isEmpty(phoneNum)){
                    MyUtils.showCenterToast(this,"请输入手机号!");
                    return;
                }
                if (!CheckUtil.isMobileNO(phoneNum)) {
                    MyUtils.showCenterToast(this,"请输入正确的手机号!");
                    return;
                }
                // Clears any previously typed code before a new one is requested.
                verycode_value_tv.setText("");
                sendCode();
                break;
            case R.id.button_ok:
                String vericode = verycode_value_tv.getText().toString().trim();
                if(StringUtils.isEmpty(vericode)){
                    MyUtils.showCenterToast(this,"请输入验证码！");
                    return;
                }else if(vericode.length() !=6){
                    MyUtils.showCenterToast(this,"请输入6位正确的验证码！");
                    return;
                }
                if(StringUtils.isEmpty(msgVerLog)){
                    MyUtils.showCenterToast(this,"请重新获取验证码！");
                    return;
                }
                showDialog("加载中...");
                // Dates are sent with their dashes removed, so 2020-03-15 becomes 20200315; sex is
                // sent as its displayed text.
                presenter.toOpenAccount(this,credential_start_value_tv.getText().toString().replace("-",""),credential_end_value_tv.getText().toString().replace("-",""),
                        accountnumber_value_tv.getText().toString(),phonenum.getText().toString(),vericode,msgVerLog);
                break;
        }
    }


    /**
     * 初始化性别选择器
     */
    private void initSexPicker() {
        // Raw list whose index matches the picker's options1: 0 gives 男 and 1 gives 女.
        final List sexItems = getData();//性别
        // The null check keeps repeat calls from rebuilding the picker.
        if (pvSex == null) {
            pvSex = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String item = sexItems.get(options1).toString();
                    accountnumber_value_tv.setText(item);

                }
            })
                    .setSelectOptions(0)
                    .setOutSideCancelable(false)
                    .build();
            pvSex.setPicker(sexItems);
        }

    }



    /**
     * 性别数据源
     */
    private List getData() {
        List sexList = new ArrayList();
        sexList.add("男");
        sexList.add("女");
        return sexList;
    }

    /**
     * 从2018-07-19格式换成Long 为了比较
     */
    //字符串转换成时间戳
    private Long getTime(String time, String format) {
        // The text is parsed with a fixed Locale.CHINA in the device's default time zone; for
        // example, 2018-07-19 becomes that day's local midnight in epoch millis, which is compared
        // by the date callback.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();

    }

    /**
     * 关闭软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Acts only when some view holds focus; otherwise nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmount = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmount.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * 监听软键盘的显示或隐藏
     */
    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(OpenAccountActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                // Showing fl_Layout while the keyboard is up gives the user a tap target that
                // hides it.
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
     * 发送验证码
     */
    private void sendCode() {
        // A 60-second countdown starts right after the request is issued and runs regardless of
        // the request's outcome, which arrives later through MyQuanContract.
        CountDownThread countDownThread = new CountDownThread(60);
        showDialog("加载中...");
        presenter.toSendMessage(OpenAccountActivity.this, phonenum.getText().toString(),"1");
        countDownThread.start();

    }

    /**
     * 定义一个倒计时的内部类
     */
    class CountDownThread extends CountDownTimer {
        /**
         * The number of seconds displayed, decremented once per tick: the first tick shows 60 秒,
         * then 59, and so on.
         */
        private int startSeconds;

        public CountDownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Total length is seconds × 1000 ms with a 1000 ms interval, so 60 gives 60000 ms.
         */
        public CountDownThread(int seconds) {
            super(seconds * 1000, 1000);
            startSeconds = seconds;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            veryfycode_tv1.setText((startSeconds ) + " 秒");
            // The send button stays disabled during the countdown so no repeat request can be
            // made; onFinish re-enables it and restores its label.
            veryfycode_tv1.setEnabled(false);
            startSeconds--;

        }

        @Override
        public void onFinish() {
            veryfycode_tv1.setText("发送验证码");
            veryfycode_tv1.setEnabled(true);
        }

    }
}
