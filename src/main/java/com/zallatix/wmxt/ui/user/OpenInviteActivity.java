package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.EditTextWithDeleteButton;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;

import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开户邀请
 */

public class OpenInviteActivity extends BaseActivity {

    /**
     * These views are filled in by ButterKnife.bind in onCreate and stay null until that call, so
     * no code may touch them earlier.
     */
    @BindView(R.id.back_layout)
    public RelativeLayout back_layout;

    @BindView(R.id.invite_sure_tv)
    public TextView invite_sure_tv;

    @BindView(R.id.openbank_et)
    public EditTextWithDeleteButton openbank_et;

    @BindView(R.id.openaddress_et)
    public EditTextWithDeleteButton openaddress_et;

    @BindView(R.id.openywperson_et)
    public EditTextWithDeleteButton openywperson_et;

    @BindView(R.id.openzxmobile_et)
    public EditTextWithDeleteButton openzxmobile_et;

    @BindView(R.id.opentime_tv)
    public TextView opentime_tv;

    /**
     * Sent as openPoolId in the request body; null if the launching Intent carries no "ID" extra.
     */
    private String id;
    /**
     * Date shown in opentime_tv and sent as openingTime; the picker writes it as year-MM-dd with
     * zero-padded month and day.
     */
    private String selectTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_open_invite);
        // Must follow setContentLayout, because binding looks up the views inside the layout that
        // call just set.
        ButterKnife.bind(this);
        IshowTitle();
        // Seeding the date here means openingTime always has a value, which is why the confirm
        // path checks only the four text fields.
        selectTime = DateTimeUtil.getCurrDateStr();
        opentime_tv.setText(selectTime);
        id = getIntent().getStringExtra("ID");
    }

    /**
     * All three clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.back_layout, R.id.invite_sure_tv, R.id.opentime_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.opentime_tv:
                // A fresh Calendar is passed, so the dialog opens on the current date and the
                // picked day is compared against that same date.
                showDatePickerDialog(this, Calendar.getInstance());
                break;
            case R.id.invite_sure_tv:
                String openbank = openbank_et.getText().toString();
                String openaddress = openaddress_et.getText().toString();
                String openywperson = openywperson_et.getText().toString();
                String openzxmobile = openzxmobile_et.getText().toString();

                // The checks stop at the first empty field, so each tap shows at most one toast;
                // with the bank filled but the address empty, only the address prompt appears and
                // nothing is sent.
                if (StringUtils.isEmpty(openbank)) {
                    MyUtils.showCenterToast(this, "请输入开户行！");
                } else if (StringUtils.isEmpty(openaddress)) {
                    MyUtils.showCenterToast(this, "请输入预约开户地址！");
                } else if (StringUtils.isEmpty(openywperson)) {
                    MyUtils.showCenterToast(this, "请输入开户业务员！");
                } else if (StringUtils.isEmpty(openzxmobile)) {
                    MyUtils.showCenterToast(this, "请输入开户咨询热线！");
                } else {
                    // Keys must match the names the server expects; openingTime comes from
                    // selectTime, not from a text field.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("openPoolId",id);
                        object.put("openingBank", openbank);
                        object.put("openingTime", selectTime);
                        object.put("openingAddress", openaddress);
                        object.put("openingSalesmanOne", openywperson);
                        object.put("openingTel", openzxmobile);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSON text is sent as the raw request body with an application/json media
                    // type.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"),object.toString());

                    toDock(body);
                }
                break;
        }
    }

    private void toDock(RequestBody jsonObject){
        // The call path carries the id of GlobalVarible.creditUserInfo, which is dereferenced here
        // and so must be set before this screen submits; subscribeOn and observeOn move the
        // request off the main thread and bring the callbacks back onto it so they can build
        // dialogs.
        HttpClient.Builder.getYJOAServer().toDock(GlobalVarible.creditUserInfo.getId(), jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean bean) {
                        // The success dialog appears only when the server answers true; a false
                        // result leaves the screen open with no message.
                        if (bean){
                            CommonDialog dialog = new CommonDialog(OpenInviteActivity.this, "提示", "邀请成功！", null ,"确定", false, new CommonDialog.CommonDialogClickListener() {
                                @Override
                                public void OnCommonDialogClickOk() {

                                }

                                @Override
                                public void OnCommonDialogClickCancel() {
                                    // Dismissing through the dialog's cancel callback closes the
                                    // screen; the OK callback leaves it open.
                                    OpenInviteActivity.this.finish();
                                }
                            });
                            dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                        }
                    }

                    @Override
                    public void onNext(HttpResponse<Boolean> response) {
                        // super runs first so the base observer handles the response before the
                        // extra code check below.
                        super.onNext(response);
                        // Any code other than 200 shows the server's own message in the same
                        // dialog style, and cancelling that dialog also closes the screen.
                        if (response.getCode() != 200){
                            CommonDialog dialog = new CommonDialog(OpenInviteActivity.this, "提示", response.getMessage(), null ,"确定", false, new CommonDialog.CommonDialogClickListener() {
                                @Override
                                public void OnCommonDialogClickOk() {

                                }

                                @Override
                                public void OnCommonDialogClickCancel() {
                                    OpenInviteActivity.this.finish();
                                }
                            });
                            dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    }
                });

    }

    /**
     * Opens a holo-light date picker preset to the given calendar's date and writes an accepted
     * choice into both selectTime and opentime_tv.
     */
    private void showDatePickerDialog(Activity activity, final Calendar calendar) {
        new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The calendar holds the date from the moment of the click, so
                // DateTimeUtil.isLaterToday gets the picked day and that date as separate year,
                // month and day parts.
                if (DateTimeUtil.isLaterToday(year, month, day, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))){
                    //选择的时间晚于今天
                    String months, days;
                    // DatePicker months are zero-based; month 2 with day 5 becomes "03" and "05",
                    // so selectTime ends in "-03-05".
                    int newMonth = month + 1;
                    if (newMonth>=10){
                        months = newMonth+"";
                    }else {
                        months = "0"+newMonth;
                    }
                    if (day>=10){
                        days = day+"";
                    }else {
                        days = "0"+day;
                    }

                    selectTime = year+"-"+months+"-"+days;
                    opentime_tv.setText(selectTime);
                }else {
                    // On rejection, selectTime and the label keep their previous value.
                    MyUtils.showCenterToast(OpenInviteActivity.this, "选择日期不可早于今天！");
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
}
