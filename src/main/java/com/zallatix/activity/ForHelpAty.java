/*
 * Lets a user write a help request and either release it as new or update an existing one, chosen
 * by the "type" extra. initWidget relies on type and the update fields that initData fills from
 * the launching intent, so initData must run first. On submit, the form fields are checked, a
 * deadline is built from the wheel indices, and everything is packed into a RequestForHelpRelease
 * for UserService; replies arrive as message codes in mCallBack. Drafts are saved to ACache under
 * "help_*" keys in onPause and restored by initLastData only for the same scene id. Pictures live
 * in the static thisSelectBitmap list, which is copied into Bimp.tempSelectBitmap for the album
 * screen.
 */
package com.zallatix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.activity.photoselect.Bimp;
import com.zallatix.activity.photoselect.GridAdapter;
import com.zallatix.activity.photoselect.ImageItem;
import com.zallatix.activity.photoselect.PhotoAlbumAty;
import com.zallatix.bean.RequestForHelpRelease;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.ACache;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * @desc   发布任务  &  修改任务
 */

public class ForHelpAty extends NRBBaseAty {

    /**
     * Address text, filled from the GPS fix, the draft cache, the update extras or the map screen;
     * submit sends its text as useraddress.
     */
    @BindView(id = R.id.et_address, click = false)
    public TextView et_address;
    /**
     * Name field; initWidget fills it from GlobalVarible.UserInfo after any draft restore.
     */
    @BindView(id = R.id.et_name, click = false)
    public EditText et_name;
    @BindView(id = R.id.et_phone, click = false)
    public EditText et_phone;
    /**
     * Reward text. The watcher added by setEditTextInputtype(7, 2) allows at most 7 integer digits
     * and 2 decimals. It is padded to two decimals when a press lands outside it or Done is
     * pressed.
     */
    @BindView(id = R.id.et_pay, click = true)
    public TextView et_pay;
    /*deadline time*/
    @BindView(id = R.id.et_time, click = true)
    public EditText et_time;
    /**
     * Request text; submit rejects it when empty or longer than 500 characters.
     */
    @BindView(id = R.id.et_taskdetail, click = false)
    public EditText et_taskdetail;

	/*地图*/
    @BindView(id = R.id.rl_address,click = true)
    public RelativeLayout rl_address;

    /**
     * Only "0" takes the release branches in initData and initWidget; any other value follows the
     * update branches, while submit checks for "1" specifically.
     */
    private String type = "";// 0：发布,1:修改

    /**
     * Comes from the intent in both modes and is sent with the request. It is also stored as
     * help_sceneid, so a cached draft is restored only for the same scene.
     */
    private String sceneid = "";// 地点id
    private String description = "";//地点的描叙
    /**
     * Id of the request being edited, passed to updateHelpRelease and forHelpUploadImg; it stays
     * "" in release mode.
     */
    private String updateId = "";
    /**
     * Both update coordinates are kept as strings and parsed to doubles in the update branch of
     * initWidget.
     */
    private String updateLontitude = "";
    private String updateLatitude = "";
    private String updateUserName = "";
    private String updateAddress = "";
    private String updateReward = "";
    private String updateDeadline = "";
    private String updateRemark = "";
    /**
     * Comma-separated id list that parallels updatePicUrls. A kept URL is mapped back to the id at
     * the same index, so both lists must have the same order and length.
     */
    private String updatePicIds = "";
    private String updatePicUrls = "";
    /**
     * Split from updatePicIds and updatePicUrls in initData; they stay null in release mode.
     */
    private String[] updatePicIdArray;
    private String[] updatePicUrlArray;

    // 图片选取
    @BindView(id = R.id.noScrollgridview, click = false)
    private GridView noScrollgridview;
    /**
     * Each item holds either an image URL (a picture already attached in update mode) or a Bitmap
     * (camera, album or restored draft). Being static, the list outlives the activity until
     * onDestroy or a successful release clears it.
     */
    public static ArrayList<ImageItem> thisSelectBitmap = new ArrayList<ImageItem>();
    /**
     * Draws thisSelectBitmap in the picture grid; it is redrawn on resume, after a camera shot,
     * after a removal and from refreshphoto.
     */
    private GridAdapter adapter;
    /**
     * Picture-source popup, built once in initPhotoSelect and shown on every grid tap.
     */
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    public final int TAKE_PICTURE = 0x000001;
	/*用户选择的值*/
	public double longitude;
	/**
	 * The coordinates sent with the request; they are narrowed to float in the bean.
	 */
	public double latitude;
    /**
     * Last address returned by the map screen.
     */
    public String address = "";
    /**
     * The first time and reward texts shown by initWidget; backEvent treats a field that still
     * equals them as untouched.
     */
    public String defaultTime;
    public String defaultPay;
	/*btn submit*/
    @BindView(id = R.id.submit_btn, click = true)
	private Button submit_btn;
    /**
     * Reward choices "10" to "500" in steps of 10, filled by initList.
     */
    private List<String> list = new ArrayList<>();
	/*发布任务*/
    private UserService service = null;

    /**
     * Reward under the pay wheel. onSelected updates it, and OK or a wheel click copies it into
     * et_pay.
     */
    private String currentPoiItem = "0";

    @BindView(id = R.id.ll_pay_select, click = true)
    public RelativeLayout ll_pay_select;

    @BindView(id = R.id.ll_time_select, click = true)
    public RelativeLayout ll_time_select;

    @BindView(id = R.id.tv_ok, click = true)
    public TextView tv_ok;
    @BindView(id = R.id.tv_cancel, click = true)
    public TextView tv_cancel;
    @BindView(id = R.id.wv_pay_select, click = true)
    public WheelView wv_pay_select;

    @BindView(id = R.id.tv_time_ok, click = true)
    public TextView tv_time_ok;
    @BindView(id = R.id.tv_time_cancel, click = true)
    public TextView tv_time_cancel;
    @BindView(id = R.id.wv_date_select, click = true)
    public WheelView wv_date_select;
    @BindView(id = R.id.ll_time, click = false)
    public LinearLayout ll_time;

    @BindView(id = R.id.wv_hour_select, click = true)
    public WheelView wv_hour_select;
    @BindView(id = R.id.wv_minute_select, click = true)
    public WheelView wv_minute_select;

    /**
     * Labels for the three time wheels. A wheel's position minus its offset of 2 gives the index
     * into these lists.
     */
    private List<String> dateList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();

    /**
     * Labels of the current wheel choices; tv_time_ok joins them into the text shown in et_time.
     */
    private String currentDate = "0";
    private String currentHour = "0";
    private String currentMinute = "0";

    /**
     * Indices behind the deadline built at submit: days after today, hour of day, and minute
     * divided by 10. They are also saved to and restored from the draft cache.
     */
    private int currentDateIndex = 0;
    private int currentHourIndex = 0;
    private int currentMinuteIndex = 0;

    /**
     * Set when the time picker is opened. In update mode it decides whether submit keeps
     * updateDeadline or rebuilds the deadline from the indices.
     */
    private boolean hasOpenTimeDialog = false;
    /**
     * Formatted current date, taken when the activity object is constructed; it is the starting
     * date of dateList.
     */
    private String today = DateTimeUtil.getFormatDate(DateTimeUtil.getCurrDate());

    // title
    @BindView(id = R.id.title_left, click = true)
    public LinearLayout title_left;
    @BindView(id = R.id.title_linerlayout, click = true)
    public LinearLayout title_linerlayout;
    @BindView(id = R.id.title_name, click = false)
    public TextView title_name;

    /**
     * Screen settings are given before super.onCreate is called; the UserService used by submit is
     * created afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_forhelp);
        setTitileResId(R.layout.view_title_forhelp);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setIsSwip(false);
        super.onCreate(savedInstanceState);
        service = new UserService();
    }

    /**
     * Release mode shows the scene description as a hint, takes the last GPS fix, and restores a
     * matching draft. Update mode fills the form from the extras and turns each existing picture
     * URL into a list item. Both modes then apply the user's name and phone and any default time
     * and reward, and set up the picture grid, wheel data, wheels and reward watcher.
     */
    @Override
    public void initWidget() {
        super.initWidget();

        if ("0".equals(type)) {// 发布
            if (!(StringUtils.isEmpty(description))){
                et_taskdetail.setHint(description);
            }
            // With no fix yet, the coordinates stay 0 and the address stays blank until a draft or
            // the map screen supplies them.
            AMapLocation currentLoctionMsg = GPSService.getInstance().getCurrentLoctionMsg();
            if (currentLoctionMsg != null) {
                longitude = currentLoctionMsg.getLongitude();
                latitude = currentLoctionMsg.getLatitude();
                et_address.setText(currentLoctionMsg.getAddress());
            }
            // 恢复上次编辑的内容
            initLastData();
            title_name.setText("发布求助");
        } else {// 修改
            et_taskdetail.setText(updateRemark);
            // Moves the cursor to the end of the prefilled request text.
            Editable etext = et_taskdetail.getText();
            et_taskdetail.setSelection(etext.length());
            longitude = Double.parseDouble(updateLontitude);
            latitude = Double.parseDouble(updateLatitude);
            et_address.setText(updateAddress);
            et_pay.setText(updateReward);
            // Only a value with three ':'-separated parts is shown, with its last three characters
            // dropped, so one ending in "18:30:00" shows "18:30".
            if (!StringUtils.isEmpty(updateDeadline) && (updateDeadline.split(":").length == 3)) {// yyyy-MM-dd HH:mm:ss
                et_time.setText(updateDeadline.substring(0, updateDeadline.length() - 3));
            }
            title_name.setText("修改求助");
            if (!"".equals(updatePicUrls)){
                // Each URL becomes a finished item that holds only the URL; submit later matches
                // it back to its id.
                String[] urls = updatePicUrls.split(",");
                for (int i = 0; i < urls.length; i++) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.isFinish = true;
                    imageItem.setImageUrl(urls[i]);
                    thisSelectBitmap.add(imageItem);
                }
            }
        }
        // This runs after initLastData, so these values replace any cached name and phone.
        et_name.setText(GlobalVarible.UserInfo.nickname);
        et_phone.setText(GlobalVarible.UserInfo.regphone);
        // updateDeadline is "" in release mode, so this branch always runs there. The text holds
        // the current hour and minute, and the same string is stored in defaultTime so backEvent
        // can compare with it exactly.
        if (TextUtils.isEmpty(updateDeadline)) {
            int[] hourAndMinute = DateTimeUtil.getHourAndMinute();
            et_time.setText("今天\b"+hourAndMinute[0]+"点"+hourAndMinute[1]+"分");
            defaultTime = "今天\b"+hourAndMinute[0]+"点"+hourAndMinute[1]+"分";
        }
        // Same pattern for the reward: "10.00" is shown and remembered as defaultPay.
        if (TextUtils.isEmpty(updateReward)) {
            et_pay.setText("10.00");
            defaultPay = "10.00";
        }

        //图片选择
        initPhotoSelect(ForHelpAty.this);
        // 支付-赏豆
        initList();
        // 日期
        initDateList();
        // 小时
        initHourList();
        // 分钟
        initMinuteList();
        // 滚动圆盘
        initWheelView();
        // 输入框设置
        setEditTextInputtype(7, 2);
    }


    /**
     * Restores the draft only when the cached scene id equals this scene's id; a different cached
     * id wipes the draft, and no cached id does nothing. Each field is restored only when its
     * cached value is non-empty.
     */
    private void initLastData() {

        String cacheSceneid = ACache.get(ForHelpAty.this).getAsString(
                "help_sceneid");
        if (!StringUtils.isEmpty(cacheSceneid)) {

            if (cacheSceneid.equals(sceneid)) {
                String etTaskdetail = ACache.get(ForHelpAty.this).getAsString(
                        "help_taskdetail");
                if (!StringUtils.isEmpty(etTaskdetail)) {
                    et_taskdetail.setText(etTaskdetail);
                }
                String etName = ACache.get(ForHelpAty.this).getAsString(
                        "help_name");
                if (!StringUtils.isEmpty(etName)) {
                    et_name.setText(etName);
                }
                String etPhone = ACache.get(ForHelpAty.this).getAsString(
                        "help_phone");
                if (!StringUtils.isEmpty(etPhone)) {
                    et_phone.setText(etPhone);
                }
                String etAddress = ACache.get(ForHelpAty.this).getAsString(
                        "help_address");
                if (!StringUtils.isEmpty(etAddress)) {
                    et_address.setText(etAddress);
                    // onPause writes help_longitude and help_latitude together with help_address,
                    // so they are parsed only when an address was cached.
                    longitude = Double.parseDouble(ACache.get(ForHelpAty.this)
                            .getAsString("help_longitude"));
                    latitude = Double.parseDouble(ACache.get(ForHelpAty.this)
                            .getAsString("help_latitude"));
                }
                String etPay = ACache.get(ForHelpAty.this).getAsString(
                        "help_pay");
                if (!StringUtils.isEmpty(etPay)) {
                    et_pay.setText(etPay);
                }
                String etTime = ACache.get(ForHelpAty.this).getAsString(
                        "help_time");
                if (!StringUtils.isEmpty(etTime)) {
                    et_time.setText(etTime);
                    // The wheel indices are saved together with help_time and are read back only
                    // with it.
                    currentDateIndex = Integer.parseInt(ACache.get(
                            ForHelpAty.this).getAsString("help_currentDateIndex"));
                    currentHourIndex = Integer.parseInt(ACache.get(
                            ForHelpAty.this).getAsString("help_currentHourIndex"));
                    currentMinuteIndex = Integer.parseInt(ACache.get(
                            ForHelpAty.this)
                            .getAsString("help_currentMinuteIndex"));
                }

                // The count is the whole list size, but onPause saves only bitmap items under
                // their list position. With three items where item 1 is a URL, only help_bitmap0
                // and help_bitmap2 exist, and the null check skips position 1.
                String bitmapsize = ACache.get(ForHelpAty.this).getAsString(
                        "help_bitmapsize");
                if (!StringUtils.isEmpty(bitmapsize)) {
                    int sizeInt = Integer.parseInt(bitmapsize);
                    if (sizeInt > 0) {
                        for (int i = 0; i < sizeInt; i++) {
                            Bitmap bmp = ACache.get(ForHelpAty.this)
                                    .getAsBitmap("help_bitmap" + i);
                            if (bmp == null) {
                                continue;
                            }
                            ImageItem imageItem = new ImageItem();
                            imageItem.isFinish = true;
                            imageItem.setBitmap(bmp);
                            thisSelectBitmap.add(imageItem);
                        }
                    }
                }
            } else {
                // A draft from another scene is dropped, both from the cache and from the form.
                cleanCache();
            }
        }

    }

    /**
     * The grid is redrawn on each return, so changes made to the shared picture list while another
     * screen was open are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

	/* list数据 */
    private void initList() {
        // Produces "10", "20", … "500": fifty entries.
        for (int i = 1; i <= 50; i++) {
            list.add(i * 10 + "");
        }
    }

    /* list数据 */
    private void initDateList() {
        // Builds 16 labels, one per day starting today: "今天", "明天" and "后天", then 13 dates, each
        // one day after the previous. A label's index equals its distance in days from today,
        // which submit relies on through getDateAfterDay(currentDateIndex).
        String date = "";
        for (int i = 1; i <= 16; i++) {
            if (i == 1) {
                date = today;
                dateList.add("今天");
            } else if (i == 2) {
                date = DateTimeUtil.getDateAfterDay(date);
                dateList.add("明天");
            } else if (i == 3) {
                date = DateTimeUtil.getDateAfterDay(date);
                dateList.add("后天");
            } else {
                date = DateTimeUtil.getDateAfterDay(date);
                dateList.add(DateTimeUtil.changeDateFormat(date));
            }
        }
    }

    /* hour数据 */
    private void initHourList() {
        // Hours "0点" to "23点"; the index equals the hour, which submit pads to two digits.
        for (int i = 0; i <= 23; i++) {
            hourList.add(i + "点");
        }
    }

    /* minute数据 */
    private void initMinuteList() {
        // Six minute labels from "0分" to "50分"; submit multiplies the index by 10 to get the
        // minute.
        for (int i = 0; i < 6; i++) {
            if (i == 6) {
                minuteList.add(i * 10 - 1 + "分");
            } else {
                minuteList.add(i * 10 + "分");
            }
        }
    }

    /**
     * On each press, a shown time panel is hidden when the press falls outside ll_time, and that
     * press is consumed. Otherwise the reward is padded to two decimals whenever the press is
     * outside et_pay, and the event goes on to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (ll_time_select.isShown()) {
                if (!inRangeOfView(ll_time, event)) {
                    ll_time_select.setVisibility(View.GONE);
                    return true;
                }
            }
            // Padding example: "25" becomes "25.00", "25." becomes "25.00", "25.5" becomes
            // "25.50", and "0.00" is replaced by "10.00". An empty reward becomes ".00", which the
            // watcher turns into "0.00"; the next outside press then gives "10.00".
            String s = et_pay.getText().toString();
            if (!inRangeOfView(et_pay, event)) {
                SpannableStringBuilder style = new SpannableStringBuilder(s);
                int index = s.indexOf(".");
                if (index < 0) {
                    style.insert(s.length(), ".00");
                }
                if (style.length() - index - 1 == 0) {
                    style.insert(s.length(), "00");
                }
                if (style.length() - index - 1 == 1) {
                    style.insert(s.length(), "0");
                }

                if (style.toString().equals("0.00")) {
                    style = new SpannableStringBuilder("10.00");
                }

                et_pay.setText(style);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The back key never reaches super.onKeyDown; backEvent leaves the screen itself through
     * onBackPressed or keeps the user on the form.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backEvent();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Leaves at once when the form is untouched: no request text, time and reward empty or still
     * at their defaults, and no pictures. This direct path keeps the draft cache. Otherwise a
     * dialog asks first; only OnCommonDialogClickCancel leaves, clearing the draft cache and the
     * album selection, while OnCommonDialogClickOk keeps the user on the form.
     */
    private void backEvent() {
        String taskdetail = et_taskdetail.getText().toString();
        String timeStr = et_time.getText().toString();
        String payStr = et_pay.getText().toString();
        if (StringUtils.isEmpty(taskdetail)
                && (StringUtils.isEmpty(timeStr) || timeStr.equals(defaultTime))
                && (StringUtils.isEmpty(payStr) || payStr.equals(defaultPay))
                && thisSelectBitmap.size() == 0) {
            Bimp.tempSelectBitmap.clear();
            ForHelpAty.this.onBackPressed();
        } else {
            new CommonDialog(ForHelpAty.this, "提示信息", "是否退出编辑？", "取消",
                    "确定", false, new CommonDialog.CommonDialogClickListener() {

                @Override
                public void OnCommonDialogClickOk() {
                }

                @Override
                public void OnCommonDialogClickCancel() {
                    cleanCache();
                    Bimp.tempSelectBitmap.clear();
                    ForHelpAty.this.onBackPressed();
                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER,
                    0, 0);
        }
    }

    /**
     * Routes the clicks of the views bound with click = true; ids not listed here fall through
     * with nothing done.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left:
                backEvent();
                break;
            case R.id.rl_address:
                enterMap();
                break;
            // Checks run in a fixed order, and the first failure shows a toast and returns before
            // any network call or progress dialog.
            case R.id.submit_btn: {//发布 || 修改

                /**取值*/
                String taskdetail = et_taskdetail.getText().toString();
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String address = et_address.getText().toString();
                String timeStr = et_time.getText().toString();
                String payStr = et_pay.getText().toString();
                /*合法验证*/
                if (StringUtils.isEmpty(name)) {
                    toast("请填入姓名!");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    toast("请填入电话!");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    toast("请填入地址!");
                    return;
                }
                if (StringUtils.isEmpty(taskdetail)) {
                    toast("请填入任务描述!");
                    return;
                }else if(taskdetail.length()>500){
                    toast("求助内容长度小于500!");
                    return;
                }
                if (StringUtils.isEmpty(payStr)) {
                    toast("请填入酬金!");
                    return;
                }
                if (StringUtils.isEmpty(timeStr)) {
                    toast("请选择时间!");
                    return;
                }

                String date = "";

                // In update mode with the picker never opened, the original deadline string is
                // sent as it came. Otherwise the deadline is the date from
                // getDateAfterDay(currentDateIndex), then the hour and minute: hour index 9 and
                // minute index 3 give " 09:30:00", hour 14 with minute 0 gives " 14:00:00".
                if (!hasOpenTimeDialog && "1".equals(type)) {
                    date = updateDeadline;
                } else {
                    date = DateTimeUtil.getDateAfterDay(currentDateIndex)
                            + " "
                            + (currentHourIndex < 10 ? "0" + currentHourIndex : ""
                            + currentHourIndex)
                            + ":"
                            + (currentMinuteIndex == 0 ? "00"
                            : ("" + currentMinuteIndex * 10)) + ":00";
                }

                // If the string cannot be parsed, the exception message is reported through
                // MobclickAgent and submit stops with no toast.
                long time = 0;
                try {
                    time = DateTimeUtil.getFormatDateTime(date).getTime();
                } catch (Exception e) {
                    MobclickAgent.reportError(this, e.getMessage());
                    return;
                }
                long currentTime = System.currentTimeMillis();
                long timeDiffMsec = currentTime - time;
                // A deadline earlier than the current time is rejected; a deadline equal to now
                // passes.
                if (timeDiffMsec > 0) {
                    toast("选择时间小于当前时间！");
                    return;
                }

                // The progress dialog is closed by mCallBack when message 105, 141 or 322 arrives.
                showProgress();

                /** 网络请求 */
                RequestForHelpRelease bean = new RequestForHelpRelease();
                bean.longitude = (float) longitude;
                bean.latitude = (float) latitude;
                bean.username = name;
                bean.userphone = phone;
                bean.useraddress = address;
                bean.reward = Float.parseFloat(payStr);
                bean.deadline = time;
                bean.sceneid = sceneid;
                bean.remark = taskdetail;

                // The bean is also handed to this service instance. Only the picture path calls
                // through the instance; the two calls without pictures are static and take the
                // bean directly.
                service.setRequestForHelpRelease(bean);

                // Without pictures, the mode alone picks between releasing and updating.
                if (thisSelectBitmap.size() == 0) {
                    if ("0".equals(type)) {
                        UserService.forHelpRelease(bean);
                    } else {
                        UserService.updateHelpRelease(updateId, bean);
                    }
                } else {
                    // Pictures are split in two: items with a URL are mapped to their ids, and the
                    // others give new bitmaps. With urls "a,b,c", ids "7,8,9" and a list holding
                    // URL b and bitmap X, ids becomes ["8"] and bm becomes [X]. A URL with no
                    // match adds no id.
                    List<Bitmap> lipservice = new ArrayList<Bitmap>();
                    List<String> updateListUrl = new ArrayList<String>();
                    for (int k = 0; k < thisSelectBitmap.size(); k++) {
                        if (!StringUtils.isEmpty(thisSelectBitmap.get(k).getImageUrl())) {
                            int index = 0;
                            for (; index < updatePicUrlArray.length; index++) {
                                if (thisSelectBitmap.get(k).getImageUrl().equals(updatePicUrlArray[index])) {
                                    updateListUrl.add(updatePicIdArray[index]);
                                    break;
                                }
                            }

                        } else {
                            lipservice.add(thisSelectBitmap.get(k).getBitmap());
                        }
                    }
                    Bitmap[] bm = new Bitmap[lipservice.size()];
                    String[] ids = new String[updateListUrl.size()];

                    for (int j = 0; j < lipservice.size(); j++) {
                        bm[j] = lipservice.get(j);
                    }

                    for (int j = 0; j < updateListUrl.size(); j++) {
                        ids[j] = updateListUrl.get(j);
                    }


                    // Called in both modes; in release mode updateId is "".
                    service.forHelpUploadImg(updateId, ids, bm);
                }
                break;
            }
            case R.id.tv_ok:
                // Confirms the reward currently under the pay wheel.
                et_pay.setText(currentPoiItem);
                ll_pay_select.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                ll_pay_select.setVisibility(View.GONE);
                break;
            case R.id.et_time:
                // Marks the picker as opened, so an update submit rebuilds the deadline from the
                // wheel indices.
                hasOpenTimeDialog = true;
                selectDate(dateList, hourList, minuteList);
                break;
            case R.id.tv_time_ok:
                // The shown text is the date label, a space, then the hour and minute labels
                // joined, such as "明天 9点30分"; the deadline itself is built from the indices, not
                // from this text.
                et_time.setText(currentDate + " " + currentHour
                        + currentMinute);
                ll_time_select.setVisibility(View.GONE);
                break;
            case R.id.tv_time_cancel:
                ll_time_select.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Saves the draft on every pause. Empty fields are not written, so the cache keeps what was
     * stored for them before. The scene id is always written, and the picture count only when
     * there are pictures. Only bitmap items are stored, each under its list position.
     */
    @Override
    protected void onPause() {
        String taskdetail = et_taskdetail.getText().toString();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String address = et_address.getText().toString();
        String timeStr = et_time.getText().toString();
        String payStr = et_pay.getText().toString();
        if (!StringUtils.isEmpty(taskdetail)) {
            ACache.get(ForHelpAty.this).put("help_taskdetail", taskdetail);
        }
        if (!StringUtils.isEmpty(name)) {
            ACache.get(ForHelpAty.this).put("help_name", name);
        }
        if (!StringUtils.isEmpty(phone)) {
            ACache.get(ForHelpAty.this).put("help_phone", phone);
        }
        // Coordinates are saved only together with a non-empty address, which is the pairing
        // initLastData expects.
        if (!StringUtils.isEmpty(address)) {
            ACache.get(ForHelpAty.this).put("help_address", address);
            ACache.get(ForHelpAty.this).put("help_longitude", longitude + "");
            ACache.get(ForHelpAty.this).put("help_latitude", latitude + "");
        }
        if (!StringUtils.isEmpty(payStr)) {
            ACache.get(ForHelpAty.this).put("help_pay", payStr);
        }
        // The wheel indices are saved only together with a non-empty time text.
        if (!StringUtils.isEmpty(timeStr)) {
            ACache.get(ForHelpAty.this).put("help_time", timeStr);
            ACache.get(ForHelpAty.this).put("help_currentDateIndex",
                    currentDateIndex + "");
            ACache.get(ForHelpAty.this).put("help_currentHourIndex",
                    currentHourIndex + "");
            ACache.get(ForHelpAty.this).put("help_currentMinuteIndex",
                    currentMinuteIndex + "");
        }

        ACache.get(ForHelpAty.this).put("help_sceneid", sceneid);

        if (thisSelectBitmap.size() > 0) {
            ACache.get(ForHelpAty.this).put("help_bitmapsize",
                    thisSelectBitmap.size() + "");
        }
        for (int i = 0; i < thisSelectBitmap.size(); i++) {
            if (StringUtils.isEmpty(thisSelectBitmap.get(i).getImageUrl())) {
                ACache.get(ForHelpAty.this).put("help_bitmap" + i,
                        thisSelectBitmap.get(i).getBitmap());
            }
        }

        super.onPause();
    }

    /**
     * Request code 2 brings the map result back to onActivityResult.
     */
    private void enterMap() {
        Intent intent = new Intent();
        intent.setClass(ForHelpAty.this, LocationMapAty.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Clears five text fields and removes their cache keys and the picture count. The address
     * text, coordinates, wheel indices, scene id and help_bitmapN entries stay in place.
     */
    private void cleanCache() {
        et_taskdetail.setText("");
        et_name.setText("");
        et_phone.setText("");
        et_time.setText("");
        et_pay.setText("");
        ACache.get(ForHelpAty.this).remove("help_taskdetail");
        ACache.get(ForHelpAty.this).remove("help_name");
        ACache.get(ForHelpAty.this).remove("help_phone");
        ACache.get(ForHelpAty.this).remove("help_address");
        ACache.get(ForHelpAty.this).remove("help_pay");
        ACache.get(ForHelpAty.this).remove("help_time");
        ACache.get(ForHelpAty.this).remove("help_bitmapsize");
    }

    /**
     * Reads the launch extras. Update mode expects picIds and picUrls, because both are split
     * right away. It also installs the handler that reacts to the service's result codes.
     */
    @Override
    public void initData() {
        super.initData();

        // 接收上个页面的值
        Intent intent = ForHelpAty.this.getIntent();
        type = intent.getStringExtra("type");
        if ("0".equals(type)) {
            sceneid=intent.getStringExtra("sceneid");
            description = intent.getStringExtra("sceneDescription");
        } else {
            sceneid = intent.getStringExtra("sceneid");
            updateId = intent.getStringExtra("id");
            updateLontitude = intent.getStringExtra("longitude");
            updateLatitude = intent.getStringExtra("latitude");
            updateUserName = intent.getStringExtra("username");
            updateAddress = intent.getStringExtra("useraddress");
            updateReward = intent.getStringExtra("reward");
            updateDeadline = intent.getStringExtra("deadline");
            updateRemark = intent.getStringExtra("remark");
            updatePicIds = intent.getStringExtra("picIds");
            updatePicIdArray = updatePicIds.split(",");
            updatePicUrls = intent.getStringExtra("picUrls");
            updatePicUrlArray = updatePicUrls.split(",");
        }


        // Code 105 follows the release success toast, 141 the update success toast, and 322 opens
        // the recharge prompt. Each of the three closes the progress dialog.
        mCallBack = new NRBBaseAty.HanderCallBack() {
            @Override
            public void onReciveMessage(int what) {
                switch (what) {
                    case 105:
                        cancelProgress();
                        toast("任务发布成功，请在任务跟踪中查看!");
                        // Leaving is delayed by one second so the toast stays visible. After a
                        // release, the draft cache and the picture list are also cleared.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                cleanCache();
                                thisSelectBitmap.clear();
                                ForHelpAty.this.onBackPressed();
                            }
                        }, 1000);

                        break;
                    case 141:
                        cancelProgress();
                        toast("任务修改成功，请在任务跟踪中查看!");
                        // After an update, only the screen is closed; onDestroy empties the
                        // picture lists.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                ForHelpAty.this.onBackPressed();
                            }
                        }, 1000);
                        break;
                    // Leaving the dialog through OnCommonDialogClickCancel opens BeansBuyOrGiveAty
                    // with type 0.
                    case 322:// 需要充值
                        cancelProgress();
                        new CommonDialog(ForHelpAty.this, "提示信息",
                                "您的文明豆余额不足，无法发单。是否进行充值？", "取消", "确定", false,
                                new CommonDialog.CommonDialogClickListener() {

                                    @Override
                                    public void OnCommonDialogClickOk() {
                                    }

                                    @Override
                                    public void OnCommonDialogClickCancel() {
                                        Intent intent = new Intent(ForHelpAty.this, BeansBuyOrGiveAty.class);
                                        intent.putExtra("type", 0);
                                        startActivity(intent);
                                    }
                                }).showAtLocation(getWindow().getDecorView(),
                        Gravity.CENTER, 0, 0);

                        break;
                }

            }
        };

    }

    // 酬金选择框
    private void selectPay(List<String> list) {
        currentPoiItem = list.get(0);
        if (!ll_pay_select.isShown()) {
            ll_pay_select.setVisibility(View.VISIBLE);
        }
        wv_pay_select.setOffset(1);
        wv_pay_select.setItems(list);
    }

    //选择时间对话框
    private void selectDate(List<String> dates, List<String> hours, List<String> minutes) {
        // Each time it opens, the picker is reset to the ten-minute slot after the current one,
        // which replaces any restored or previously chosen indices: 14:37 gives 14:40, and 14:55
        // rolls to 15:00.
        int[] slot = DateTimeUtil.getNextTenMinuteSlot();
        int dateSlot = slot[0];
        int hourSlot = slot[1];
        int minuteSlot = slot[2];
        currentDate = dates.get(dateSlot);
        currentDateIndex = dateSlot;
        currentHour = hours.get(hourSlot);
        currentHourIndex = hourSlot;
        currentMinute = minutes.get(minuteSlot);
        currentMinuteIndex = minuteSlot;
        if (!ll_time_select.isShown()) {
            ll_time_select.setVisibility(View.VISIBLE);
        }
        // With an offset of 2, each wheel reports positions that count two padding rows; the
        // listeners in initWheelView subtract 2 to get back list indices.
        wv_date_select.setOffset(2);
        wv_date_select.setItems(dates);
        wv_date_select.setSeletion(dateSlot);
        wv_hour_select.setOffset(2);
        wv_hour_select.setItems(hours);
        wv_hour_select.setSeletion(hourSlot);
        wv_minute_select.setOffset(2);
        wv_minute_select.setItems(minutes);
        wv_minute_select.setSeletion(minuteSlot);
    }

    /**
     * Wires the four wheels. A click on the pay wheel confirms and hides it. The date, hour and
     * minute wheels record the label and the index (position minus 2) of the current choice, so
     * position 2 maps to index 0.
     */
    private void initWheelView() {
        wv_pay_select
                .setOnWheelViewListener(new WheelView.OnWheelViewListener() {

                    @Override
                    public void onViewClick(View view) {
                        super.onViewClick(view);
                        et_pay.setText(currentPoiItem);
                        ll_pay_select.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        currentPoiItem = item;
                    }
                });
        wv_date_select
                .setOnWheelViewListener(new WheelView.OnWheelViewListener() {

                    @Override
                    public void onViewClick(View view) {
                        super.onViewClick(view);
                    }

                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        currentDate = item;
                        currentDateIndex = selectedIndex - 2;
                    }
                });
        wv_hour_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onViewClick(View view) {
                super.onViewClick(view);
            }

            @Override
            public void onSelected(int selectedIndex, String item) {
                currentHour = item;
                currentHourIndex = selectedIndex - 2;
            }
        });
        wv_minute_select
                .setOnWheelViewListener(new WheelView.OnWheelViewListener() {

                    @Override
                    public void onViewClick(View view) {
                        super.onViewClick(view);
                    }

                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        currentMinute = item;
                        currentMinuteIndex = selectedIndex - 2;
                    }
                });
    }

    /**
     * Limits on the reward as it is typed; -1 for either limit turns it off. Each fix returns, and
     * the edit it makes runs the watcher again until no rule applies.
     */
    private void setEditTextInputtype(final int maxNumerical, final int maxDecimal) {
        et_pay.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // ".5" becomes "0.5", "00" becomes "0", and a leading zero before more digits is
                // dropped, so "05" becomes "5" while "0.5" is kept.
                if (posDot == 0) {
                    s.insert(0, "0");
                    return;
                }
                if (temp.equals("00")) {
                    s.delete(1, 2);
                    return;
                }
                if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                    s.delete(0, 1);
                    return;
                }
                // Without a dot, the character past maxNumerical is removed, so "12345678" becomes
                // "1234567". With a dot, the extra decimal is removed, so "1.234" becomes "1.23".
                if (posDot < 0 && maxNumerical == -1) {
                } else if (posDot < 0 && maxNumerical != -1) {
                    if (temp.length() > maxNumerical) {
                        s.delete(maxNumerical, maxNumerical + 1);
                    }
                } else if (temp.length() - posDot - 1 > maxDecimal && maxDecimal != -1) {
                    s.delete(posDot + maxDecimal + 1, posDot + maxDecimal + 2);
                }
            }
        });
        // Done applies the same two-decimal padding as an outside press. Returning false lets the
        // default Done handling still run.
        et_pay.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String s = v.getText().toString();
                    SpannableStringBuilder style = new SpannableStringBuilder(s);
                    int index = s.indexOf(".");
                    if (index < 0) {
                        style.insert(s.length(), ".00");
                    }
                    if (style.length() - index - 1 == 0) {
                        style.insert(s.length(), "00");
                    }
                    if (style.length() - index - 1 == 1) {
                        style.insert(s.length(), "0");
                    }
                    if (style.toString().equals("0.00")) {
                        style = new SpannableStringBuilder("10.00");
                    }
                    v.setText(style);
                }
                return false;
            }

        });
    }


    /**
     * No output location is given, so the result carries only the small bitmap that
     * onActivityResult reads.
     */
    public void photo() {
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    /**
     * Sets up the picture grid and the popup offering camera, album or cancel. A grid tap hides
     * the keyboard when it was active for the request text, then slides in the popup. The popup is
     * created after the grid listener is set, which works because pop and ll_popup are only used
     * once a tap occurs.
     */
    public void initPhotoSelect(final Context context) {
        Resources res = getResources();
        Bimp.bitmap = BitmapFactory.decodeResource(res, R.drawable.plus);

        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        adapter.setDate(thisSelectBitmap);
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(et_taskdetail)) {
                    noScrollgridview.requestFocus();
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
                        R.anim.activity_translate_in));
                pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                // Tapping an existing picture removes it from the list and the grid. Positions at or
                // past the list size remove nothing.
                if (position < thisSelectBitmap.size()) {
                    thisSelectBitmap.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // A full-screen, focusable popup; touching outside it or its background dismisses it.
        pop = new PopupWindow(context);

        View view = getLayoutInflater().inflate(R.layout.photoselect_popup, null);

        pop.setContentView(view);

        ll_popup = (LinearLayout) view
                .findViewById(R.id.ll_popup);

        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);

        RelativeLayout bt1 = (RelativeLayout) view
                .findViewById(R.id.item_popupwindows_camera);
        RelativeLayout bt2 = (RelativeLayout) view
                .findViewById(R.id.item_popupwindows_Photo);
        RelativeLayout bt3 = (RelativeLayout) view
                .findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Each button closes the popup and stops its slide animation after starting its own
        // action.
        bt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                photo();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPhotoAlbum();
                overridePendingTransition(R.anim.activity_translate_in,
                        R.anim.activity_translate_out);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * Copies the current pictures into Bimp.tempSelectBitmap so the album screen opens with them
     * already selected.
     */
    private void enterPhotoAlbum() {
        Bimp.currentFlag = 0;
        Bimp.tempSelectBitmap.clear();
        for (int i = 0; i < thisSelectBitmap.size(); i++) {
            Bimp.tempSelectBitmap.add(thisSelectBitmap.get(i));
        }
        showActivity(ForHelpAty.this, PhotoAlbumAty.class);
    }

    @SuppressWarnings("static-access")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera code and the map code 2 are handled; other results are ignored.
        switch (requestCode) {
            case TAKE_PICTURE:
                // At most three pictures are kept. Without an output URI, the camera returns only
                // a small thumbnail under "data".
                if (thisSelectBitmap.size() < 3 && resultCode == RESULT_OK) {

                    String fileName = String.valueOf(System.currentTimeMillis());
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    ImageItem imageItem = new ImageItem();
                    imageItem.isFinish = true;
                    imageItem.setBitmap(bm);
                    thisSelectBitmap.add(imageItem);
                    adapter.notifyDataSetChanged();
                }
                break;

            case 2:
                // Only result code 9 carries location extras; missing coordinates default to 0.
                if (resultCode == 9) {
                    longitude = data.getDoubleExtra("longitude", 0);
                    latitude = data.getDoubleExtra("latitude", 0);
                    address = data.getStringExtra("address");
                    et_address.setText(address);
                }
                break;
            default:
                break;
        }
    }

    /**
     * True when the event point lies inside the view's on-screen rectangle, with the edges counted
     * as inside. A view at (100, 200) sized 50 by 40 matches x from 100 to 150 and y from 200 to
     * 240.
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getX() < x || ev.getX() > (x + view.getWidth())
                || ev.getY() < y || ev.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * Public entry for redrawing the picture grid from the shared list.
     */
    public void refreshphoto() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Both shared picture lists are emptied, so a new screen starts with no pictures unless a
     * draft restore adds bitmaps back.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bimp.tempSelectBitmap.clear();
        thisSelectBitmap.clear();
    }


}
