/*
 * Runs the screen for turning on automatic bill payment for one account. It shows the account's
 * details, asks the user to accept an agreement, checks that a payment password exists, then
 * collects a six-digit password on an on-screen keypad and submits it. onCreate wires Dagger
 * injection, view binding, the intent extras and the keypad, then asks the presenter for the
 * account details. The inner MyGetDataHttps callbacks switch the screen between the agreement
 * view, the verification view with the keypad and the success view. The keypad click handler and
 * the sixth box's text watcher share tvList and currentIndex to track how many digits have been
 * entered.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerAutoSettingdetailComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AutoSettingdetailModule;
import com.zallatix.wmxt.business.mvp.contract.AutoSettingdetailContract;
import com.zallatix.wmxt.business.mvp.present.AutoSettingdetailPresenter;
import com.zallatix.wmxt.model.CheckIsSetPasswordBean;
import com.zallatix.wmxt.model.GridAutodetailAdapter;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AutoSettingdetailActivity extends BaseActivity {
    @BindView(R.id.zls_no_tv)
    TextView zls_no_tv;
    @BindView(R.id.zls_name_tv)
    TextView zls_name_tv;
    @BindView(R.id.zls_address_tv)
    TextView zls_address_tv;
    @BindView(R.id.huhao_tv)
    TextView huhao_tv;
    @BindView(R.id.huzhu_tv)
    TextView huzhu_tv;
    @BindView(R.id.dizhi_tv)
    TextView dizhi_tv;
    @BindView(R.id.jiaofeidanwei_tv)
    TextView jiaofeidanwei_tv;
    @Inject
    AutoSettingdetailPresenter presenter;
    @BindView(R.id.is_read_iv)
    ImageView is_read_iv;
    @BindView(R.id.yanzheng_layout)
    RelativeLayout yanzheng_layout;
    @BindView(R.id.open_verification_ll)
    LinearLayout open_verification_ll;
    @BindView(R.id.success_layout)
    LinearLayout success_layout;
    @BindView(R.id.gv_keybord)
    GridView gv_keybord;
    /**
     * Account serial number and type, read from the launching intent in initData; both are sent
     * with the detail lookup and with the open request.
     */
    private String serialNo=null;
    private String type=null;
    /**
     * Whether the agreement is accepted. It starts true, each tap on is_read_layout flips it, and
     * agree_to_open_tv refuses to proceed while it is false.
     */
    private boolean hasAgree=true;//是否同意
    /**
     * The six password boxes, filled left to right by the keypad; only index 5 carries the watcher
     * that submits.
     */
    private TextView[] tvList=new TextView[6];
    /**
     * Keypad labels indexed by grid position, built once in setView; the click handler reads the
     * digit to show from here.
     */
    private ArrayList<Map<String,String>> valueList = new ArrayList<>();
    /**
     * Six-digit password rebuilt from the boxes just before submitting.
     */
    private String strPassword=null;
    /**
     * Index of the last filled box, or -1 when all six are empty. A digit press pre-increments it
     * and a delete post-decrements it, so it stays between -1 and 5.
     */
    private int currentIndex=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_autosetting);
        // The order matters. init injects the presenter that initpresenter uses. bind must run
        // before setView touches gv_keybord. initData must read serialNo and type before
        // initpresenter sends them.
        ButterKnife.bind(this);
        init();
        initView();
        initData();
        initpresenter();
    }
    private void initData() {
        serialNo = getIntent().getStringExtra("serialNo");
        type = getIntent().getStringExtra("type");
        tvList[0]=(TextView)findViewById(R.id.tv_pass1);
        tvList[1]=(TextView)findViewById(R.id.tv_pass2);
        tvList[2]=(TextView)findViewById(R.id.tv_pass3);
        tvList[3]=(TextView)findViewById(R.id.tv_pass4);
        tvList[4]=(TextView)findViewById(R.id.tv_pass5);
        tvList[5]=(TextView)findViewById(R.id.tv_pass6);
        setView();
        // Submission is triggered when the sixth box receives a digit, not by a button. Clearing
        // that box, by delete or reset, leaves length 0 and sends nothing.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    strPassword = "";
                    // Joins the six boxes in order; e.g. pressing 1,2,3,4,5,6 gives "123456".
                    for (int j = 0; j < 6; j++) {
                        strPassword = strPassword + tvList[j].getText().toString().trim();
                    }
                    showDialog("加载中...");
                    // The password goes out with serialNo and type, and the last argument is an
                    // empty string; the loading dialog shown above stays up until a callback
                    // dismisses it.
                    presenter.toopenAutoPayment(AutoSettingdetailActivity.this, serialNo,type,strPassword,"");

                }
            }
        });
    }
    /**
     * i runs from 1 to 12, so grid position is i - 1. Positions 0-8 are labelled 1-9, position 9
     * is blank, position 10 is "0" and position 11 is "<<-", the delete key.
     */
    private void setView(){
        for (int i = 1; i < 12 + 1; i++) {
            Map<String, String> map = new HashMap<>();

            if (i < 10) {
                map.put("name", String.valueOf(i));
            }else if (i==10){
                map.put("name", "");
            }else if (i==12){
                map.put("name", "<<-");
            }else if (i==11){
                map.put("name", String.valueOf(0));
            }
            valueList.add(map);
        }
        //设置GridView的背景为"透明"色,取消GridView默认选择器
        gv_keybord.setSelector(new ColorDrawable(Color.TRANSPARENT));
        GridAutodetailAdapter adapter = new GridAutodetailAdapter(AutoSettingdetailActivity.this, valueList);
        //设置GridView的适配器
        gv_keybord.setAdapter(adapter);
        //注册项被单击时的回调
        gv_keybord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Digit keys are positions 0-8 and 10, and the blank position 9 does nothing.
                // Input stops once currentIndex reaches 5, so a seventh digit is ignored.
                if ((position<11&&position!=9)) {
                    if (currentIndex<-1||currentIndex>=5){
                        return;
                    }

                    // The pre-increment moves to the next empty box; e.g. from -1 the first digit
                    // lands in tvList[0] and currentIndex becomes 0.
                    tvList[++currentIndex].setText(valueList.get(position).get("name"));
                }else if (position == 11) {
                    //删除
                    if (currentIndex-1>=-1) {

                    // Runs only when currentIndex is at least 0. It clears the last filled box and
                    // then steps back; e.g. with three digits entered it clears tvList[2] and
                    // leaves currentIndex at 1.
                    tvList[currentIndex--].setText("");
                }
            }
            }
        });
    }

    /**
     * Shows the loading dialog and requests the account's details for serialNo and type; the
     * success and failure callbacks below call dismissDialog.
     */
    private void initpresenter() {
        showDialog("加载中...");
        presenter.toUserWaterRateByZlsno(this,serialNo, type);
    }

    private void initView() {
        setTopTitle("开通自动缴费");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Implements the contract's view side for this screen and is handed to AutoSettingdetailModule
     * in init; each method updates this activity's views.
     */
    private class MyGetDataHttps implements AutoSettingdetailContract.View {
        @Override
        public void getSettingdetailFailure(int flag) {
            // Each known flag opens a CommonDialog. For 2707, 2710 and 2713 the
            // OnCommonDialogClickCancel callback is the one that navigates. For 2709,
            // OnCommonDialogClickOk opens password recovery and OnCommonDialogClickCancel resets
            // entry. Any other flag shows nothing.
            switch (flag) {
                case 2707://开通电子钱包
                    new CommonDialog(AutoSettingdetailActivity.this, "提示信息", "您暂未开通电⼦钱包，是否前往开通？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent=new Intent(AutoSettingdetailActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {

                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2710://设置密码
                    new CommonDialog(AutoSettingdetailActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            startActivity(new Intent(AutoSettingdetailActivity.this,SetPayPsdActivity.class));
                        }

                        @Override
                        public void OnCommonDialogClickOk() {

                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2709://密码错误
                    new CommonDialog(AutoSettingdetailActivity.this, "提示信息", "支付密码错误，请重试？", "忘记密码", "重试", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                            startActivity(new Intent(AutoSettingdetailActivity.this,FindPayPsdActivity.class));
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            // Clears all six boxes and resets currentIndex to -1 so the next digit
                            // goes into the first box. Clearing tvList[5] leaves it empty, so the
                            // watcher does not resubmit.
                            tvList[0].setText("");
                            tvList[1].setText("");
                            tvList[2].setText("");
                            tvList[3].setText("");
                            tvList[4].setText("");
                            tvList[5].setText("");
                            currentIndex=-1;
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2713://验证签约
                    new CommonDialog(AutoSettingdetailActivity.this, "提示信息", "您的电⼦钱包暂未成功签约，是否前往办理？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent=new Intent(AutoSettingdetailActivity.this,DigitalWalletActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {

                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
            }

        }

        @Override
        public void getFailure(String s) {
            dismissDialog();
            // An empty message is not shown, but the loading dialog is dismissed either way.
            if (!s.equals("")) {
                MyUtils.showCenterToast(AutoSettingdetailActivity.this, s);


            }
        }

        @Override
        public void upUserWaterRateByZlsnoSuccess(UserWaterRateByZlsnoBean bean) {
            dismissDialog();
            // Nothing on screen changes when the item is missing.
            if (bean.getItem() != null) {
                zls_no_tv.setText(bean.getItem().getUserId());
                String str=bean.getItem().getUserName();
                // The first card shows only the text before the first space of the name, e.g. "A
                // B" shows "A", while huzhu_tv below shows the full name.
                String[] str2=str.split("\\ ");
                zls_name_tv.setText(str2[0]);
                zls_address_tv.setText(bean.getItem().getUserAdd());

                huhao_tv.setText(bean.getItem().getUserId());
                huzhu_tv.setText(bean.getItem().getUserName());
                dizhi_tv.setText(bean.getItem().getUserAdd());
                jiaofeidanwei_tv.setText(bean.getItem().getUserNum());
            }
        }

        @Override
        public void upcheckIsSetPasswordSuccess(CheckIsSetPasswordBean bean) {
            dismissDialog();
            // A null result only dismisses the loading dialog.
            if (bean==null){
                return;
            }else {
                // If a password is already set, the agreement view is hidden and the verification
                // view with the keypad is shown. Otherwise the user is offered the set-password
                // screen.
                if (bean.isHasSet()){
                    setTopTitle("身份验证");
                    open_verification_ll.setVisibility(View.GONE);
                    yanzheng_layout.setVisibility(View.VISIBLE);
                }else {
                    new CommonDialog(AutoSettingdetailActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            startActivity(new Intent(AutoSettingdetailActivity.this,SetPayPsdActivity.class));
                        }

                        @Override
                        public void OnCommonDialogClickOk() {

                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }


        }

        /**
         * Only success_layout's visibility and the title change here; the other layouts keep their
         * current visibility.
         */
        @Override
        public void upopenAutoPaymentSuccess() {
            dismissDialog();
            setTopTitle("开通结果");
            success_layout.setVisibility(View.VISIBLE);

        }

        @Override
        public void upautoPayDetailSuccess() {
            dismissDialog();
        }
    }

    /**
     * Builds the Dagger component from the application's shared NetComponent, supplies a new
     * MyGetDataHttps through the module, and injects this activity, which fills presenter.
     */
    private void init() {
        NetComponent mNetComponent = BaseApplication.get(this).getNetComponent();
        DaggerAutoSettingdetailComponent.builder()
                .netComponent(mNetComponent)
                .autoSettingdetailModule(new AutoSettingdetailModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    @OnClick({R.id.is_read_layout, R.id.auto_protocal_tv, R.id.agree_to_open_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.is_read_layout:
                // Each tap flips hasAgree and swaps the image: read_select when accepted,
                // read_default when not.
                if (hasAgree) {
                    hasAgree = !hasAgree;
                    is_read_iv.setImageResource(R.mipmap.read_default);
                } else {
                    hasAgree = !hasAgree;
                    is_read_iv.setImageResource(R.mipmap.read_select);

                }
                break;
            case R.id.auto_protocal_tv:
                // Opens the agreement page in WebviewAty, passing its title and page address as
                // extras.
                Intent intent = new Intent(AutoSettingdetailActivity.this, WebviewAty.class);
                intent.putExtra("title", "自动缴费协议");
                intent.putExtra("path", "https://www.utility-portal.example/wmxt/zdjffwxy.html");
                startActivity(intent);
                break;
            case R.id.agree_to_open_tv:
                // Nothing is sent until the agreement is accepted. Even then, the user first sees
                // a warning about the per-transaction limit.
                if (!hasAgree) {
                    MyUtils.showCenterToast(this, "请先同意自动缴费协议！");
                } else {
                    final CommonDialog dialog = new CommonDialog(AutoSettingdetailActivity.this, "提示信息", "电子钱包单次交易限额1000元，如每月欠费超过1000元将自动扣款失败，需手动使用其他支付方式进行缴费！", "取消", "了解，继续",false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            // This callback is the one that continues: it shows loading and asks
                            // the presenter whether a payment password is set.
                            showDialog("加载中...");
                            presenter.tocheckIsSetPassword(AutoSettingdetailActivity.this);

                        }
                    });
                    dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
                break;
        }
    }
}
