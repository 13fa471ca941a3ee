/*
 * A form screen that collects a financing amount, term, guarantee style, purpose, banks, product
 * and contact details, and posts them as a new demand or as an update to an existing one. On
 * create it fires four dictionary requests that fill the picker lists. If a non-empty "id" extra
 * is present, it loads the stored demand, fills the form and rebuilds the bank selection. The
 * pickers write a label into a TextView and the matching id into an m*Id field. Banks come back
 * from BankListActivity through onActivityResult. Save and submit validate the form, post through
 * toAdd or toEditAdd with issueFlag "2" or "1", and finish with result code 555.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zallatix.wmxt.model.financial.BankListBean;
import com.zallatix.wmxt.model.financial.ChanpinBean;
import com.zallatix.wmxt.model.financial.DynListBean;
import com.zallatix.wmxt.model.financial.XuqiuInfobean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.imp.MyImageEditListener;
import com.zallatix.wmxt.view.ChanPinDialog;
import com.zallatix.wmxt.view.DanBaoListDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostDemandActivity extends BaseActivity {
    @BindView(R.id.iv_x1)
    ImageView ivX1;
    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.ll_qixian)
    LinearLayout llQixian;
    @BindView(R.id.tv_qixian)
    TextView tvQixian;
    @BindView(R.id.ll_danbao)
    LinearLayout llDanbao;
    @BindView(R.id.tvDanbao)
    TextView tvDanbao;
    @BindView(R.id.ll_yongtu)
    LinearLayout llYongtu;
    @BindView(R.id.tv_yongtu)
    TextView tvYongtu;
    @BindView(R.id.ll_yinghang)
    LinearLayout llYinghang;
    @BindView(R.id.tv_yinghang)
    TextView tvYinghang;
    @BindView(R.id.ll_chanpin)
    LinearLayout llChanpin;
    @BindView(R.id.tv_chanpin)
    TextView tvChanpin;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_x4)
    ImageView ivX4;
    @BindView(R.id.ed_lxr_name)
    EditText edLxrName;
    @BindView(R.id.iv_x5)
    ImageView ivX5;
    @BindView(R.id.ed_lxr_phone)
    EditText edLxrPhone;
    /**
     * Picker options for term, guarantee style, amount and purpose. Each list stays empty until
     * its getDynData response arrives, and onViewClicked opens no picker while its list is empty.
     */
    private List<DynListBean> monthList = new ArrayList<>();
    private List<DynListBean> danbaoList = new ArrayList<>();
    private List<DynListBean> moneyList = new ArrayList<>();
    private List<DynListBean> yongtuList = new ArrayList<>();
    /**
     * Products of the single chosen bank. The list is reset to empty whenever the bank choice
     * changes, so the product row reports no products until getChanpinList fills it.
     */
    private List<ChanpinBean> chanpinList = new ArrayList<>();
    /**
     * Banks currently chosen. Their ids are joined into the bankId sent on save or submit, and the
     * list is handed to BankListActivity as the starting selection.
     */
    private List<BankListBean> bankListBeans = new ArrayList<>();
    /**
     * Id of the demand being edited; empty or null means a new demand, and this decides between
     * toAdd and toEditAdd.
     */
    private String mId;
    /**
     * Ids sent to the server for each picked value. setData sets them from the loaded record, and
     * the picker listeners set them after a choice; the TextViews hold only the matching labels.
     */
    private String mChanpinId;
    private String mYongtuId;
    private String mDanbaoId;
    private String mMonthId;
    private String mMoneyId;
    /**
     * Labels passed in as intent extras in edit mode and copied into the TextViews by setData.
     */
    private String yongtutv;
    private String chanpintv;
    private String danbaotv;
    private String monthtv;
    private String yhtv;
    private String moneytv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_post_demand);
        ButterKnife.bind(this);
        initView();
        initData();
        // Four independent dictionary requests that may complete in any order. Each response is
        // routed to its list by the type string it was sent with.
        getDynData("lengthOfMaturity");
        getDynData("guarantyStyle");
        getDynData("loanLimit");
        getDynData("financingPurpose");
    }

    /**
     * Posts {"type": type} to the dictionary endpoint on an IO thread and handles the reply on the
     * main thread. Code 200 replaces the list that matches type; any other code shows the server
     * message and leaves the list unchanged.
     */
    private void getDynData(String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        HttpClient.Builder.getYJOAServer().getDynList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<DynListBean>>(this) {
                    @Override
                    public void onSuccess(List<DynListBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<DynListBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            // The captured type parameter selects the target list; a type matching
                            // no branch has its data dropped.
                            if (type.equals("lengthOfMaturity")) {
                                PostDemandActivity.this.monthList = response.getData();
                            } else if (type.equals("guarantyStyle")) {
                                danbaoList = response.getData();
                            } else if (type.equals("loanLimit")) {
                                moneyList = response.getData();
                            } else if (type.equals("financingPurpose")) {
                                yongtuList = response.getData();
                            }
                        } else {
                            MyUtils.showCenterToast(PostDemandActivity.this, response.getMessage());
                        }

                    }
                });
    }

    /**
     * Reads the edit-mode extras and starts the load chain: getEditData, then setData, which calls
     * getBankList and, for a single bank, getChanpinList. With no id extra the form starts blank.
     * In both cases the clear icons are wired to their fields.
     */
    private void initData() {
        mId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(mId)) {
            moneytv = getIntent().getStringExtra("money");
            monthtv = getIntent().getStringExtra("month");
            danbaotv = getIntent().getStringExtra("danbao");
            yongtutv = getIntent().getStringExtra("yongtu");
            yhtv = getIntent().getStringExtra("yinghang");
            chanpintv = getIntent().getStringExtra("chanpin");
            // This loading dialog is dismissed in getBankList's onNext, which runs only after
            // getEditData succeeds and setData has run, or in getEditData when it fails.
            showDialog("数据加载中..");
            getEditData();
        }
        // Each listener pairs an input with its clear icon; onViewClicked empties the matching
        // field when that icon is clicked.
        edName.addTextChangedListener(new MyImageEditListener(this, edName, ivX1));
        edLxrName.addTextChangedListener(new MyImageEditListener(this, edLxrName, ivX4));
        edLxrPhone.addTextChangedListener(new MyImageEditListener(this, edLxrPhone, ivX5));

    }

    /**
     * Requests the stored demand by mId for the current credit user. On code 200 the record goes
     * to setData; on any other code or an error, the loading dialog is closed here because the
     * rest of the chain will not run.
     */
    private void getEditData() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", mId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        HttpClient.Builder.getYJOAServer().toEditNeeds(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<XuqiuInfobean>(this) {
                    @Override
                    public void onSuccess(XuqiuInfobean bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<XuqiuInfobean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            setData(response.getData());
                        } else {
                            dismissDialog();
                            MyUtils.showCenterToast(PostDemandActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed first, then the base error handling runs.
                        dismissDialog();
                        super.onError(e);
                    }


                });
    }

    /**
     * Fills the form for editing. The project name and contacts come from the record, the picker
     * labels come from the intent extras, and the ids to send come from the record, so a label and
     * its id match only if the caller's extras match the record.
     */
    private void setData(XuqiuInfobean data) {
        edName.setText(data.getFinancingProjectName());
        tvMoeny.setText(moneytv);
        tvQixian.setText(monthtv);
        tvDanbao.setText(danbaotv);
        tvYongtu.setText(yongtutv);
        tvYinghang.setText(yhtv);
        tvChanpin.setText(chanpintv);
        edLxrName.setText(data.getContactPerson());
        edLxrPhone.setText(data.getContactPhone());
        mMoneyId=data.getFinancingMoney();
        mMonthId=data.getFinancingTimeLimit();
        mDanbaoId=data.getGuarantyStyle();
        mYongtuId=data.getFinancingPurpose();
        mChanpinId=data.getBankProductId();
        // products can only be listed when exactly one bank is set
        if (!TextUtils.isEmpty(data.getBankId()) && !data.getBankId().contains(",")) {
            getChanpinList(data.getBankId());
        }
        // Must run after tvYinghang is set above, because getBankList rebuilds bankListBeans by
        // matching the bank names shown there.
        getBankList();

    }

    /**
     * Fetches every bank available to the current credit user and appends to bankListBeans those
     * whose name appears in the comma-separated tvYinghang text. Example: text "A,B" and a reply
     * of A, C, B adds A then B, in reply order.
     */
    private void getBankList() {
        HttpClient.Builder.getYJOAServer().getBankList(GlobalVarible.creditUserInfo.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<BankListBean>>(this) {
                    @Override
                    public void onSuccess(List<BankListBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<BankListBean>> response) {
                        super.onNext(response);
                        // Closed before the code check, so a non-200 reply also ends the edit-mode
                        // loading state.
                        dismissDialog();
                        if (response.getCode() == 200) {
                            String[] ss = tvYinghang.getText().toString().split(",");
                            if (ss.length > 0) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    for (int j = 0; j < ss.length; j++) {
                                        if (ss[j].equals(response.getData().get(i).getFinancialInstitutionsName())){
                                            bankListBeans.add(response.getData().get(i));
                                        }
                                    }
                                }
                            }
                        } else {
                            MyUtils.showCenterToast(PostDemandActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the products of one bank. Code 200 replaces chanpinList, and a null or empty reply
     * becomes a new empty list, so later size() calls always get a non-null list.
     */
    private void getChanpinList(String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("bankId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        HttpClient.Builder.getYJOAServer().getChanPinList(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<ChanpinBean>>(this) {
                    @Override
                    public void onSuccess(List<ChanpinBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<ChanpinBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                chanpinList = response.getData();
                            } else {
                                chanpinList= new ArrayList<>();
                            }

                        } else {
                            // On a non-200 reply the previous chanpinList is kept. Callers in this
                            // class clear it before the request.
                            MyUtils.showCenterToast(PostDemandActivity.this, response.getMessage());
                        }
                    }

                });
    }

    /**
     * Sets the title and makes the left header button close the screen without setting a result.
     */
    private void initView() {
        setTopTitle("发布需求");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Single handler for every clickable view. The four list rows open a picker only when their
     * options have loaded. The index given to MyBottomClickListener chooses which field the choice
     * fills: 0 amount, 1 term, 2 guarantee, 3 purpose.
     */
    @OnClick({R.id.iv_x1, R.id.ll_money, R.id.ll_qixian, R.id.ll_danbao, R.id.ll_yongtu, R.id.ll_yinghang, R.id.ll_chanpin, R.id.tv_save, R.id.tv_submit, R.id.iv_x4, R.id.iv_x5})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_x1:
                edName.setText("");
                break;
            case R.id.ll_money:
                if (moneyList.size() > 0) {
                    DanBaoListDialog mDialogFragment = DanBaoListDialog.newInstance(moneyList, "融资金额");
                    mDialogFragment.setOnBascDataClickListener(new MyBottomClickListener(0));
                    mDialogFragment.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.ll_qixian:
                if (monthList.size() > 0) {
                    DanBaoListDialog mDialogFragment = DanBaoListDialog.newInstance(monthList, "融资期限");
                    mDialogFragment.setOnBascDataClickListener(new MyBottomClickListener(1));
                    mDialogFragment.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.ll_danbao:
                if (danbaoList.size() > 0) {
                    DanBaoListDialog mDialogFragment = DanBaoListDialog.newInstance(danbaoList, "担保方式");
                    mDialogFragment.setOnBascDataClickListener(new MyBottomClickListener(2));
                    mDialogFragment.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.ll_yongtu:
                if (yongtuList.size() > 0) {
                    DanBaoListDialog mDialogFragment = DanBaoListDialog.newInstance(yongtuList, "融资用途");
                    mDialogFragment.setOnBascDataClickListener(new MyBottomClickListener(3));
                    mDialogFragment.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.ll_yinghang:
                // Request code 666 is the one onActivityResult checks; the current selection goes
                // along as the "list" extra.
                intent = new Intent(PostDemandActivity.this, BankListActivity.class);
                intent.putExtra("list", (Serializable) bankListBeans);
                startActivityForResult(intent, 666);
                break;
            case R.id.ll_chanpin:
                // Products need a bank first. With several banks chanpinList stays empty, so this
                // branch shows the no-product toast.
                if (bankListBeans.size() > 0) {
                    if (chanpinList.size() > 0) {
                        ChanPinDialog mChanPinDialog = ChanPinDialog.newInstance(chanpinList);
                        mChanPinDialog.setOnBascDataClickListener(new MyCpBottomClickListener());
                        mChanPinDialog.show(getSupportFragmentManager(), null);
                    } else {
                        MyUtils.showCenterToast(PostDemandActivity.this, "无指定产品");
                    }
                } else {
                    MyUtils.showCenterToast(PostDemandActivity.this, "请先选择指定银行");
                }

                break;
            case R.id.tv_save:
                // Save and submit share validation and differ only in the type passed on: 0 for
                // save, 1 for submit. mId chooses between creating and updating.
                if (!toSubmit()) {
                    break;
                }
                if (TextUtils.isEmpty(mId)) {
                    toAdd(0);
                } else {
                    toEditAdd(0);
                }

                break;
            case R.id.tv_submit:
                if (!toSubmit()) {
                    break;
                }
                if (TextUtils.isEmpty(mId)) {
                    toAdd(1);
                } else {
                    toEditAdd(1);
                }
                break;
            case R.id.iv_x4:
                edLxrName.setText("");
                break;
            case R.id.iv_x5:
                edLxrPhone.setText("");
                break;
        }
    }

    /**
     * Checks the required fields in order and stops at the first empty one with its own toast.
     * Project name, bank and product are not checked here.
     */
    private boolean toSubmit() {
        if (TextUtils.isEmpty(tvMoeny.getText().toString())) {
            MyUtils.showCenterToast(PostDemandActivity.this, "请选择融资金额");
            return false;
        }
        if (TextUtils.isEmpty(tvQixian.getText().toString())) {
            MyUtils.showCenterToast(PostDemandActivity.this, "请选择融资期限");
            return false;
        }
        if (TextUtils.isEmpty(tvDanbao.getText().toString())) {
            MyUtils.showCenterToast(PostDemandActivity.this, "请选择担保方式");
            return false;
        }
        if (TextUtils.isEmpty(tvYongtu.getText().toString())) {
            MyUtils.showCenterToast(PostDemandActivity.this, "请选择融资用途");
            return false;
        }

        if (TextUtils.isEmpty(edLxrName.getText().toString())) {
            MyUtils.showCenterToast(PostDemandActivity.this, "请输入联系人名字");
            return false;
        }

        if (TextUtils.isEmpty(edLxrPhone.getText().toString())) {
            MyUtils.showCenterToast(PostDemandActivity.this, "请输入联系人电话");
            return false;
        }
        return true;
    }

    /**
     * Builds the update payload for demand mId and posts it. On code 200 it shows a toast, returns
     * result code 555 with an int issueFlag extra and finishes. Otherwise it shows the server
     * message and stays open.
     */
    private void toEditAdd(int type) {
        JSONObject object = new JSONObject();
        try {
            String s = "";
            // Joins bank ids with commas and trims the last comma: ids 3 and 7 give "3,7," and
            // then "3,7". No banks give an empty string.
            for (int i = 0; i < bankListBeans.size(); i++) {
                s += (bankListBeans.get(i).getId() + ",");
            }
            if (!TextUtils.isEmpty(s)) {
                s = s.substring(0, s.length() - 1);
            }
            object.put("id", mId);
            object.put("bankId", s);
            // With org.json, putting a null value removes the key, so an id that is still null is
            // left out of the payload.
            object.put("bankProductId", mChanpinId);
            object.put("companyId", GlobalVarible.creditQyInfo.getId());
            object.put("contactPerson", edLxrName.getText().toString());
            object.put("contactPhone", edLxrPhone.getText().toString());
            object.put("financingMoney", mMoneyId);
            object.put("financingProjectName", edName.getText().toString());
            object.put("financingPurpose", mYongtuId);
            object.put("financingTimeLimit", mMonthId);
            object.put("guarantyStyle", mDanbaoId);
            // Save sends issueFlag "2" and submit sends "1"; the result extra repeats this as an
            // int.
            if (type == 0) {
                object.put("issueFlag", "2");
            } else {
                object.put("issueFlag", "1");
            }
            object.put("needType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        HttpClient.Builder.getYJOAServer().toEditNeedsAdd(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                    @Override
                    public void onSuccess(Object bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<Object> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            MyUtils.showCenterToast(PostDemandActivity.this, "操作成功！");
                            Intent intent = new Intent();
                            if (type == 0) {
                                intent.putExtra("issueFlag", 2);
                            } else {
                                intent.putExtra("issueFlag", 1);
                            }
                            // Result code 555 tells the caller the demand was saved or submitted;
                            // the back button finishes without it.
                            setResult(555, intent);
                            finish();
                        } else {
                            MyUtils.showCenterToast(PostDemandActivity.this, response.getMessage());

                        }
                    }

                });
    }

    /**
     * Same payload as toEditAdd but without the "id" key, posted to the create endpoint with the
     * same success handling.
     */
    private void toAdd(int type) {
        JSONObject object = new JSONObject();
        try {
            String s = "";
            for (int i = 0; i < bankListBeans.size(); i++) {
                s += (bankListBeans.get(i).getId() + ",");
            }
            if (!TextUtils.isEmpty(s)) {
                s = s.substring(0, s.length() - 1);
            }
            object.put("bankId", s);
            object.put("bankProductId", mChanpinId);
            object.put("companyId", GlobalVarible.creditQyInfo.getId());
            object.put("contactPerson", edLxrName.getText().toString());
            object.put("contactPhone", edLxrPhone.getText().toString());
            object.put("financingMoney", mMoneyId);
            object.put("financingProjectName", edName.getText().toString());
            object.put("financingPurpose", mYongtuId);
            object.put("financingTimeLimit", mMonthId);
            object.put("guarantyStyle", mDanbaoId);
            if (type == 0) {
                object.put("issueFlag", "2");
            } else {
                object.put("issueFlag", "1");
            }
            object.put("needType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        HttpClient.Builder.getYJOAServer().toAddNeeds(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                    @Override
                    public void onSuccess(Object bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<Object> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            MyUtils.showCenterToast(PostDemandActivity.this, "操作成功！");
                            Intent intent = new Intent();
                            if (type == 0) {
                                intent.putExtra("issueFlag", 2);
                            } else {
                                intent.putExtra("issueFlag", 1);
                            }
                            setResult(555, intent);
                            finish();
                        } else {
                            MyUtils.showCenterToast(PostDemandActivity.this, response.getMessage());
                        }
                    }

                });

    }

    /**
     * Handles the bank picker's return only when both the request code and the result code are
     * 666. The returned list then replaces bankListBeans, its names are shown comma-joined and the
     * product choice is cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666 && resultCode == 666) {
            // The returned list replaces the selection rather than merging with it.
            bankListBeans = (List<BankListBean>) data.getSerializableExtra("list");
            String s = "";
            // Names are joined the same way as the ids in toAdd: banks A and B become "A,B".
            for (int i = 0; i < bankListBeans.size(); i++) {
                s += (bankListBeans.get(i).getFinancialInstitutionsName() + ",");
            }
            if (!TextUtils.isEmpty(s)) {
                s = s.substring(0, s.length() - 1);
            }
            tvYinghang.setText(s);
            // Any change of banks clears the chosen product. Only a single bank gets its products
            // fetched, so zero or several banks leave chanpinList empty.
            if (bankListBeans.size() != 1) {
                tvChanpin.setText("");
                chanpinList=new ArrayList<>();
                mChanpinId="";
            } else {
                //根据唯一银行id查产品
                mChanpinId="";
                chanpinList=new ArrayList<>();
                tvChanpin.setText("");
                getChanpinList(bankListBeans.get(0).getId());
            }
        }

    }

    /**
     * Applies a product choice: shows its name and stores its id as a string for bankProductId.
     * The type argument is not used.
     */
    private class MyCpBottomClickListener implements ChanPinDialog.OnBascDataClickListener {

        @Override
        public void onClick(ChanpinBean dialogBean, int type) {
            tvChanpin.setText(dialogBean.getProductName());
            mChanpinId=String.valueOf(dialogBean.getId());
        }
    }


    /**
     * Applies a dictionary choice to the field selected by mIndex. It writes the label to that
     * field's TextView and the id to the m*Id field the payload sends; an index outside 0 to 3
     * changes nothing.
     */
    private class MyBottomClickListener implements DanBaoListDialog.OnBascDataClickListener {

        private int mIndex;

        MyBottomClickListener(int index) {
            this.mIndex = index;
        }

        @Override
        public void onClick(DynListBean dialogBean, int type) {
            if (mIndex == 0) {
                tvMoeny.setText(dialogBean.getValue());
                mMoneyId=dialogBean.getId();
            } else if (mIndex == 1) {
                tvQixian.setText(dialogBean.getValue());
                mMonthId=dialogBean.getId();
            } else if (mIndex == 2) {
                tvDanbao.setText(dialogBean.getValue());
                mDanbaoId=dialogBean.getId();
            } else if (mIndex == 3) {
                tvYongtu.setText(dialogBean.getValue());
                mYongtuId=dialogBean.getId();
            }

        }

    }
}
