/*
 * Collects an enterprise certification form across two on-screen pages and sends it as one JSON
 * request. On creation it loads three server lists (registration states, enterprise types and a
 * province/city/district tree) and builds a local industry list; these feed dialogs and pickers
 * that set both the visible text and hidden id or code fields. The first page is validated before
 * the second is shown. On the second page, two image groups are picked through PhotoPicker after a
 * permission check, and each picked group is uploaded one file at a time, with the returned URLs
 * kept in order. Submit reads the text fields, the stored ids and the collected URLs into the
 * payload, and mImgType, set when a group's selector opens, decides which group a picker result
 * and upload chain belong to.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.AreaBean;
import com.zallatix.wmxt.model.financial.CityBean;
import com.zallatix.wmxt.model.financial.DynListBean;
import com.zallatix.wmxt.model.financial.QiyeTypeBean;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SelectImageLayout;
import com.zallatix.wmxt.view.DanBaoListDialog;
import com.zallatix.wmxt.view.TypeDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 企业认证
 */
public class AttestationActivity extends BaseActivity {

    /**
     * First-page container; its visibility is what both back handlers test to decide between
     * closing the screen and returning from the second page.
     */
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    /**
     * Second-page container, shown by the next button once every first-page check passes and
     * hidden again by back.
     */
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ed_title)
    EditText edTitle;
    /**
     * Clickable label for the registration state; it shows the chosen item's value text while the
     * matching id is kept in mDengjiId for the payload.
     */
    @BindView(R.id.ed_dj_state)
    TextView edDjState;
    /**
     * Shows province, city and district names joined together by the address picker; next-page
     * validation only checks that it is not empty.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_qiye_label)
    EditText edQiyeLabel;
    /**
     * Shows the chosen enterprise type name, while the code sent as enterpriseType is kept in
     * mtypeQy.
     */
    @BindView(R.id.tv_qy_type)
    TextView tvQyType;
    /**
     * Holds the yyyy-MM-dd text written by the date picker, sent unchanged as dateOfEstablishment.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ed_moeny)
    EditText edMoeny;
    @BindView(R.id.ed_jiguan)
    EditText edJiguan;
    /**
     * Shows the chosen industry name; this display text itself, not a code, is what goes out as
     * industry.
     */
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;

    /**
     * Required before the second page opens and sent as registerAddress.
     */
    @BindView(R.id.tv_zc_address)
    TextView tvZcAddress;
    @BindView(R.id.ed_wangzhi)
    EditText edWangzhi;
    @BindView(R.id.ed_fanwei)
    EditText edFanwei;
    @BindView(R.id.ed_qiye_kaihu)
    EditText edQiyeKaihu;
    @BindView(R.id.ed_qiye_user)
    EditText edQiyeUser;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Business licence image group; the picker allows one photo here, and only the first uploaded
     * URL is sent.
     */
    @BindView(R.id.iv_layout1)
    SelectImageLayout ivLayout1;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_lxr_name)
    EditText edLxrName;
    @BindView(R.id.ed_lxr_phone)
    EditText edLxrPhone;
    @BindView(R.id.ed_zhiwu)
    EditText edZhiwu;
    @BindView(R.id.ed_mailbox)
    EditText edMailbox;
    /**
     * Authorization document group; the picker allows up to two photos, and all uploaded URLs are
     * joined with commas for the payload.
     */
    @BindView(R.id.iv_layout2)
    SelectImageLayout ivLayout2;
    /**
     * Bound to the ed_name2 view but sent as the legal representative's phone; it is not checked
     * before submit.
     */
    @BindView(R.id.ed_name2)
    EditText edPhone;
    /**
     * Credit code input; the key listener set in init lets through only ASCII letters and digits,
     * and the next button requires 18 characters once anything is entered.
     */
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Replaced by the server's list on a 200 response; the enterprise type dialog only opens once
     * it holds entries.
     */
    private List<QiyeTypeBean> qiyeTypeBeans = new ArrayList<>();
    /**
     * Registration state choices from the dictionary request; empty until that request succeeds,
     * so the dialog cannot open before then.
     */
    private List<DynListBean> dengjiList = new ArrayList<>();
    /**
     * Industry names turned into typeAry entries in init, each coded by position plus one, so the
     * second entry gets code "2".
     */
    private String[] title = {"农、林、牧、渔业", "采矿业", "制造业", "电力、热力、燃气及水生产和供应业", "建筑业", "批发和零售业", "交通运输、仓储和邮政业", "住宿和餐饮业", "信息传输、软件和信息技术服务业", "金融业", "房地产业", "租赁和商务服务业", "科学研究和技术服务业", "水利、环境和公共设施管理业", "居民服务、修理和其他服务业", "教育", "卫生和社会工作", "文化、体育和娱乐业", "公共管理、社会保障和社会组织", "国际组织",};
    private List<QiyeTypeBean> typeAry = new ArrayList<>();
    /**
     * The three area lists form one aligned tree: mCityBeans.get(i) holds the cities of province
     * i, and mAreas.get(i).get(j) holds the districts of city j in province i, which is the shape
     * the three-level picker reads.
     */
    private List<AreaBean.ZonedictBean> mAreaBeans = new ArrayList<>();//省
    private List<CityBean> mCityBean = new ArrayList<>();//市
    private List<List<AreaBean.ZonedictBean.ChildrenBeanX>> mCityBeans = new ArrayList<>();
    private List<List<List<AreaBean.ZonedictBean.ChildrenBeanX.ChildrenBean>>> mAreas = new ArrayList<>();

    /**
     * Built once in onCreate and reused for every date pick; its confirm button is wired inside
     * the custom layout.
     */
    private TimePickerView pvCustomTime;
    /**
     * Codes or ids picked in the dialogs; each stays null until its dialog reports a choice.
     */
    private String mtypeQy, mtypeHy, mDengjiId;
    /**
     * Numeric ids from the address picker; each new pick resets the city and district ids to 0
     * before filling whatever levels exist.
     */
    private int mprovinceId, mcityId, mAreaId;
    private String mProvinceStr, mCityStr, mAreaStr;

    /**
     * Local file paths from PhotoPicker, replaced wholesale on each pick and also handed back to
     * the picker as the preselected set.
     */
    private ArrayList<String> selectedPathsOne = new ArrayList<>();
    private ArrayList<String> selectedPathsTwo = new ArrayList<>();
    /**
     * Server URLs added in upload order, so on a fully successful chain index k matches selected
     * path k.
     */
    private List<String> urlAryOne = new ArrayList<>();
    private List<String> urlAryTwo = new ArrayList<>();
    /**
     * Position of the next file to upload in each group's chain; reset to 0 when a chain finishes
     * or fails, so a new pick starts from the first path.
     */
    private int imageIndexOne = 0;
    private int imageIndexTwo = 0;
    /**
     * 0 means the licence group and 1 the authorization group; set in openSelector and read later
     * by toAfterPermission, onActivityResult and the upload callbacks.
     */
    private int mImgType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_attestation);
        // Binding has to come before init and the pickers because they use the bound views and
        // call methods on them.
        ButterKnife.bind(this);
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Order matters: init builds typeAry and the back handling, the date picker is built
        // before any click can show it, and the three requests run in the background and fill
        // their lists when answers arrive.
        init();
        initCustomTimePicker();
        initClick();
        getDynData("registerState");
        getQiyeType();
        getAreaList();
    }

    /**
     * Sets the title, gives the title bar's back button the same page logic as the hardware back
     * key, builds the industry list and restricts the credit code input.
     */
    private void init() {
        setTopTitle("企业认证");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page back closes the screen; on the second it only swaps the pages
                // back, keeping everything typed so far.
                if (llOne.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    llTwo.setVisibility(View.GONE);
                    llOne.setVisibility(View.VISIBLE);
                }
            }
        });
        // Builds twenty fixed industry entries locally, so the industry dialog can open without
        // any server data.
        for (int i = 0; i < title.length; i++) {
            QiyeTypeBean bean = new QiyeTypeBean();
            bean.setCode(String.valueOf(i + 1));
            bean.setEnterpriseTypeName(title[i]);
            typeAry.add(bean);
        }

        // Overriding getAcceptedChars makes the listener drop any typed character outside this
        // set, such as spaces or punctuation.
        edCode.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
                char[] chars = str.toCharArray();
                return chars;
            }

            @Override
            public int getInputType() {
                // The value returned here is the input type this listener reports for the field.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
    }

    /**
     * 重写手机返回键：第二页时返回第一页，否则结束当前页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back on the second page returns to the first instead of closing; every key, back
        // included, gets false as the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (llOne.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                llTwo.setVisibility(View.GONE);
                llOne.setVisibility(View.VISIBLE);
            }

        }
        return false;
    }

    private void initClick() {
        // Both groups register navigators whose openSelector stores the group type and the
        // layout's callback before the permission check, because the picker result arrives later
        // and needs both.
        ivLayout1.bindImageSelectNavigator(new SelectImageLayout.ImageSelectNavigator() {
            @Override
            public void openExplorer(int position, String path) {

            }

            @Override
            public void openSelector(SelectImageLayout.ImageSelectCallback callback) {
                // Must be set before checkPermissions, since toAfterPermission picks the path list
                // and photo count from it.
                mImgType = 0;
                // Kept so onActivityResult can push the new path list back into this layout.
                imageSelectCallbackOne = callback;
                checkPermissions(permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA, permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void deleteImg(int position) {
                // Paths and uploaded URLs are removed at the same position. A failed upload can
                // leave fewer URLs than paths, so a URL is removed only when one exists there.
                if (selectedPathsOne != null && selectedPathsOne.size() > 0) {
                    selectedPathsOne.remove(position);
                    if (position < urlAryOne.size()) urlAryOne.remove(position);
                }
            }
        });
        ivLayout2.bindImageSelectNavigator(new SelectImageLayout.ImageSelectNavigator() {
            @Override
            public void openExplorer(int position, String path) {

            }

            @Override
            public void openSelector(SelectImageLayout.ImageSelectCallback callback) {
                mImgType = 1;
                imageSelectCallbackTwo = callback;
                checkPermissions(permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA, permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void deleteImg(int position) {
                // Same position-aligned removal as the first group, for the authorization images.
                if (selectedPathsTwo != null && selectedPathsTwo.size() > 0) {
                    selectedPathsTwo.remove(position);
                    if (position < urlAryTwo.size()) urlAryTwo.remove(position);
                }
            }
        });
    }


    /**
     * 获取基础字典数据
     */
    private void getDynData(String type) {
        // Builds a body of the form {"type": type} for the dictionary list request; onCreate asks
        // for "registerState".
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        HttpClient.Builder.getYJOAServer().getDynList(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<DynListBean>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<DynListBean>> response) {
                        // Calls the base observer's handling before reading the response code.
                        super.onNext(response);
                        int code = response.getCode();
                        switch (code) {
                            case 200:
                                // On code 200 the server list replaces dengjiList outright.
                                dengjiList = response.getData();
                                break;
                            default:
                                // Any other code shows the server message and leaves the list as
                                // it was.
                                MyUtils.showCenterToast(AttestationActivity.this, response.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(List<DynListBean> response) {

                    }
                });
    }

    /**
     * 获取企业性质列表
     */
    private void getQiyeType() {
        // Sends the current user's id from GlobalVarible.creditUserInfo; on code 200 the returned
        // list replaces qiyeTypeBeans.
        HttpClient.Builder.getYJOAServer().getQiYeTypeList(GlobalVarible.creditUserInfo.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<QiyeTypeBean>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<QiyeTypeBean>> response) {
                        super.onNext(response);
                        int code = response.getCode();
                        switch (code) {
                            case 200:
                                qiyeTypeBeans = response.getData();
                                break;
                            default:
                                MyUtils.showCenterToast(AttestationActivity.this, response.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(List<QiyeTypeBean> response) {

                    }
                });
    }

    /**
     * 获取区域信息
     */
    private void getAreaList() {
        // Requests the area tree with type "2" for the current user; the tree itself is built in
        // onSuccess.
        JSONObject json = new JSONObject();
        try {
            json.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        HttpClient.Builder.getYJOAServer().getMyAreaList(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<AreaBean>(this) {
                    @Override
                    public void onNext(HttpResponse<AreaBean> response) {
                        super.onNext(response);
                        // The loading dialog is dismissed on every response, whatever its code.
                        dismissDialog();
                        int code = response.getCode();
                        switch (code) {
                            // Nothing is done here for 200, because the area lists are filled in
                            // onSuccess from the same data.
                            case 200:

                                break;
                            default:
                                MyUtils.showCenterToast(AttestationActivity.this, response.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(AreaBean response) {
                        // Splits the tree into the aligned picker levels; if province 0 has cities
                        // [A, B] and B has districts [x, y, z], mCityBeans.get(0) is [A, B] and
                        // mAreas.get(0).get(1) is [x, y, z].
                        mAreaBeans = response.getZonedict();
                        for (int i = 0; i < mAreaBeans.size(); i++) {
                            mCityBeans.add(mAreaBeans.get(i).getChildren());
                        }
                        // The inner loop adds one district list per city, in city order, so the
                        // list indexes stay aligned with mCityBeans.
                        for (int i = 0; i < mCityBeans.size(); i++) {
                            List<List<AreaBean.ZonedictBean.ChildrenBeanX.ChildrenBean>> city = new ArrayList<>();
                            for (int j = 0; j < mCityBeans.get(i).size(); j++) {
                                List<AreaBean.ZonedictBean.ChildrenBeanX.ChildrenBean> areaList = mCityBeans.get(i).get(j).getChildren();
                                city.add(areaList);
                            }
                            mAreas.add(city);
                        }

                    }
                });
    }

    /**
     * Each selector opens only once its data is loaded, while the next and submit buttons validate
     * fields in a fixed order and stop at the first gap with a toast.
     */
    @OnClick({R.id.ed_dj_state, R.id.tv_address, R.id.tv_qy_type, R.id.tv_date, R.id.tv_fenlei
            , R.id.tv_next, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_dj_state://登记状态
                if (dengjiList.size() > 0) {
                    // The dialog reports the chosen item to MyBottomClickListener, which fills
                    // edDjState and mDengjiId.
                    DanBaoListDialog type = DanBaoListDialog.newInstance(dengjiList, "登记状态");
                    type.setOnBascDataClickListener(new MyBottomClickListener());
                    type.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.tv_address://地址
                // Until the area tree has loaded, tapping the address field does nothing.
                if (mAreaBeans.size() <= 0) {
                    return;
                }
                showPickerView();
                break;
            case R.id.tv_date://时间
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.tv_fenlei://行业分类
                // typeAry always holds its 20 entries after init; listener index 1 sends the
                // choice to the industry fields.
                if (typeAry.size() > 0) {
                    TypeDialog type = TypeDialog.newInstance(typeAry, "行业分类");
                    type.setOnBascDataClickListener(new AttestationActivity.MyTypeBottomClickListener(1));
                    type.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.tv_next://跳转下一页
                // The credit code is optional, but a non-empty one must be exactly 18 characters,
                // so 17 characters are blocked while an empty field passes.
                if (!TextUtils.isEmpty(edCode.getText().toString()) && edCode.length() != 18) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请输入18位统一社会信用代码");
                    return;
                }
                // Enterprise label, website, bank and account fields are not checked and are sent
                // as typed, even if empty.
                if (TextUtils.isEmpty(edTitle.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请输入企业名称");
                    return;
                }
                if (TextUtils.isEmpty(edDjState.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请选择登记状态");
                    return;
                }

                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请选择注册区域");
                    return;
                }
                if (TextUtils.isEmpty(tvZcAddress.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请输入注册地址");
                    return;
                }
                if (TextUtils.isEmpty(tvQyType.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请选择企业类型");
                    return;
                }
                if (TextUtils.isEmpty(tvDate.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请选择成立日期");
                    return;
                }
                if (TextUtils.isEmpty(edMoeny.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请输入注册资本");
                    return;
                }
                if (TextUtils.isEmpty(edJiguan.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请输入登记机关");
                    return;
                }
                if (TextUtils.isEmpty(tvFenlei.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请选择行业分类");
                    return;
                }
                if (TextUtils.isEmpty(edFanwei.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请输入营业范围");
                    return;
                }

                // Switches pages and scrolls to the top so the second page starts at its first
                // field.
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
                scrollView.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
                break;
            case R.id.tv_qy_type:
                if (qiyeTypeBeans.size() > 0) {
                    TypeDialog type = TypeDialog.newInstance(qiyeTypeBeans, "企业类型");
                    // Listener index 0 sends the choice to the enterprise type fields.
                    type.setOnBascDataClickListener(new AttestationActivity.MyTypeBottomClickListener(0));
                    type.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.tv_submit://提交
                // Email, position and representative phone are not checked here.
                if (TextUtils.isEmpty(edName.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请输入法定代表人姓名");
                    return;
                }
                if (TextUtils.isEmpty(edNumber.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请输入法定代表人身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(edLxrName.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(edLxrPhone.getText().toString())) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请输入联系人电话");
                    return;
                }
                // Both image checks count uploaded URLs, not picked paths, so an image whose
                // upload failed does not satisfy them.
                if (urlAryOne.size() <= 0) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请选择营业执照");
                    return;
                }
                if (urlAryTwo.size() <= 0) {
                    MyUtils.showCenterToast(AttestationActivity.this, "请选择企业授权书");
                    return;
                }
                toSubmit();
                break;
        }
    }

    //提交
    private void toSubmit() {
        // Joins the authorization URLs with a trailing comma, such as "u1,u2," from two URLs, and
        // the substring below trims the last character to give "u1,u2"; submit has already
        // required at least one URL.
        String img = "";
        for (int i = 0; i < urlAryTwo.size(); i++) {
            img += urlAryTwo.get(i) + ",";
        }
        JSONObject json = new JSONObject();
        try {
            // Names and ids come from the address picker's fields, so they stay null and 0 if no
            // area was ever picked.
            json.put("area", mAreaStr);
            json.put("areaId", mAreaId);
            json.put("authorizationFilePath", img.substring(0, img.length() - 1));
            json.put("basicAccount", edQiyeUser.getText().toString());
            json.put("businessScope", edFanwei.getText().toString());
            // checked and companyId are constants here, not taken from any input.
            json.put("checked", "1");
            json.put("cityId", mcityId);
            json.put("companyId", "");
            json.put("companyName", edTitle.getText().toString());
            json.put("contactEmail", edMailbox.getText().toString());
            json.put("contactName", edLxrName.getText().toString());
            json.put("contactPhone", edLxrPhone.getText().toString());
            json.put("contactPosition", edZhiwu.getText().toString());
            json.put("creditCode", edCode.getText().toString());
            json.put("dateOfEstablishment", tvDate.getText().toString());
            json.put("enterpriseLabel", edQiyeLabel.getText().toString());
            // Enterprise type goes out as its code, while industry goes out as the displayed name.
            json.put("enterpriseType", mtypeQy);
            json.put("industry", tvFenlei.getText().toString());
            json.put("legalRepresentativeIdentityCard", edNumber.getText().toString());
            json.put("legalRepresentativeName", edName.getText().toString());
            json.put("legalRepresentativePhone", edPhone.getText().toString());
            json.put("openingBankOfEnterprise", edQiyeKaihu.getText().toString());
            json.put("provinces", mProvinceStr);
            json.put("provincesAndCities", mCityStr);
            json.put("provincesId", mprovinceId);
            json.put("registerAddress", tvZcAddress.getText().toString());
            json.put("registerState", mDengjiId);
            json.put("registeredCapital", edMoeny.getText().toString());
            json.put("registrationAuthority", edJiguan.getText().toString());
            // Only the first licence URL is sent; the picker limits that group to one photo.
            json.put("unifiedSocialCreditCodeFilePath", urlAryOne.get(0));
            json.put("websiteAddress", edWangzhi.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        HttpClient.Builder.getYJOAServer().toRenZhen(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                    @Override
                    public void onNext(HttpResponse<Object> response) {
                        super.onNext(response);
                        // On code 200 the success toast is shown and the screen stays open; any
                        // other code shows the server message.
                        dismissDialog();
                        int code = response.getCode();
                        switch (code) {
                            case 200:
                                MyUtils.showCenterToast(AttestationActivity.this, "已提交审核，请耐心等待..");
                                break;
                            default:
                                MyUtils.showCenterToast(AttestationActivity.this, response.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {

                    }
                });
    }

    /**
     * 地址选择器
     */
    private void showPickerView() {// 弹出地址选择器

        // The callback gets one index per level; each lower level is read only when the chosen
        // parent actually has child entries.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String pickerViewText = "", cityStr = "", areaStr = "";

                //选中省份
                if (mAreaBeans.size() > 0) {
                    pickerViewText = mAreaBeans.get(options1).getPickerViewText();
                }

                // City and district ids are reset to 0 here, so a province with no cities, or a
                // city with no districts, leaves them at 0.
                mprovinceId = mAreaBeans.get(options1).getValue();
                mcityId = mAreaId = 0;

                //选中城市
                if (mCityBeans.size() > 0 && mCityBeans.get(options1).size() > 0) {
                    // Only the city name and id are read here, from the aligned list built in
                    // getAreaList.
                    cityStr = mCityBeans.get(options1)
                            .get(options2).getLabel();
                    mcityId = mCityBeans.get(options1)
                            .get(options2).getValue();
                }

                //选中地区
                if (mAreas.size() > 0 && mAreas.get(options1).size() > 0 &&
                        mAreas.get(options1).get(options2).size() > 0) {
                    // The district is read only when the chosen city has districts; otherwise its
                    // name stays empty and its id stays 0.
                    areaStr = mAreas.get(options1).get(options2).get(options3).getLabel();
                    mAreaId = mAreas.get(options1).get(options2).get(options3).getValue();
                }

                // The names are joined with no separator, so choosing only a province with no
                // cities shows just the province name.
                String address = pickerViewText + cityStr + areaStr;
                // The separate names are stored for the payload's provinces, provincesAndCities
                // and area keys.
                mProvinceStr = pickerViewText;
                mCityStr = cityStr;
                mAreaStr = areaStr;
                tvAddress.setText(address);
            }
        })
                .setTitleText("省市区选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isRestoreItem(true)
                .setDecorView((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content))).build();
        //三级联动效果
        pvOptions.setPicker(mAreaBeans, mCityBeans, mAreas);
        // isRestoreItem keeps the lower levels' positions when a higher level changes.
        pvOptions.show();
    }


    /**
     * 时间
     */

    private void initCustomTimePicker() {

        // The picker opens on the current date and allows dates from 1900 to 2080; only year,
        // month and day wheels are shown.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is the first month.
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, the last month of the range's end year.
        endDate.set(2080, 11, 20);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Fires only through returnData, which the custom confirm button calls.
                tvDate.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_time_dialog, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout provides its own confirm and cancel views, which are
                        // wired here in place of the picker's default buttons.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel selection to onTimeSelect before
                                // the dialog closes; cancel only closes it.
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
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)))
                .build();
    }

    /**
     * Formats the chosen date as a four-digit year, zero-padded month and zero-padded day joined
     * by hyphens, the text sent as dateOfEstablishment; the log line only records the raw millis.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示、yyyyMMddHHmmss
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    // 底部选择器
    private class MyBottomClickListener implements DanBaoListDialog.OnBascDataClickListener {


        /**
         * Receives the registration state choice: the value text is shown and the id is kept for
         * the registerState key.
         */
        @Override
        public void onClick(DynListBean dialogBean, int type) {
            edDjState.setText(dialogBean.getValue());
            mDengjiId = dialogBean.getId();
        }
    }

    // 底部选择器
    private class MyTypeBottomClickListener implements TypeDialog.OnBascDataClickListener {

        /**
         * 0 routes the choice to the enterprise type fields; any other value routes it to the
         * industry fields.
         */
        private int mIndex;

        public MyTypeBottomClickListener(int index) {
            mIndex = index;
        }

        @Override
        public void onClick(QiyeTypeBean dialogBean, int type) {
            if (mIndex == 0) {
                // For enterprise type the code is stored for the payload and the name is shown;
                // the industry branch stores its code in mtypeHy.
                mtypeQy = dialogBean.getCode();
                tvQyType.setText(dialogBean.getEnterpriseTypeName());
            } else {
                mtypeHy = dialogBean.getCode();
                tvFenlei.setText(dialogBean.getEnterpriseTypeName());
            }
        }
    }


    //检查权限
    private void checkPermissions(String... permissions) {
        // Before Android 6.0 these permissions are granted at install time, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            toAfterPermission();//android 6.0以下直接选择图片
            return;
        }

        // A true result from checkPermission leads to a runtime request, and picking then waits
        // for onRequestPermissionsResult; otherwise the picker opens at once.
        if (MyPermissionCheck.checkPermission(this, permissions)) {
            //请求权限
            MyPermissionCheck.toRequestPermis(this, null, permissions);
        } else {
            toAfterPermission();
        }
    }

    /**
     * 通过权限检查后
     */
    private void toAfterPermission() {

        // The group type chooses the preselected paths and the photo limit: one for the licence
        // group and two for the authorization group.
        ArrayList<String> datas = new ArrayList<>();
        int count = 0;
        if (mImgType == 0) {
            datas = selectedPathsOne;
            count = 1;
        } else if (mImgType == 1) {
            datas = selectedPathsTwo;
            count = 2;
        }
        // The camera option is turned off and preview on, and the results come back through
        // onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(count)
                .setShowCamera(false)
                .setPreviewEnabled(true)
                .setSelected(datas)
                .start(this);
    }

    /**
     * Layout callbacks stored when a selector opens; onActivityResult uses them to redraw the
     * group with the new paths.
     */
    private SelectImageLayout.ImageSelectCallback imageSelectCallbackOne;
    private SelectImageLayout.ImageSelectCallback imageSelectCallbackTwo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results with request code 233 are treated as photo-picker output. A
        // null Intent counts as an empty selection and clears the group.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            ArrayList<String> photos = null;
            if (data != null)
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

            // A new pick replaces the whole group: the paths are reset, the layout is redrawn and
            // old URLs are dropped, so every picked file is uploaded again from the chain's
            // current index.
            if (mImgType == 0) {
                selectedPathsOne.clear();
                if (photos != null) {
                    selectedPathsOne.addAll(photos);
                }
                imageSelectCallbackOne.onImageReplaced(selectedPathsOne);
                urlAryOne.clear();
                if (!selectedPathsOne.isEmpty()) {
                    showDialog("正在提交");
                    // The chain starts at imageIndexOne, which is 0 whenever no earlier chain is
                    // still running.
                    uploadAvatar(selectedPathsOne.get(imageIndexOne));
                }
            } else if (mImgType == 1) {
                selectedPathsTwo.clear();
                if (photos != null) {
                    selectedPathsTwo.addAll(photos);
                }
                imageSelectCallbackTwo.onImageReplaced(selectedPathsTwo);
                urlAryTwo.clear();
                if (!selectedPathsTwo.isEmpty()) {
                    showDialog("正在提交");
                    // The authorization chain follows the same steps, with its own index and URL
                    // list.
                    uploadAvatar(selectedPathsTwo.get(imageIndexTwo));
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadAvatar(String imgPath) {
        // Sends the file as a multipart part named "file" with its own file name, for the current
        // user's id.
        showDialog("数据加载中...");
        File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpClient.Builder.getYJOAServer().uploadImage(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error both indexes reset and the URLs already stored stay,
                        // so the URL list can end up shorter than the path list.
                        dismissDialog();
                        imageIndexOne = 0;
                        imageIndexTwo = 0;
                        MyUtils.showCenterToast(AttestationActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            JSONObject json = new JSONObject(jsonObject.toString());
                            // The response code is read as a string and compared with "200"; the
                            // URL is the data string.
                            String code = json.getString("code"), msg = json.getString("message");
                            if (code.equals("200")) {
                                String abc = json.getString("data");
                                // Success appends the URL to the group named by mImgType and
                                // uploads the next path; for example, two paths upload index 0,
                                // then index 1, and the index reaches 2, which ends the chain.
                                if (mImgType == 0) {
                                    urlAryOne.add(abc);
                                    imageIndexOne++;
                                    if (imageIndexOne < selectedPathsOne.size()) {
                                        uploadAvatar(selectedPathsOne.get(imageIndexOne));//集合循环上传图片
                                    } else {
                                        dismissDialog();
                                        imageIndexOne = 0;
                                    }
                                } else {
                                    urlAryTwo.add(abc);
                                    imageIndexTwo++;
                                    if (imageIndexTwo < selectedPathsTwo.size()) {
                                        uploadAvatar(selectedPathsTwo.get(imageIndexTwo));//集合循环上传图片
                                    } else {
                                        dismissDialog();
                                        imageIndexTwo = 0;
                                    }
                                }
                            } else {
                                // A non-200 code stops the chain, resets both indexes and shows
                                // the server message, keeping any URLs from earlier successes.
                                dismissDialog();
                                imageIndexOne = 0;
                                imageIndexTwo = 0;
                                MyUtils.showCenterToast(AttestationActivity.this, msg);
                            }
                        } catch (Exception e) {
                            // A response missing code, message or data ends up here, and the
                            // exception is only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any single denial shows the settings reminder and skips the picker; an empty
        // grantResults array counts as no denial, so the picker opens.
        if (requestCode == 12) {//存储和相机权限
            boolean denied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                    break;
                }
            }
            if (denied) {
                //如果用户选择了不再提示，要弹提示框提醒打开权限
                MyPermissionCheck.showShouldRequestDialog(this, null, permission.WRITE_EXTERNAL_STORAGE,
                        permission.CAMERA, permission.READ_EXTERNAL_STORAGE);
                return;
            }
            // Opens the picker for whichever group mImgType was set to before the request.
            toAfterPermission();
            return;
        }
    }
}
