/*
 * Screen for adding a patient. The user takes a photo, then fills in name, sex, birth date, ID
 * number, phone and an SMS code, and submits them to the presenter. A photo from CameraActivity
 * goes to presenter.toidscan; the inner MyGetDataHttps callback fills the form from the scan and
 * stores fileid1, which submission requires. Requesting a code starts FinishRefreshV, a 60-second
 * countdown that shares the isFinish flag with the click handler, rollbackVerifycodeBtn and
 * onDestroy. init() injects the presenter before any click can reach it, and a non-null binding
 * result closes the screen.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerAddPatientComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AddPatientModule;
import com.zallatix.wmxt.business.mvp.contract.AddPatientContract;
import com.zallatix.wmxt.business.mvp.present.AddPatientPresenter;
import com.zallatix.wmxt.model.ToBindingHealthCardBean;
import com.zallatix.wmxt.model.UpIdScanBean;
import com.zallatix.wmxt.ui.camera.CameraInterface;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.edit.SoftHideKeyBoardUtil;
import com.zallatix.wmxt.view.ChooseStringDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加就诊人
 */
public class AddPatientActivity extends BaseActivity {


    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.edittext_vericode)
    EditText edittext_vericode;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.fl_Layout)
    FrameLayout fl_Layout;
    @BindView(R.id.tv_getvericode)
    TextView tv_getvericode;
    /**
     * Last captured bitmap; it is shown in iv_photo and sent to the ID scan.
     */
    private Bitmap temp1;
    /**
     * File id returned by the ID scan. Submit refuses while it is empty, so a photo must have been
     * scanned with a file id before binding can start.
     */
    private String fileid1;

    /**
     * Request code for CameraActivity, matched again in onActivityResult.
     */
    public static final int GET_PIC_DATA_BACK = 101;
    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 1;
    /**
     * Built once in initCustomTimePicker; the tv_birth click shows it only when it is non-null.
     */
    private TimePickerView pvCustomTime;
    /**
     * True while no countdown runs. The code click sets it false. rollbackVerifycodeBtn or
     * onDestroy set it true again, which also stops the FinishRefreshV loop.
     */
    public boolean isFinish = true; //是否完成读秒
    /**
     * 1 for 男 and 2 for 女. If the sex text matches neither, it keeps its last value, which is -1
     * on the first submit.
     */
    private int sextype = -1;

    /**
     * Assigned through AddPatientActivity_MembersInjector when init() runs the component's inject.
     */
    @Inject
    AddPatientPresenter presenter;


    /**
     * init runs first so the presenter exists before any handler uses it. initCustomTimePicker
     * must run before a tv_birth click, or that click does nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_addpatient);
        // Binding must follow the layout call so the annotated views can be found by id.
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);

        init();
        initView();
        initData();
        initpresenter();
        initCustomTimePicker();
        onKeyBoardListener();
    }

    private void initpresenter() {
    }

    private void initData() {

    }

    /**
     * Builds a date-only picker that starts at today and is limited to the range from 1900-01-23
     * to 2080-12-20. Its custom layout supplies its own confirm and cancel buttons.
     */
    private void initCustomTimePicker() {
        /**
         * 注意：系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Same Calendar object as selectedDate, made final so the listener can read it. It holds
        // the moment the picker was built, not the moment of selection.
        final Calendar selectedDate2 = selectedDate;
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, so the lower bound is 1900-01-23.
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the upper bound is 2080-12-20.
        endDate.set(2080, 11, 20);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both dates pass through the same yyyy-MM-dd format and parse, so only the day
                // counts. With >=, picking the build day itself is rejected with a toast, while
                // the day before is accepted.
                Date currentDate = selectedDate2.getTime();
                String strStart = DateTimeUtil.getFormatDate(date, "yyyy-MM-dd");
                String strEnd = DateTimeUtil.getFormatDate(currentDate, "yyyy-MM-dd");
                Long startTime = DateTimeUtil.getTime(strStart, "yyyy-MM-dd");
                Long endTime = DateTimeUtil.getTime(strEnd, "yyyy-MM-dd");
                if (startTime >= endTime) {
                    MyUtils.showCenterToast(AddPatientActivity.this, "开始时间不能大于当前时间");
                } else {
                    // Only accepted dates reach tv_birth, and submit checks that field for text.
                    tv_birth.setText(strStart);
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_time_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect before the dialog closes. Cancel
                                // only dismisses, so tv_birth keeps its earlier value.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    private void initView() {
        setTopTitle("添加就诊人");
        // The back button closes the screen without saving anything.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the injection component from the application's NetComponent and an AddPatientModule
     * wrapping a new MyGetDataHttps. Presenter results therefore come back into that inner class.
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerAddPatientComponent.builder()
                .netComponent(netComponent)
                .addPatientModule(new AddPatientModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    /**
     * One handler serves six views and branches on the clicked id.
     */
    @OnClick({R.id.iv_photo, R.id.tv_sex, R.id.tv_birth, R.id.fl_Layout, R.id.tv_getvericode,R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // Below API 23 the camera permission is granted at install, so the camera opens at
                // once. Otherwise the answer arrives in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT < 23) {
                    takePhoto();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_CAMERA);//权限回调后回调onRequestPermissionsResult
                }
                break;
            case R.id.tv_sex:
                // The chosen text goes into tv_sex as it is. Submit later sets sextype only if
                // that text equals 男 or 女 exactly.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.sex_m));
                list.add(getString(R.string.sex_fm));
                new ChooseStringDialog(this, "请选择性别", list, new ChooseStringDialog.CommonDialogClickListener() {
                    @Override
                    public void OnItemClick(String no) {
                        tv_sex.setText(no);
                    }
                }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_birth:
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            // fl_Layout is visible only while the keyboard is shown (see onKeyBoardListener), so
            // tapping it hides the keyboard.
            case R.id.fl_Layout:
                hideSoftKeyboard(AddPatientActivity.this);
                break;
            case R.id.tv_getvericode:
                // A code is requested only when no countdown runs and a phone number is present.
                // isFinish is cleared before the countdown starts, so further taps fall to the
                // else branch until it resets.
                if (isFinish && !StringUtils.isEmpty(et_phone_number.getText().toString())) {
                    isFinish = false;

                    new FinishRefreshV().execute();
                    String phoneNum = et_phone_number.getText().toString();
                    showDialog("加载中...");
                    // The countdown runs whether or not this request succeeds, because getFailure
                    // only dismisses the dialog and shows the message.
                    presenter.getVerycode(this, phoneNum, 11);

                } else {
                    // This branch is reached while a countdown runs or when the phone is empty. It
                    // shows a toast only for the empty phone case.
                    if (TextUtils.isEmpty(et_phone_number.getText().toString())) {
                        MyUtils.showCenterToast(this, getString(R.string.register_tips));
                    }
                }
                break;
            case R.id.tv_determine:
                // Checks run in a fixed order and stop at the first missing item: scanned photo,
                // name, sex, birth date, ID number, phone, code.
                if (StringUtils.isEmpty(fileid1)) {
                    MyUtils.showCenterToast(this, "请添加就诊人照片");
                    return;
                }
                if (StringUtils.isEmpty(et_name.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(tv_sex.getText().toString())) {
                    MyUtils.showCenterToast(this, "请选择性别");
                    return;
                }
                if (StringUtils.isEmpty(tv_birth.getText().toString())) {
                    MyUtils.showCenterToast(this, "请选择出生日期");
                    return;
                }
                if (StringUtils.isEmpty(et_id_card.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入身份证证件号");
                    return;
                }
                if (StringUtils.isEmpty(et_phone_number.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入手机号码");
                    return;
                }
                if (StringUtils.isEmpty(edittext_vericode.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入验证码");
                    return;
                }

                // Example: tv_sex "女" sets sextype to 2, which is sent below as "2".
                if ((tv_sex.getText().toString()).equals("男")) {
                    sextype = 1;
                } else if ((tv_sex.getText().toString()).equals("女")) {
                    sextype = 2;
                }
                showDialog("加载中...");
                // Arguments go in the order birth date, ID number, the fixed "2", code, name, sex
                // type, phone. Keep this order in step with the presenter's parameters.
                presenter.toBindingHealthCard(this, tv_birth.getText().toString(), et_id_card.getText().toString(), "2",
                        edittext_vericode.getText().toString(), et_name.getText().toString(), sextype + "", et_phone_number.getText().toString());

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request code is handled; any other code is ignored.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_CAMERA:
                // An empty grantResults array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    MyUtils.showCenterToast(this, "请允许拍照权限！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 获取拍照图片
         */
        if (requestCode == GET_PIC_DATA_BACK) {
            // Does nothing unless data is present and carries hasResultBack set to true.
            // resultCode is not read, so the extra alone decides.
            if (requestCode == GET_PIC_DATA_BACK && data != null) {
                if (!data.getBooleanExtra("hasResultBack", false)) {
                    return;
                }
                // The bitmap comes from the CameraInterface singleton, not from the intent.
                // upidscan0Success then receives the scan result.
                temp1 = CameraInterface.getInstance().getTargetBitmap();
                iv_photo.setImageBitmap(temp1);//添加照片
                showDialog("加载中...");
                presenter.toidscan(this, temp1, 0);
            }
        }
    }

    /**
     * 打开照相
     */
    private void takePhoto() {
        // Opens CameraActivity in card mode. The result returns to onActivityResult under
        // GET_PIC_DATA_BACK.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.PIC_TYPE_EXTRA, CameraActivity.CARD_TYPE);//并带数据
        startActivityForResult(intent, GET_PIC_DATA_BACK);
    }

    /**
     * Shows fl_Layout while the keyboard is up and hides it when the keyboard goes down.
     */
    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(AddPatientActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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

    //隐藏软件编辑框
    public static void hideSoftKeyboard(Activity activity) {
        // Uses the focused view's window token. If no view has focus, nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // Lets a running FinishRefreshV loop see isFinish and stop at its next check, about one
        // second later at most.
        isFinish = true;
        super.onDestroy();
    }

    /**
     * Called on the main thread from onPostExecute. It re-enables code requests and restores the
     * button label.
     */
    private void rollbackVerifycodeBtn() {
        isFinish = true;
        tv_getvericode.setText(getString(R.string.huoqu_verycode_text));
    }

    /**
     * The presenter's view callbacks. Each one first dismisses the loading dialog opened before
     * the matching presenter call.
     */
    private class MyGetDataHttps implements AddPatientContract.View {

        /**
         * A null bean only closes the dialog. Only non-empty scan fields overwrite the form, so
         * blank results keep what the user typed. fileid1 is set only when a file id comes back.
         */
        @Override
        public void upidscan0Success(UpIdScanBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            if (!StringUtils.isEmpty(bean.getName())) {
                et_name.setText(bean.getName());
            }
            if (!StringUtils.isEmpty(bean.getSex())) {
                tv_sex.setText(bean.getSex());
            }
            if (!StringUtils.isEmpty(bean.getIdnumber())) {
                et_id_card.setText(bean.getIdnumber());
            }
            if (!StringUtils.isEmpty(bean.getFileid())) {
                fileid1 = bean.getFileid();
            }
        }

        @Override
        public void getVerycodeSuccess() {
            dismissDialog();
        }

        @Override
        public void getBindingHealthCardSuccess(ToBindingHealthCardBean bean) {
            // A null result leaves the screen open with no message; any other result closes it.
            dismissDialog();
            if (bean == null) {
                return;
            }
            finish();
        }

        @Override
        public void getFailure(String message) {
            // Shows the presenter's message. It does not reset the code countdown or isFinish.
            dismissDialog();
            MyUtils.showCenterToast(AddPatientActivity.this, message);
        }

    }

    /**
     * Counts down in the background while isFinish stays false, and updates the code button once
     * per second.
     */
    private class FinishRefreshV extends AsyncTask<String, String, String> {
        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Runs on the main thread. progress[0] is the number of seconds left.
            tv_getvericode.setText(progress[0] + "s重新发送");
        }

        @Override
        protected String doInBackground(String... voids) {

            // Starts at 60. Each pass sleeps one second, decrements and publishes, so the label
            // shows 59 down to 1; at i == 1 the loop exits after about 59 seconds. It exits early
            // when isFinish turns true or when sleep throws.
            int i = Integer.parseInt("60");
            while (true) {
                try {
                    if (i > 1) {
                        if (!isFinish) {
                            Thread.sleep(1000);
                            --i;
                            publishProgress(i + "");
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        /**
         * Runs on the main thread after the loop ends for any reason, so the button is always
         * restored.
         */
        protected void onPostExecute(String result) {
            rollbackVerifycodeBtn();
        }
    }
}
