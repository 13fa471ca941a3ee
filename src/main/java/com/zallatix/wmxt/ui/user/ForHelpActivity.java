/*
 * Lets the user publish a help request, or edit an existing one, by entering name, phone, address,
 * description, reward, a deadline and a limited number of photos. onCreate binds the views and
 * fills defaults from the current location fix. It prefills from the launch Intent, builds the
 * date, hour and minute wheel lists, injects the presenter through Dagger and asks it for the
 * user's profile. Photos from the picker or previewer are uploaded one by one through the
 * presenter, and each returned id is collected in Imageid, which submit attaches to the request.
 * Submit validates the fields, turns the deadline into a timestamp and sends a modify-task bean
 * when a "taskdetail" extra was given, otherwise a new requirement bean. The inner MyGetDataHttps
 * receives the presenter's callbacks and closes the screen on success.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerForHelpComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.ForHelpModule;
import com.zallatix.wmxt.business.mvp.contract.ForHelpContract;
import com.zallatix.wmxt.business.mvp.present.ForHelpPresenter;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.DemandsBean;
import com.zallatix.wmxt.model.ModifyTaskBean;
import com.zallatix.wmxt.model.RequirementBean;
import com.zallatix.wmxt.model.UpRequirementBean;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.UserInfoBean;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.ui.gps.LocationMapAty;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.photo.GridAFriendsdapter;
import com.zallatix.wmxt.view.HelpPhotoSelectDialog;
import com.zallatix.wmxt.view.MyGridView;
import com.zallatix.wmxt.view.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class ForHelpActivity extends BaseActivity {


    /**
     * ButterKnife fills these fields in onCreate, and Dagger fills the presenter, so they must not
     * be private and are unusable before those steps run.
     */
    @BindView(R.id.rv_friends)
    MyGridView rvfriends;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_taskdetail)
    EditText et_taskdetail;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.et_pay)
    EditText et_pay;
    @BindView(R.id.et_time)
    EditText et_time;
    @BindView(R.id.wv_pay_select)
    WheelView wv_pay_select;
    @BindView(R.id.wv_date_select)
    WheelView wv_date_select;
    @BindView(R.id.wv_hour_select)
    WheelView wv_hour_select;
    @BindView(R.id.wv_minute_select)
    WheelView wv_minute_select;
    @BindView(R.id.ll_pay_select)
    RelativeLayout ll_pay_select;
    @BindView(R.id.ll_time_select)
    RelativeLayout ll_time_select;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    /**
     * Injected by initData; initpresenter calls it, so initData must run first, as onCreate orders
     * them.
     */
    @Inject
    ForHelpPresenter presenter;
    private GridAFriendsdapter adapter;
    private HelpPhotoSelectDialog photoSelectDialog;
    /**
     * The grid adapter gets this same list object in init, and later code only clears and refills
     * it, always as hasCommitPhotos followed by selectedPhotos, then calls notifyDataSetChanged.
     */
    private List<String> allPhotos = new ArrayList<>();
    /**
     * Photos chosen in the picker, or prefilled from the edited bean; also passed back to the
     * picker as its preselection.
     */
    private List<String> selectedPhotos = new ArrayList<>();
    public int removePosition = -1;
    //地址
    public String address = "";
    /**
     * Sent with the request; filled from the location fix in init or from the map screen's result,
     * and left at 0.0 if neither supplies them.
     */
    public double longitude;
    public double latitude;
    /**
     * Picture ids for the request: prefilled from the edited bean, otherwise appended by
     * uploadImageSuccess in callback order; cleared before each upload batch and attached only
     * when non-empty.
     */
    List<String> Imageid = new ArrayList<>();
    /**
     * Raw close time of the edited bean; submit uses it as the deadline when the time wheel was
     * never opened.
     */
    private String updateDeadline = "";
    private String updateReward = "";
    /**
     * Placed ahead of selectedPhotos in allPhotos; its size is subtracted from the picker's photo
     * limit.
     */
    private List<String> hasCommitPhotos = new ArrayList<>();
    public String defaultTime;
    //定位权限
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 3;
    /**
     * Set once the time wheel opens, even if it is then cancelled; from then on submit builds the
     * deadline from the wheel indices instead of updateDeadline.
     */
    private boolean hasOpenTimeDialog = false;
    /**
     * Computed when the activity object is constructed; seeds the first entry of dateList.
     */
    private String today = DateTimeUtil.getFormatDate(DateTimeUtil.getCurrDate());
    /**
     * A non-null forhelp lets the "bean" extra prefill the form, a non-null taskdetails makes
     * submit send a modify request, and taskId is then required.
     */
    private String sceneId = null;
    private String forhelp = null;
    private String taskdetails = null;
    private String taskId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_forhelp);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // init runs before initBean, so its default time and reward texts are written first and
        // then overwritten when editing.
        init();
        initView();
        initBean();
        // initHuo() runs after initBean() and replaces sceneId with the "sceneId" extra when that
        // extra is present.
        initHuo();
        // initData must precede initpresenter, because it is what injects the presenter.
        initData();
        initDialog();
        initpresenter();
        onKeyBoardListener();

    }

    /**
     * Prefills only when both the "forhelp" extra and the bean are present; the title switches to
     * the edit wording.
     */
    private void initBean() {
        forhelp = getIntent().getStringExtra("forhelp");
        taskdetails = getIntent().getStringExtra("taskdetail");
        taskId = getIntent().getStringExtra("taskId");
        if (forhelp != null) {
            DemandsBean.DataListBean dataListBean = (DemandsBean.DataListBean) getIntent().
                    getSerializableExtra("bean");
            if (dataListBean != null) {

                setTopTitle("修改发布求助");
                et_taskdetail.setText(dataListBean.getDescription());
                et_name.setText(dataListBean.getDemanderNickName());
                et_phone.setText(dataListBean.getDemanderPhone());
                et_address.setText(dataListBean.getAddress());
                // Concatenating with "" turns the numeric reward into text.
                et_pay.setText(dataListBean.getReward() + "");

                // The close time must hold a date and a time separated by a space, with date parts
                // split on '-' and time parts on ':'. For example "Y-M-D h:m:s" is shown as
                // "Y年M月D日  h时m分", and the seconds are dropped.
                String times = dataListBean.getCloseTime();
                String[] split = times.split("\\ ");
                String s = split[0];
                String[] s1 = s.split("\\-");
                String s2 = split[1];
                String[] s3 = s2.split("\\:");
                et_time.setText(s1[0] + "年" + s1[1] + "月" + s1[2] + "日  " + s3[0] + "时" + s3[1] + "分");

                // Only a non-null scene id from the bean replaces the field.
                if (dataListBean.getSceneId() != null)
                    sceneId = dataListBean.getSceneId();
                // Kept unformatted so submit can parse it when the wheel is never opened.
                updateDeadline = dataListBean.getCloseTime();

            }
        }

    }

    /**
     * 初始化照片
     */
    private void initpgotos() {
        // Called from init, before initBean has run, so it reads the extras itself.
        forhelp = getIntent().getStringExtra("forhelp");
        if (forhelp != null) {
            DemandsBean.DataListBean dataListBean = (DemandsBean.DataListBean) getIntent().
                    getSerializableExtra("bean");
            if (dataListBean.getPicList() != null && dataListBean.getPicList().size() > 0) {
                // Both lists are rebuilt so the grid shows the bean's stored pictures. Their ids
                // go straight into Imageid, so submitting without touching the photos resends
                // those ids without uploading anything.
                selectedPhotos.clear();
                allPhotos.clear();
                for (int k = 0; k < dataListBean.getPicList().size(); k++) {
                    selectedPhotos.add(dataListBean.getPicList().get(k).getPath());
                    Imageid.add(dataListBean.getPicList().get(k).getId());
                }
                allPhotos.addAll(hasCommitPhotos);
                allPhotos.addAll(selectedPhotos);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化
     */
    private void initHuo() {
        String extraSceneId = getIntent().getStringExtra("sceneId");
        if (extraSceneId != null) {
            sceneId = extraSceneId;
        }
    }

    /**
     * 初始化presenter
     */
    private void initpresenter() {
        // The loading dialog is dismissed by whichever MyGetDataHttps callback the presenter
        // invokes.
        showDialog("加载中...");
        presenter.toUserInfo(this);
    }

    /**
     * 初始化
     */
    private void initDialog() {
        // openter is overridden with an empty body, so that hook does nothing on this screen.
        photoSelectDialog = new HelpPhotoSelectDialog(this) {
            @Override
            public void openter() {

            }
        };


    }

    private void initData() {
        // The component combines the application's shared network component with a module holding
        // a MyGetDataHttps instance; the presenter reports back through that view object.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();

        DaggerForHelpComponent.builder()
                .netComponent(netComponent)
                .forHelpModule(new ForHelpModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    private void initView() {
        setTopTitle("发布求助");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化视图
     */
    private void init() {
        // A transparent selector removes the default highlight drawn on grid taps.
        rvfriends.setSelector(new ColorDrawable(0));
        adapter = new GridAFriendsdapter(this);
        allPhotos.addAll(hasCommitPhotos);
        // The adapter is capped at the same maximum that the picker later uses as its limit.
        adapter.setMaxNum(GlobalVarible.MAX_HELPPHOTO_SIZE);
        adapter.setDate((ArrayList<String>) allPhotos);
        rvfriends.setAdapter(adapter);
        initpgotos();
        // Position 0 opens the photo-source dialog only when there are no photos. A position
        // holding a photo opens the previewer at that index, and any position at or past
        // allPhotos.size() opens the picker. With 3 photos, taps on 0 to 2 preview and a tap on 3
        // picks.
        rvfriends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Focusing the grid first means getCurrentFocus supplies the grid's window token
                // for hiding the keyboard.
                rvfriends.requestFocus();
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (i == 0) {
                    if (allPhotos.size() == 0) {
                        removePosition = -1;
                        photoSelectDialog.show();
                    } else {
                        PhotoPreview.builder()
                                .setPhotos((ArrayList<String>) allPhotos)
                                .setCurrentItem(i)
                                .start(ForHelpActivity.this);
                    }
                } else {

                    if (i < allPhotos.size()) {
                        PhotoPreview.builder()
                                .setPhotos((ArrayList<String>) allPhotos)
                                .setCurrentItem(i)
                                .start(ForHelpActivity.this);
                    } else {
                        // The limit is the maximum minus hasCommitPhotos, and the current
                        // selectedPhotos come preselected, so the picker returns the complete new
                        // selection.
                        PhotoPicker.builder()
                                .setPhotoCount(GlobalVarible.MAX_HELPPHOTO_SIZE - hasCommitPhotos.size())
                                .setShowCamera(false)
                                .setPreviewEnabled(true)
                                .setSelected((ArrayList<String>) selectedPhotos)
                                .start(ForHelpActivity.this);
                    }
                }
            }
        });
        // Uses the last fix held by the GPS service singleton, if any; otherwise the address stays
        // empty until a place is picked on the map.
        AMapLocation currentLoctionMsg = GPSService.getInstance().getCurrentLoctionMsg();
        if (currentLoctionMsg != null) {
            address = currentLoctionMsg.getAddress();
            latitude = currentLoctionMsg.getLatitude();
            longitude = currentLoctionMsg.getLongitude();
            et_address.setText(address);
        }
        // updateDeadline is still empty at this point, because initBean runs later, so this
        // default is always written. Submit checks this text only for emptiness and never parses
        // it.
        if (TextUtils.isEmpty(updateDeadline)) {
            int[] hourAndMinute = DateTimeUtil.getHourAndMinute();
            et_time.setText("今天\b" + hourAndMinute[0] + "点" + hourAndMinute[1] + "分");
            defaultTime = "今天\b" + hourAndMinute[0] + "点" + hourAndMinute[1] + "分";
        }
        if (TextUtils.isEmpty(updateReward)) {
            // Default reward; initBean replaces it when editing.
            et_pay.setText("10.00");
        }
        // The lists must exist before selectDate reads them when the time field is tapped.
        initList();
        initDateList();
        initHourList();
        initMinuteList();
        initWheelView();
        //设置输入框格式
        setEditTextInputtype(7, 2);
    }


    /**
     * 设置输入框格式
     *
     * @param beforeDot 小数点前面有几位数
     * @param afterDot  小数点后面有几位数
     */
    private void setEditTextInputtype(final int beforeDot, final int afterDot) {
        et_pay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int lastCount) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();             //string转换

                int posDot = str.indexOf(".");   //r如果没找到就返回-1

                //e、只允许输入.
                if (posDot == 0) {              //如果为小数点，在前面加0
                    // The insert fires the watcher again, which then checks "0." against the
                    // remaining rules.
                    s.insert(0, "0");
                    return;
                }

                //f、两个00判断
                if (str.equals("00")) {
                    s.delete(1, 2);
                    return;
                }

                //g、只允许输入0.
                if (str.startsWith("0") && str.length() > 1) {  //判断0的个数是1
                    // A leading zero survives only when the dot comes straight after it, as in
                    // "0.5".
                    if (posDot == -1 || posDot > 1) {  //如果不是小数点
                        s.delete(0, 1);
                        return;
                    }
                }

                //a、没点
                if (posDot < 0 && beforeDot == -1) {  //如果没找到并且只有整型
                    return;
                }
                //b、小数点前最多
                if (posDot < 0 && beforeDot != -1) {  //如果没找到，并且整型最大数大于0
                    if (str.length() > beforeDot) {
                        // Only one character is removed per pass; a longer paste shrinks one
                        // character per re-entry until it fits.
                        s.delete(beforeDot, beforeDot + 1);
                    }
                    return;
                }
                //c、小数后最多
                if (posDot >= 0 && afterDot != -1 && str.length() - posDot - 1 > afterDot) {
                    // Removes the first excess decimal digit, at posDot + afterDot + 1; re-entry
                    // removes any others.
                    s.delete(posDot + afterDot + 1, posDot + afterDot + 2);
                }
            }
        });

        //对软键盘的监听
        et_pay.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        String str = v.getText().toString();
                        SpannableStringBuilder content = new SpannableStringBuilder(str);
                        int posDot = str.indexOf(".");   //r如果没找到就返回-1

                        if (posDot < 0) {//如果没小数点
                            content.insert(str.length(), ".00");
                        }
                        // When there was no dot, posDot is -1, so this and the next check compare
                        // against the whole padded length and do not match.
                        if (content.length() - posDot - 1 == 0) { //除小数点后没数据。例如123.
                            content.insert(str.length(), "00");
                        }
                        if (content.length() - posDot - 1 == 1) { //除小数点后只有一位数。例如123.x
                            content.insert(str.length(), "0");
                        }

                        v.setText(content.toString().equals("0.00") ? "10.00" : content);
                        break;
                }

                return false;
            }
        });

    }

    //地图页面返回地址，相册页面返回照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // Request code 2 is the map screen started by enterMap, which reports a chosen
                // place with result code 9.
                if (resultCode == 9) {
                    // A coordinate missing from the result falls back to 0.
                    longitude = data.getDoubleExtra("longitude", 0);
                    latitude = data.getDoubleExtra("latitude", 0);
                    address = data.getStringExtra("address");
                    et_address.setText(address);
                }
                break;
            case PhotoPicker.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // The picker result replaces the whole selection rather than adding to it.
                    List<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    selectedPhotos.clear();
                    allPhotos.clear();
                    if (photos != null) {
                        selectedPhotos.addAll(photos);
                    }
                    allPhotos.addAll(hasCommitPhotos);
                    allPhotos.addAll(selectedPhotos);
                    adapter.notifyDataSetChanged();
                    // Every photo is uploaded again, including earlier ones, because Imageid was
                    // just emptied; the new ids arrive through uploadImageSuccess.
                    Imageid.clear();
                    if (allPhotos.size() > 0) {
                        for (int i = 0; i < allPhotos.size(); i++) {
                            presenter.toloadImage(this, "UploadPicture", "Picture.jpg", "img", "1", allPhotos.get(i));
                        }
                    }
                }
                break;
            // The previewer returns the photos the user kept, and any entry of either list not
            // among them is removed.
            case PhotoPreview.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> photos = null;
                    if (data != null) {
                        photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    }
                    //清除掉没选中的
                    for (int i = hasCommitPhotos.size() - 1; i >= 0; i--) {
                        boolean needRemove = true;
                        for (int j = 0; j < photos.size(); j++) {
                            if (photos.get(j).equals(hasCommitPhotos.get(i))) {
                                needRemove = false;
                                break;
                            }
                        }
                        if (needRemove) {
                            hasCommitPhotos.remove(i);
                        }
                    }
                    for (int i = selectedPhotos.size() - 1; i >= 0; i--) {
                        boolean needRemove = true;
                        for (int j = 0; j < photos.size(); j++) {
                            if (photos.get(j).equals(selectedPhotos.get(i))) {
                                needRemove = false;
                                break;
                            }
                        }
                        if (needRemove) {
                            selectedPhotos.remove(i);
                        }
                    }
                    allPhotos.clear();
                    allPhotos.addAll(hasCommitPhotos);
                    allPhotos.addAll(selectedPhotos);
                    adapter.notifyDataSetChanged();
                    // As after picking, the remaining photos are all re-uploaded to rebuild
                    // Imageid.
                    Imageid.clear();
                    if (allPhotos.size() > 0) {
                        for (int i = 0; i < allPhotos.size(); i++) {
                            presenter.toloadImage(this, "UploadPicture", "Picture.jpg", "img", "1", allPhotos.get(i));
                        }
                    }
                }
                break;
        }

    }

    /**
     * 进入到地图选择
     */
    private void enterMap() {
        Intent intent = new Intent();
        intent.setClass(ForHelpActivity.this, LocationMapAty.class);
        // Request code 2 routes the result to the map branch of onActivityResult.
        startActivityForResult(intent, 2);
    }

    @OnClick({R.id.fl_layout, R.id.rl_address, R.id.submit_btn, R.id.et_time, R.id.tv_time_cancel, R.id.tv_time_ok})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.fl_layout:
                // fl_layout is only visible while the keyboard is shown (see onKeyBoardListener),
                // so a tap on it dismisses the keyboard.
                hideSoftKeyboard(ForHelpActivity.this);
                break;
            case R.id.rl_address:
                // The map opens only when coarse location is already granted; after a request the
                // user must tap again, since the permission callback only closes a dialog.
                if (ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                } else {
                    enterMap();
                }
                break;
            case R.id.submit_btn:
                //提交
                String taskdetail = et_taskdetail.getText().toString();
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String address = et_address.getText().toString();
                String time = et_time.getText().toString();
                String pay = et_pay.getText().toString();
                // The name is prefilled from the profile, so an empty name also opens the profile
                // screen.
                if (StringUtils.isEmpty(name)) {
                    MyUtils.showCenterToast(ForHelpActivity.this, "请填入姓名!");
                    Intent intent = new Intent(ForHelpActivity.this, UserInfoActivity.class);
                    startActivity(intent);
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    MyUtils.showCenterToast(ForHelpActivity.this, "请填入电话!");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    MyUtils.showCenterToast(ForHelpActivity.this, "请填入地址!");
                    return;
                }
                if (StringUtils.isEmpty(taskdetail)) {
                    MyUtils.showCenterToast(ForHelpActivity.this, "请填入任务描述!");
                    return;
                }
                // The description must be 10 to 500 characters, both ends included.
                if (taskdetail.length() < 10) {
                    MyUtils.showCenterToast(ForHelpActivity.this, "求助内容长度小于10!");
                    return;
                }
                if (taskdetail.length() > 500) {
                    MyUtils.showCenterToast(ForHelpActivity.this, "求助内容长度大于500!");
                    return;
                }
                if (StringUtils.isEmpty(pay)) {
                    MyUtils.showCenterToast(ForHelpActivity.this, "请填入酬金!");
                    return;
                }
                if (StringUtils.isEmpty(time)) {
                    MyUtils.showCenterToast(ForHelpActivity.this, "请选择时间!");
                    return;
                }
                String currTime;
                // Without the wheel, the deadline is the edited bean's close time; for a new
                // request it is empty.
                if (!hasOpenTimeDialog) {
                    currTime = updateDeadline;
                    if (currTime.equals("")) {
                        MyUtils.showCenterToast(ForHelpActivity.this, "选择时间小于当前时间");
                    }
                } else {
                    // Built as "<date> HH:M0:00" from the wheel indices. Hour index 9 with minute
                    // index 3 gives "<date> 09:30:00", and minute index 0 gives "00". The date
                    // part is DateTimeUtil.getDateAfterDay(currentDateIndex).
                    currTime = DateTimeUtil.getDateAfterDay(currentDateIndex) + " " +
                            (currentHourIndex < 10 ? "0" + currentHourIndex : "" + currentHourIndex) + ":" +
                            (currentMinuteIndex == 0 ? "00" : ("" + currentMinuteIndex * 10)) + ":00";
                }
                long time2 = 0;
                try {
                    time2 = DateTimeUtil.getFormatDateTime(currTime).getTime();
                } catch (Exception e) {
                    // A parse failure is reported to the analytics service, and submit stops
                    // without a message.
                    MobclickAgent.reportError(ForHelpActivity.this, e.getMessage());
                    return;
                }
                long st = System.currentTimeMillis();
                long ed = time2;
                long sub = ed - st;
                // A deadline equal to the current moment passes; only times in the past are
                // rejected.
                if (sub < 0) {
                    MyUtils.showCenterToast(this, "选择时间小于当前时间!");
                    return;
                }
                // The "taskdetail" extra, not forhelp, chooses between modifying a task and
                // creating a new one.
                if (taskdetails != null) {
                    ModifyTaskBean bean = new ModifyTaskBean();
                    // The validated timestamp is formatted back to text, so the form's display
                    // text never reaches the request.
                    bean.setDeadline(DateTimeUtil.getCurrentTime(time2));
                    bean.setLatitude(latitude);
                    bean.setLongitude(longitude);
                    bean.setNickName(et_name.getText().toString());
                    if (Imageid.size() > 0) {
                        bean.setPictureList(Imageid);
                    }
                    bean.setRemark(et_taskdetail.getText().toString());
                    bean.setReward(Double.parseDouble(et_pay.getText().toString()));
                    // A null scene id falls back to a fixed default id.
                    if (sceneId == null) {
                        bean.setSceneId("7dc3dbd8f02611e6b47400163e024dd2");
                    } else {
                        bean.setSceneId(sceneId);
                    }

                    bean.setUserAddress(et_address.getText().toString());
                    // The user id comes from shared preferences under "user_id".
                    bean.setUserId(SpUtils.getString(ForHelpActivity.this, "user_id"));
                    bean.setUserPhone(et_phone.getText().toString());
                    // taskId is checked only after the bean is filled; without it nothing is sent
                    // and no loading dialog is shown.
                    if (taskId != null) {
                        bean.setTaskId(taskId);
                    } else {
                        MyUtils.showCenterToast(this, "请重新进入");
                        return;
                    }
                    showDialog("加载中...");
                    presenter.tomodifyTask(ForHelpActivity.this, bean);
                } else {
                    RequirementBean requirementBean = new RequirementBean();
                    // Close time and deadline carry the same formatted value.
                    requirementBean.setCloseTime(DateTimeUtil.getCurrentTime(time2));
                    requirementBean.setDeadline(DateTimeUtil.getCurrentTime(time2));
                    requirementBean.setLatitude(latitude);
                    requirementBean.setLongitude(longitude);
                    if (Imageid.size() > 0) {
                        requirementBean.setPictureList(Imageid);
                    }
                    requirementBean.setReward(Double.parseDouble(et_pay.getText().toString()));
                    requirementBean.setRemark(et_taskdetail.getText().toString());
                    if (sceneId == null) {
                        requirementBean.setSceneId("7dc3dbd8f02611e6b47400163e024dd2");
                    } else {
                        requirementBean.setSceneId(sceneId);
                    }
                    requirementBean.setUserAddress(et_address.getText().toString());
                    requirementBean.setUserId(SpUtils.getString(ForHelpActivity.this, "user_id"));
                    requirementBean.setUserPhone(et_phone.getText().toString());
                    requirementBean.setUsername(et_name.getText().toString());
                    showDialog("加载中...");
                    presenter.torequirement(ForHelpActivity.this, requirementBean);
                }
                break;
            case R.id.et_time:
                // Submit stays hidden while the wheel panel is open; both ok and cancel bring it
                // back.
                submit_btn.setVisibility(View.GONE);
                hasOpenTimeDialog = true;
                selectDate(dateList, hourList, minuteList);
                break;
            case R.id.tv_time_ok:
                submit_btn.setVisibility(View.VISIBLE);
                // Minute index 0 prints the wheel's own label; other indices print index × 10 with
                // no unit, so hour "9点" with index 3 reads "<date> 9点30".
                if (currentMinuteIndex == 0 || currentMinuteIndex == 6) {
                    et_time.setText(currentDate + " " + currentHour + currentMinute);
                } else {
                    et_time.setText(currentDate + " " + currentHour + currentMinuteIndex * 10);
                }
                ll_time_select.setVisibility(View.GONE);
                break;
            case R.id.tv_time_cancel:

                submit_btn.setVisibility(View.VISIBLE);
                ll_time_select.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Lists shown by the wheels; list holds reward presets 10 to 500 in steps of 10.
     */
    private List<String> dateList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    private List<String> list = new ArrayList<>();


    private String currentDate = "0";
    private String currentHour = "0";
    private String currentMinute = "0";

    /**
     * Positions in dateList, hourList and minuteList; the hour index is the hour itself and the
     * minute index counts tens of minutes.
     */
    private int currentDateIndex = 0;
    private int currentHourIndex = 0;
    private int currentMinuteIndex = 0;


    /**
     * Preselects the next 10-minute slot. At 14:37 the hour index is 14 and the minute index is 4,
     * so the wheel shows "40分"; 14:55 rolls to 15:00.
     */
    private void selectDate(List<String> dateList, List<String> hourList, List<String> minuteList) {
        int[] slot = com.zallatix.util.DateTimeUtil.getNextTenMinuteSlot();
        int dateSlot = slot[0];
        int hourSlot = slot[1];
        int minuteSlot = slot[2];
        // Each current label and index is reset to the preselected slot every time the panel
        // opens, discarding earlier wheel choices.
        currentDate = dateList.get(dateSlot);
        currentDateIndex = dateSlot;
        currentHour = hourList.get(hourSlot);
        currentHourIndex = hourSlot;
        currentMinute = minuteList.get(minuteSlot);
        currentMinuteIndex = minuteSlot;
        if (!ll_time_select.isShown()) {
            ll_time_select.setVisibility(View.VISIBLE);
        }
        // With an offset of 2 the wheels report selection indices shifted by 2, which is why the
        // listeners subtract 2.
        wv_date_select.setOffset(2);
        wv_date_select.setItems(dateList);
        wv_date_select.setSeletion(dateSlot);
        wv_hour_select.setOffset(2);
        wv_hour_select.setItems(hourList);
        wv_hour_select.setSeletion(hourSlot);
        wv_minute_select.setOffset(2);
        wv_minute_select.setItems(minuteList);
        wv_minute_select.setSeletion(minuteSlot);
    }

    private void initList() {
        for (int i = 1; i <= 50; i++) {
            list.add(10 * i + "");
        }
    }


    /**
     * Builds 365 entries starting today: 今天, 明天 and 后天, then dates in changeDateFormat's form.
     * Each step advances one day from the previous date, so index n is n days after today.
     */
    private void initDateList() {
        String date = "";
        for (int i = 1; i <= 365; i++) {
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

    /**
     * 24 labels, "0点" to "23点", so the index equals the hour.
     */
    private void initHourList() {
        for (int i = 0; i <= 23; i++) {
            hourList.add(i + "点");
        }
    }

    /**
     * The loop runs for i from 0 to 5, giving "0分" to "50分", so index × 10 is the minute.
     */
    private void initMinuteList() {
        for (int i = 0; i < 6; i++) {
            if (i == 6) {
                minuteList.add((10 * i) - 1 + "分");
            } else {
                minuteList.add((10 * i) + "分");
            }
        }
    }

    private void initWheelView() {

        // Scrolling only records the item; a click copies it into the reward field and hides the
        // reward panel.
        wv_pay_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                currentPoiItem = item;
            }

            @Override
            public void onViewClick(View view) {
                super.onViewClick(view);
                et_pay.setText(currentPoiItem);
                ll_pay_select.setVisibility(View.GONE);
            }
        });

        wv_date_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                currentDate = item;
                // Subtracting the wheel offset turns the reported index into a dateList position,
                // which submit passes to getDateAfterDay.
                currentDateIndex = selectedIndex - 2;
            }

            @Override
            public void onViewClick(View view) {
                super.onViewClick(view);

            }
        });

        wv_hour_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                currentHour = item;
                currentHourIndex = selectedIndex - 2;
            }

            @Override
            public void onViewClick(View view) {
                super.onViewClick(view);
            }
        });

        wv_minute_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                currentMinute = item;
                currentMinuteIndex = selectedIndex - 2;
            }

            @Override
            public void onViewClick(View view) {
                super.onViewClick(view);
            }
        });


    }

    /**
     * Last item selected on the reward wheel; "0" until a selection is made.
     */
    private String currentPoiItem = "0";

    /**
     * 软键盘监听
     */
    private void onKeyBoardListener() {
        // 软键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                //弹出键盘
                Log.e("软键盘", "键盘显示 高度" + height);
                flLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                // 隐藏键盘
                Log.e("软键盘", "键盘隐藏 高度" + height);
                flLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Does nothing when no view has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only closes the shared permission dialog if one is showing; requestCode is not checked
        // and the map is not opened.
        if (Constants.permissionDialog != null && Constants.permissionDialog.isShowing()) {
            Constants.permissionDialog.dismiss();
        }
    }

    /**
     * 请求接口的方法
     */
    private class MyGetDataHttps implements ForHelpContract.View {
        @Override
        public void upUserInfoSuccess(UserInfoBean bean) {
            dismissDialog();
            // An empty profile name leaves the name field as it was.
            if (!StringUtils.isEmpty(bean.getUserName())) {
                et_name.setText(bean.getUserName());
            }
            // The phone always comes from the "user_phone" preference, defaulting to "", so it
            // replaces any phone initBean prefilled whenever this callback runs after it.
            et_phone.setText(SpUtils.getString(ForHelpActivity.this, "user_phone", ""));

        }

        @Override
        public void uploadImageSuccess(UploadImageBean bean) {
            dismissDialog();
            // An empty or missing id is skipped, so Imageid can end up shorter than the photo
            // list.
            if (bean != null && !StringUtils.isEmpty(bean.getId())) {
                String id = bean.getId();
                Imageid.add(id);
            }
        }

        @Override
        public void uprequirementSuccess(UpRequirementBean bean) {
            dismissDialog();
            // A successful request closes the screen.
            finish();
        }

        @Override
        public void upmodifyTaskSuccess() {
            dismissDialog();
            finish();
        }

        @Override
        public void getFailure(String msg) {

            dismissDialog();
            MyUtils.showCenterToast(ForHelpActivity.this, msg);
        }
    }

}
