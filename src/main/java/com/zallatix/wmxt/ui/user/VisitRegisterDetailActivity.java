/*
 * Shows one enterprise-visit record as a three-panel form: it creates a new record when no "id"
 * extra is given and edits an existing one otherwise. onCreate binds views, reads the intent and
 * starts requests for the theme list and the area tree; in edit mode it also requests the record,
 * and setData then fills the form. The Next button validates and steps through the panels, and on
 * the last panel toSubmit builds either an add bean or an update bean and posts it. Loaded dates
 * go through DateTimeUtil.dateAfter with +1 and submitted dates with -1. Area codes and labels are
 * kept in two parallel lists that setData, setInList, the area dialog and toSubmit all share.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.AreaBean;
import com.zallatix.wmxt.model.financial.ThemeBean;
import com.zallatix.wmxt.model.financial.VisitRegisterDetailBean;
import com.zallatix.wmxt.model.financial.ZfdjAddBean;
import com.zallatix.wmxt.model.financial.ZfdjUpdataBean;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.AreaBottomDialog;
import com.zallatix.wmxt.view.BankListDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VisitRegisterDetailActivity extends BaseActivity {
    @BindView(R.id.ed_visit_theme)
    TextView edVisitTheme;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ed_qiye_name)
    EditText edQiyeName;
    @BindView(R.id.ed_qiye_code)
    EditText edQiyeCode;
    @BindView(R.id.ed_qiye_hangye)
    EditText edQiyeHangye;
    @BindView(R.id.tv_qiye_guimo)
    TextView tvQiyeGuimo;
    @BindView(R.id.tv_qiye_address)
    TextView tvQiyeAddress;
    @BindView(R.id.tv_qiye_bumen)
    EditText tvQiyeBumen;
    /**
     * First of the three panels; the Next button and both back handlers decide which panel is
     * visible.
     */
    @BindView(R.id.ll_one)
    View llOne;
    @BindView(R.id.ll_two)
    View llTwo;
    @BindView(R.id.ed_sn_money)
    EditText edSnMoney;
    @BindView(R.id.ed_bn_money)
    EditText edBnMoney;
    @BindView(R.id.ed_sn_ss_money)
    EditText edSnSsMoney;
    @BindView(R.id.ed_bn_ss_money)
    EditText edBnSsMoney;
    @BindView(R.id.ed_sn_work_count)
    EditText edSnWorkCount;
    @BindView(R.id.ed_bn_zf_count)
    EditText edBnZfCount;
    @BindView(R.id.ed_money_ques)
    EditText edMoneyQues;
    @BindView(R.id.ed_money_ques_result)
    EditText edMoneyQuesResult;
    @BindView(R.id.ed_td_ques)
    EditText edTdQues;
    @BindView(R.id.ed_td_ques_result)
    EditText edTdQuesResult;
    @BindView(R.id.ed_hb_ques)
    EditText edHbQues;
    @BindView(R.id.ed_hb_ques_result)
    EditText edHbQuesResult;
    @BindView(R.id.ed_js_ques)
    EditText edJsQues;
    @BindView(R.id.ed_js_ques_result)
    EditText edJsQuesResult;
    @BindView(R.id.ed_other_ques)
    EditText edOtherQues;
    @BindView(R.id.ed_other_ques_result)
    EditText edOtherQuesResult;
    @BindView(R.id.ed_pici_ques)
    EditText edPiciQues;
    @BindView(R.id.ed_pici_ques_result)
    EditText edPiciQuesResult;
    @BindView(R.id.ll_three)
    View llThree;
    @BindView(R.id.ed_lxr_name)
    EditText edLxrName;
    @BindView(R.id.ed_lxr_number)
    EditText edLxrNumber;
    @BindView(R.id.tv_yh_date)
    TextView tvYhDate;
    @BindView(R.id.ed_yh_jg)
    EditText edYhJg;
    @BindView(R.id.ed_yh_zfr)
    EditText edYhZfr;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Theme records in server order. A picker position indexes this list, and themeList is built
     * from it in the same order.
     */
    private List<ThemeBean> mThemeBean;
    /**
     * Id of the chosen theme. An empty value blocks leaving the first panel; it is set from the
     * loaded record or from a picker choice.
     */
    private String mThemeId;
    /**
     * Theme names shown in the theme picker; each successful theme response appends to this list.
     */
    private List<String> themeList = new ArrayList<>();
    /**
     * Fixed options for the enterprise scale picker. The chosen text goes straight into
     * tvQiyeGuimo and is submitted as it is.
     */
    private String[] gmList = {"大型企业", "中型企业", "微型企业"};
    /**
     * Theme label from the launching intent. When it is not empty, setData shows it instead of the
     * record's own theme name.
     */
    private String mThemeStr;
    private AreaBottomDialog areaBottomDialog;
    /**
     * Picked area codes, stored without the leading code that toSubmit puts back as "1001,". Kept
     * parallel to mStrList.
     */
    private List<String> mInList = new ArrayList<>();
    /**
     * Area labels, parallel to mInList. They are joined with slashes for display and with commas
     * on update.
     */
    private List<String> mStrList = new ArrayList<>();
    /**
     * Area tree from getAreaList, handed to the area dialog. It stays null until that response
     * arrives.
     */
    private AreaBean mAreabean;
    /**
     * Record id from the intent. Empty means create mode; anything else means load and update that
     * record.
     */
    private String mid;
    /**
     * The loaded record. Its creator and timestamps are copied into the update bean, and a save is
     * refused while it is null.
     */
    private VisitRegisterDetailBean.DetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_visit_register_detail);
        // Views must be bound before init touches them, and the pickers must be built before any
        // date field can be tapped.
        ButterKnife.bind(this);
        // Keeps the soft keyboard closed when the form first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        init();
        initCustomTimePicker();
        // The theme and area requests run alongside the detail request started by init, and each
        // response dismisses the loading dialog.
        getThemeList();
        getAreaList();
    }

    private void init() {
        // The "id" and "theme" extras decide the mode and the shown theme label.
        mid = getIntent().getStringExtra("id");
        mThemeStr = getIntent().getStringExtra("theme");
        if (!TextUtils.isEmpty(mid)) {
            setTopTitle("走访登记详情");
            // Only edit mode shows the loading dialog. The first of the three responses to arrive
            // dismisses it.
            showDialog("数据加载中..");
            getData();
        } else {
            setTopTitle("新增走访登记");
        }
        llOne = findViewById(R.id.ll_one);
        llTwo = findViewById(R.id.ll_two);
        llThree = findViewById(R.id.ll_three);
        // The title-bar back button steps back one panel and closes the screen only from the first
        // panel.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Panel three returns to panel two, and panel two returns to panel one.
                if (llThree.getVisibility() == View.VISIBLE) {
                    llTwo.setVisibility(View.VISIBLE);
                    llThree.setVisibility(View.GONE);
                } else if (llTwo.getVisibility() == View.VISIBLE) {
                    llOne.setVisibility(View.VISIBLE);
                    llTwo.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same panel order as the title-bar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llThree.getVisibility() == View.VISIBLE) {
                llTwo.setVisibility(View.VISIBLE);
                llThree.setVisibility(View.GONE);
            } else if (llTwo.getVisibility() == View.VISIBLE) {
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        // Returns false for every key, including back after a panel step.
        return false;
    }

    private void getAreaList() {
        // Requests the area tree with type "2" for the current user; the result only feeds the
        // area dialog.
        JSONObject object = new JSONObject();
        try {
            object.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is raw JSON, and the user id travels as a separate argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // Network work runs on the io scheduler and callbacks run on the main thread, so the
        // callbacks can touch views directly.
        HttpClient.Builder.getYJOAServer().getMyAreaList(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<AreaBean>(this) {
                    @Override
                    public void onSuccess(AreaBean areaBean) {
                        // Stored for later use; nothing is shown until the address field is
                        // tapped.
                        mAreabean = areaBean;
                    }

                    @Override
                    public void onNext(HttpResponse<AreaBean> areaBeanHttpResponse) {
                        super.onNext(areaBeanHttpResponse);
                        VisitRegisterDetailActivity.this.dismissDialog();
                        // A non-200 code shows the server's message as a centred toast.
                        if (areaBeanHttpResponse.getCode() != 200) {
                            MyUtils.showCenterToast(VisitRegisterDetailActivity.this, areaBeanHttpResponse.getMessage());
                        }
                    }
                });
    }

    private void getThemeList() {
        JSONObject object = new JSONObject();
        try {
            // Asks only for themes of one fixed type string.
            object.put("type", "企业培育");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        HttpClient.Builder.getYJOAServer().getMyThemeList(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<ThemeBean>>(this) {
                    @Override
                    public void onSuccess(List<ThemeBean> listHttpResponse) {
                        mThemeBean = listHttpResponse;
                        // Names are appended in list order, so picker position i maps to
                        // mThemeBean.get(i).
                        for (int i = 0; i < listHttpResponse.size(); i++) {
                            themeList.add(listHttpResponse.get(i).getThemeName());
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<List<ThemeBean>> listHttpResponse) {
                        super.onNext(listHttpResponse);
                        // Dismisses the shared loading dialog whatever the code.
                        VisitRegisterDetailActivity.this.dismissDialog();
                        if (listHttpResponse.getCode() != 200) {
                            MyUtils.showCenterToast(VisitRegisterDetailActivity.this, listHttpResponse.getMessage());
                        }
                    }
                });
    }

    private void getData() {
        JSONObject object = new JSONObject();
        try {
            // Requests the single record whose id came in through the intent.
            object.put("id", mid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        HttpClient.Builder.getYJOAServer().getMyVisitDetail(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<VisitRegisterDetailBean>(this) {
                    @Override
                    public void onSuccess(VisitRegisterDetailBean detailBeanHttpResponse) {
                        // Only the detail part of the response fills the form.
                        setData(detailBeanHttpResponse.getDetail());
                    }

                    @Override
                    public void onNext(HttpResponse<VisitRegisterDetailBean> detailBeanHttpResponse) {
                        super.onNext(detailBeanHttpResponse);
                        VisitRegisterDetailActivity.this.dismissDialog();
                        if (detailBeanHttpResponse.getCode() != 200) {
                            MyUtils.showCenterToast(VisitRegisterDetailActivity.this, detailBeanHttpResponse.getMessage());
                        }
                    }
                });
    }

    private void setData(VisitRegisterDetailBean.DetailBean bean) {
        // Kept so that toSubmit can copy the creator and timestamps back.
        detailBean = bean;
        // Preloads the theme id, so an unchanged record passes the first panel's theme check.
        mThemeId = bean.getThemeId();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // A theme label passed in by the intent wins over the record's stored name.
        if (TextUtils.isEmpty(mThemeStr)) {
            edVisitTheme.setText(bean.getVisitTheme());
        } else {
            edVisitTheme.setText(mThemeStr);
        }
        //走访开始时间
        if (!TextUtils.isEmpty(bean.getDateVisitedStart())) {
            // Server dates may carry a time after "T", so only the date part is parsed. It is
            // passed to dateAfter with +1 and cut to its first 10 characters. getQDay applies -1
            // on submit, so an untouched date is sent back with the opposite offset.
            try {
                Date dateL = format.parse(bean.getDateVisitedStart().split("T")[0]);
                tvStartTime.setText(DateTimeUtil.dateAfter(dateL, 1).substring(0, 10));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //走访结束时间
        if (!TextUtils.isEmpty(bean.getDateVisitedEnd())) {
            try {
                Date dateL = format.parse(bean.getDateVisitedEnd().split("T")[0]);
                tvEndTime.setText(DateTimeUtil.dateAfter(dateL, 1).substring(0, 10));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        edQiyeName.setText(bean.getCompanyName());
        edQiyeCode.setText(bean.getCode());
        edQiyeHangye.setText(bean.getIndustryName());
        tvQiyeGuimo.setText(bean.getEnterpriseScale());
        tvQiyeAddress.setText(bean.getSupportAreaStr());
        tvQiyeBumen.setText(bean.getMasterDept());
        edSnMoney.setText(bean.getLastSellAmout());
        edBnMoney.setText(bean.getThisPredictSellAmout());
        edSnSsMoney.setText(bean.getLastTaxes());
        // edBnSsMoney shows predictSellAmout, and toSubmit writes that same field back from it.
        edBnSsMoney.setText(bean.getPredictSellAmout());
        edSnWorkCount.setText(bean.getLastWorkAmout());
        edBnZfCount.setText(bean.getVisitedWorkAmout());
        edMoneyQues.setText(bean.getMoneyIssue());
        edMoneyQuesResult.setText(bean.getMoneySettleIssue());
        edTdQues.setText(bean.getLandIssue());
        edTdQuesResult.setText(bean.getLandSettleIssue());
        edHbQues.setText(bean.getEnvironmentProtectionIssue());
        edHbQuesResult.setText(bean.getEnvironmentProtectionSettleIssue());
        edJsQues.setText(bean.getTechnicalEmploymentIssue());
        edJsQuesResult.setText(bean.getTechnicalEmploymentSettleIssue());
        edOtherQues.setText(bean.getOtherIssue());
        edOtherQuesResult.setText(bean.getOtherSettleIssue());
        edPiciQues.setText(bean.getApprovalReportIssue());
        edPiciQuesResult.setText(bean.getApprovalReportSettleIssue());
        edLxrName.setText(bean.getEnterpriseContact());
        edLxrNumber.setText(bean.getEnterpriseContactPhone());
        if (!TextUtils.isEmpty(bean.getBankVisitedDate())) {
            try {
                Date dateL = format.parse(bean.getBankVisitedDate().split("T")[0]);
                tvYhDate.setText(DateTimeUtil.dateAfter(dateL, 1).substring(0, 10));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        edYhJg.setText(bean.getBankVisited());
        edYhZfr.setText(bean.getBankVisitedPerson());
        // Stored codes begin with one leading entry, which is dropped here. For example,
        // "1001,1005,1007" gives mInList [1005, 1007]. A single entry adds nothing, and these
        // lists are appended to, not cleared.
        if (!TextUtils.isEmpty(bean.getSupportAreaCode())) {
            String s[] = bean.getSupportAreaCode().split(",");
            if (s.length > 1)
                mInList.addAll(Arrays.asList(s).subList(1, s.length));
        }
        if (!TextUtils.isEmpty(bean.getSupportAreaStr())) {
            // Labels are split on commas and kept whole; the same text has already filled
            // tvQiyeAddress above.
            String s1[] = bean.getSupportAreaStr().split(",");
            mStrList.addAll(Arrays.asList(s1));
        }
    }

    /**
     * Receives area choices as parallel code and label lists. The emptiness test reads the current
     * mInList before it is replaced, so while that list is empty the address is cleared and the
     * new lists are not stored.
     */
    public void setInList(List<String> nList, List<String> strList) {
        if (mInList.size() <= 0) {
            tvQiyeAddress.setText("");
        } else {
            mInList = nList;
            mStrList = strList;
            // Joins the labels with "/" and then cuts the trailing slash: ["A","B"] gives "A/B/"
            // and then "A/B".
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < mStrList.size(); i++) {
                b.append(mStrList.get(i));
                b.append("/");
            }
            // A new record gets two fixed region levels in front of the labels; an edited one gets
            // one.
            if (TextUtils.isEmpty(mid)) {
                tvQiyeAddress.setText("湖北省/仙桃市/" + b.toString().substring(0, b.toString().length() - 1));
            } else {
                tvQiyeAddress.setText("湖北省/" + b.toString().substring(0, b.toString().length() - 1));
            }
        }
    }

    /**
     * A single handler serves every tappable field and the Next button.
     */
    @OnClick({R.id.ed_visit_theme, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_qiye_guimo, R.id.tv_qiye_address,
            R.id.tv_next, R.id.tv_yh_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_visit_theme:
                // Lists themeList. Listener 0 writes the chosen name and looks up its id.
                BankListDialog dialog = BankListDialog.newInstance(themeList, "走访主题");
                dialog.setOnBascDataClickListener(new MyBottomClickListener(0));
                dialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_start_time:
                // Each date field opens its own picker, built in initCustomTimePicker.
                pvCustomStartTime.show();
                break;
            case R.id.tv_end_time:
                pvCustomEndTime.show();
                break;
            case R.id.tv_qiye_guimo:
                BankListDialog gDialog = BankListDialog.newInstance(Arrays.asList(gmList), "企业规模");
                gDialog.setOnBascDataClickListener(new MyBottomClickListener(1));
                gDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_qiye_address:
                // The dialog receives this activity, the area tree and the current code and label
                // lists. mAreabean is still null if the area request has not finished.
                areaBottomDialog = AreaBottomDialog.newInstance(VisitRegisterDetailActivity.this, mAreabean, mInList, mStrList);
                areaBottomDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_next:
                // Next acts by panel. Panel one checks required fields in order and stops with a
                // toast at the first empty one. Panel two moves on without checks. Panel three
                // checks the contact and bank fields and then submits.
                if (llOne.getVisibility() == View.VISIBLE) {
                    // The theme is checked by its id, not by the visible label.
                    if (TextUtils.isEmpty(mThemeId)) {
                        MyUtils.showCenterToast(this, "请选择走访主题");
                        return;
                    }
                    if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                        MyUtils.showCenterToast(this, "请选择走访开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                        MyUtils.showCenterToast(this, "请选择走访结束时间");
                        return;
                    }
                    if (TextUtils.isEmpty(edQiyeName.getText().toString())) {
                        MyUtils.showCenterToast(this, "请填写走访企业名称");
                        return;
                    }
                    if (TextUtils.isEmpty(edQiyeCode.getText().toString())) {
                        MyUtils.showCenterToast(this, "请填写统一社会信用代码");
                        return;
                    }
                    if (TextUtils.isEmpty(edQiyeHangye.getText().toString())) {
                        MyUtils.showCenterToast(this, "请填写企业所属行业");
                        return;
                    }
                    if (TextUtils.isEmpty(tvQiyeGuimo.getText().toString())) {
                        MyUtils.showCenterToast(this, "请填写企业规模");
                        return;
                    }
                    if (TextUtils.isEmpty(tvQiyeAddress.getText().toString())) {
                        MyUtils.showCenterToast(this, "请填写企业所在地");
                        return;
                    }
                    if (TextUtils.isEmpty(tvQiyeBumen.getText().toString())) {
                        MyUtils.showCenterToast(this, "请填写企业主管部门");
                        return;
                    }
                    llTwo.setVisibility(View.VISIBLE);
                    llOne.setVisibility(View.GONE);
                    // The label is set when moving forward only; stepping back with either back
                    // control leaves it as it was.
                    tvNext.setText("下一步");
                } else if (llTwo.getVisibility() == View.VISIBLE) {
                    llTwo.setVisibility(View.GONE);
                    llThree.setVisibility(View.VISIBLE);
                    // On the last panel the same button saves.
                    tvNext.setText("保存");
                } else {
                    if (TextUtils.isEmpty(edLxrName.getText().toString())) {
                        MyUtils.showCenterToast(this, "请填写企业联系人");
                        return;
                    }
                    if (TextUtils.isEmpty(edLxrNumber.getText().toString())) {
                        MyUtils.showCenterToast(this, "请填写企业联系方式");
                        return;
                    }
                    if (TextUtils.isEmpty(tvYhDate.getText().toString())) {
                        MyUtils.showCenterToast(this, "请选择银行走访时间");
                        return;
                    }
                    if (TextUtils.isEmpty(edYhJg.getText().toString())) {
                        MyUtils.showCenterToast(this, "请填写走访银行机构");
                        return;
                    }
                    if (TextUtils.isEmpty(edYhZfr.getText().toString())) {
                        MyUtils.showCenterToast(this, "请填写银行走访人");
                        return;
                    }
                    // Every check passed; toSubmit chooses create or update from mid.
                    toSubmit();
                }
                break;
            case R.id.tv_yh_date:
                pvCustomTime.show();
                break;
        }
    }

    /**
     * Parses yyyy-MM-dd text, passes it to dateAfter with -1 and keeps the first 10 characters,
     * the opposite of setData's +1. Picker dates from getTime use the same format, so they go
     * through the same -1.
     */
    private String getQDay(String mData) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(mData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DateTimeUtil.dateAfter(date, -1).substring(0, 10);
    }

    private void toSubmit() {
        // Start and end dates as a two-element range, sent in addition to the separate start and
        // end fields.
        List<String> mList = new ArrayList<>();
        mList.add(getQDay(tvStartTime.getText().toString()));
        mList.add(getQDay(tvEndTime.getText().toString()));
        List<List<Integer>> mLongList = new ArrayList<>();
        // This local list shadows the field, which is reached as this.mInList; the local holds
        // each new three-number path.
        List<Integer> mInList = new ArrayList<>();
        String mA = "";
        // Each picked code becomes the path [1000, 1001, code] and is also collected with a
        // trailing comma. For example, codes ["1005","1007"] give
        // [[1000,1001,1005],[1000,1001,1007]] and mA "1005,1007,". Integer.parseInt throws
        // NumberFormatException on a non-numeric code.
        for (int a = 0; a < this.mInList.size(); a++) {
            mInList = new ArrayList<>();
            mInList.add(1000);
            mInList.add(1001);
            mInList.add(Integer.parseInt(this.mInList.get(a)));
            mLongList.add(mInList);
            mA += this.mInList.get(a) + ",";
        }
        String sInList;
        // Puts back the leading code that setData dropped, giving "1001,1005,1007," for the
        // example above.
        sInList = "1001," + mA;
        StringBuilder builder = new StringBuilder();
        // Joins the labels with a trailing comma, which the update branch cuts.
        for (int j = 0; j < mStrList.size(); j++) {
            builder.append(mStrList.get(j));
            builder.append(",");
        }
        // An empty mid means create. The add bean carries the location paths and the date range,
        // but no id, creator or area strings.
        if (TextUtils.isEmpty(mid)) {
            ZfdjAddBean mAddBean = new ZfdjAddBean();
            mAddBean.approvalReportIssue = edPiciQues.getText().toString();
            mAddBean.approvalReportSettleIssue = edPiciQuesResult.getText().toString();
            mAddBean.bankVisited = edYhJg.getText().toString();
            mAddBean.bankVisitedDate = getQDay(tvYhDate.getText().toString());
            mAddBean.bankVisitedPerson = edYhZfr.getText().toString();
            mAddBean.code = edQiyeCode.getText().toString();
            mAddBean.companyName = edQiyeName.getText().toString();
            mAddBean.dateRange = mList;
            mAddBean.dateVisitedEnd = getQDay(tvEndTime.getText().toString());
            mAddBean.dateVisitedStart = getQDay(tvStartTime.getText().toString());
            mAddBean.enterpriseContact = edLxrName.getText().toString();
            mAddBean.enterpriseContactPhone = edLxrNumber.getText().toString();
            mAddBean.enterpriseLocations = mLongList;
            mAddBean.enterpriseScale = tvQiyeGuimo.getText().toString();
            mAddBean.environmentProtectionIssue = edHbQues.getText().toString();
            mAddBean.environmentProtectionSettleIssue = edHbQuesResult.getText().toString();
            mAddBean.industryName = edQiyeHangye.getText().toString();
            mAddBean.landIssue = edTdQues.getText().toString();
            mAddBean.landSettleIssue = edTdQuesResult.getText().toString();
            mAddBean.lastSellAmout = edSnMoney.getText().toString();
            mAddBean.lastTaxes = edSnSsMoney.getText().toString();
            mAddBean.lastWorkAmout = edSnWorkCount.getText().toString();
            mAddBean.masterDept = tvQiyeBumen.getText().toString();
            mAddBean.moneyIssue = edMoneyQues.getText().toString();
            mAddBean.moneySettleIssue = edMoneyQuesResult.getText().toString();
            mAddBean.otherIssue = edOtherQues.getText().toString();
            mAddBean.otherSettleIssue = edOtherQuesResult.getText().toString();
            // Both beans send edBnSsMoney as predictSellAmout, the field setData filled it from.
            mAddBean.predictSellAmout = edBnSsMoney.getText().toString();
            mAddBean.technicalEmploymentIssue = edJsQues.getText().toString();
            mAddBean.technicalEmploymentSettleIssue = edJsQuesResult.getText().toString();
            mAddBean.themeId = mThemeId;
            mAddBean.thisPredictSellAmout = edBnMoney.getText().toString();
            mAddBean.visitTheme = edVisitTheme.getText().toString();
            mAddBean.visitedWorkAmout = edBnZfCount.getText().toString();
            // The dialog stays up until onNext dismisses it, whatever the response code.
            showDialog("数据加载中...");
            HttpClient.Builder.getYJOAServer()
                    .toSubmitAddZFdj(GlobalVarible.creditUserInfo.getId(), mAddBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                        @Override
                        public void onNext(HttpResponse<Object> objectHttpResponse) {
                            super.onNext(objectHttpResponse);
                            VisitRegisterDetailActivity.this.dismissDialog();
                            // Only code 200 shows a toast, sets result 322 for the caller and
                            // closes the screen; any other code leaves the form open.
                            if (objectHttpResponse.getCode() == 200) {
                                MyUtils.showCenterToast(VisitRegisterDetailActivity.this, "保存成功！");
                                setResult(322);
                                finish();
                            }
                        }

                        // Left empty because onNext handles the outcome.
                        @Override
                        public void onSuccess(Object o) {

                        }
                    });
        } else {
            // An update needs the loaded record. Until getData has filled detailBean, the save is
            // refused with a loading toast.
            if (detailBean == null) {
                MyUtils.showCenterToast(this, "数据加载中..");
                return;
            }
            ZfdjUpdataBean mUpdataBean = new ZfdjUpdataBean();
            mUpdataBean.id = mid;
            mUpdataBean.visitTheme = edVisitTheme.getText().toString();
            // The loan fields are sent explicitly as null.
            mUpdataBean.applyLoanAmout = null;
            mUpdataBean.applyLoanDate = null;
            mUpdataBean.applyLoanType = null;
            mUpdataBean.approvalReportIssue = edPiciQues.getText().toString();
            mUpdataBean.approvalReportSettleIssue = edPiciQuesResult.getText().toString();
            mUpdataBean.bankVisited = edYhJg.getText().toString();
            mUpdataBean.bankVisitedDate = getQDay(tvYhDate.getText().toString());
            mUpdataBean.bankVisitedPerson = edYhZfr.getText().toString();
            mUpdataBean.code = edQiyeCode.getText().toString();
            mUpdataBean.companyName = edQiyeName.getText().toString();
            // The creator and timestamps come from the loaded record, not from the form.
            mUpdataBean.createBy = detailBean.getCreateBy();
            mUpdataBean.dateCreated = detailBean.getDateCreated();
            mUpdataBean.dateRange = mList;
            mUpdataBean.dateUpdated = detailBean.getDateUpdated();
            mUpdataBean.dateVisitedEnd = getQDay(tvEndTime.getText().toString());
            mUpdataBean.dateVisitedStart = getQDay(tvStartTime.getText().toString());
            mUpdataBean.enterpriseContact = edLxrName.getText().toString();
            mUpdataBean.enterpriseContactPhone = edLxrNumber.getText().toString();
            // The paths are sent twice: as the list and as its toString text, for example "[[1000,
            // 1001, 1005]]".
            mUpdataBean.enterpriseLocation = mLongList.toString();
            mUpdataBean.enterpriseLocations = mLongList;
            mUpdataBean.enterpriseScale = tvQiyeGuimo.getText().toString();
            mUpdataBean.environmentProtectionIssue = edHbQues.getText().toString();
            mUpdataBean.environmentProtectionSettleIssue = edHbQuesResult.getText().toString();
            mUpdataBean.industryName = edQiyeHangye.getText().toString();
            mUpdataBean.landIssue = edTdQues.getText().toString();
            mUpdataBean.landSettleIssue = edTdQuesResult.getText().toString();
            mUpdataBean.lastSellAmout = edSnMoney.getText().toString();
            mUpdataBean.lastTaxes = edSnSsMoney.getText().toString();
            mUpdataBean.lastWorkAmout = edSnWorkCount.getText().toString();
            mUpdataBean.makeLoanAmout = null;
            mUpdataBean.makeLoanDate = null;
            mUpdataBean.makeLoanRate = null;
            mUpdataBean.masterDept = tvQiyeBumen.getText().toString();
            mUpdataBean.moneyIssue = edMoneyQues.getText().toString();
            mUpdataBean.moneySettleIssue = edMoneyQuesResult.getText().toString();
            mUpdataBean.otherIssue = edOtherQues.getText().toString();
            mUpdataBean.otherSettleIssue = edOtherQuesResult.getText().toString();
            mUpdataBean.predictSellAmout = edBnSsMoney.getText().toString();
            // Cuts the trailing comma: "1001,1005,1007," becomes "1001,1005,1007".
            mUpdataBean.supportAreaCode = sInList.substring(0, sInList.length() - 1);
            // The labels get the same cut, so "A,B," is sent as "A,B".
            mUpdataBean.supportAreaStr = builder.toString().substring(0, builder.toString().length() - 1);
            mUpdataBean.technicalEmploymentIssue = edJsQues.getText().toString();
            mUpdataBean.technicalEmploymentSettleIssue = edJsQuesResult.getText().toString();
            mUpdataBean.themeId = mThemeId;
            mUpdataBean.themeName = edVisitTheme.getText().toString();
            mUpdataBean.thisPredictSellAmout = edBnMoney.getText().toString();
            // updateBy is copied from the loaded record, like the other audit fields.
            mUpdataBean.updateBy = detailBean.getUpdateBy();
            mUpdataBean.visitedWorkAmout = edBnZfCount.getText().toString();

            showDialog("数据加载中...");
            HttpClient.Builder.getYJOAServer()
                    .toSubmitZFdj(GlobalVarible.creditUserInfo.getId(), mUpdataBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                        @Override
                        public void onNext(HttpResponse<Object> objectHttpResponse) {
                            super.onNext(objectHttpResponse);
                            VisitRegisterDetailActivity.this.dismissDialog();
                            if (objectHttpResponse.getCode() == 200) {
                                MyUtils.showCenterToast(VisitRegisterDetailActivity.this, "修改成功！");
                                // Uses the same result code 322 as create, so the caller cannot
                                // tell the two apart by code.
                                setResult(322);
                                finish();
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {

                        }
                    });
        }
    }

    /**
     * Shared callback for the two list pickers; mindex decides which field a choice fills.
     */
    private class MyBottomClickListener implements BankListDialog.OnBascDataClickListener {

        int mindex;

        MyBottomClickListener(int index) {
            this.mindex = index;
        }

        /**
         * dialogBean is the chosen text, and type is its position in the list the dialog showed.
         */
        @Override
        public void onClick(String dialogBean, int type) {
            if (mindex == 0) {
                edVisitTheme.setText(dialogBean);
                // The position indexes mThemeBean, which matches themeList's order.
                mThemeId = String.valueOf(mThemeBean.get(type).getId());
            } else if (mindex == 1) {
                tvQiyeGuimo.setText(dialogBean);
            }
        }
    }

    /**
     * The pickers for the bank visit date, the visit start and the visit end. onCreate builds them
     * before any click can show them.
     */
    private TimePickerView pvCustomTime, pvCustomStartTime, pvCustomEndTime;


    private void initCustomTimePicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        // Bounds of the selectable range. The month argument is zero-based, as the comment above
        // says, so 11 is the last month.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2009, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 11, 20);


        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Writes the chosen day into the bank visit date field as yyyy-MM-dd.
            @Override
            public void onTimeSelect(Date date, View v) {
                tvYhDate.setText(getTime(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_time_dialog, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own confirm and cancel buttons.
                        final TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel value to onTimeSelect, which
                                // fills the field before the picker closes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the picker and leaves the field unchanged.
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

        //时间选择器 ，自定义布局
        pvCustomStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Same setup as above, except the chosen day goes to the visit start field.
            @Override
            public void onTimeSelect(Date date, View v) {
                tvStartTime.setText(getTime(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_time_dialog, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm delivers the value to the start field and then closes
                                // the picker.
                                pvCustomStartTime.returnData();
                                pvCustomStartTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomStartTime.dismiss();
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

        //时间选择器 ，自定义布局
        pvCustomEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Same setup again, except the chosen day goes to the visit end field.
            @Override
            public void onTimeSelect(Date date, View v) {
                tvEndTime.setText(getTime(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_time_dialog, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm delivers the value to the end field and then closes the
                                // picker.
                                pvCustomEndTime.returnData();
                                pvCustomEndTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomEndTime.dismiss();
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

    /**
     * Formats a picked date as yyyy-MM-dd, the format getQDay parses back on submit. The
     * millisecond value is only logged.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
