/*
 * Runs a water-bill payment screen. It reads an account type code and number from the launching
 * Intent, asks the injected presenter for the account's bill details and allowed payment methods,
 * and lets the user enter an amount and pay. The presenter answers through the inner
 * MyGetDataHttps callbacks. These fill the views, keep the chosen method's activity id current
 * and, after a recharge response, hand off to a web page, Alipay, the WeChat SDK, BankABCCaller or
 * a success panel. The pay button sets fields such as payItem, payType, counts, extraInfo and
 * activityId, and every later retry of the recharge reuses them. currentOrderId and a saved
 * preference let onResume check an order's status when the user comes back from an outside
 * payment.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.caller.BankABCCaller;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerWaterCollectMoneyComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.WaterCollectMoneyModule;
import com.zallatix.wmxt.business.mvp.contract.WaterCollectMoneyContract;
import com.zallatix.wmxt.business.mvp.present.WaterCollectMoneyPresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.UserActivityInfoBean;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;
import com.zallatix.wmxt.model.WeixinBackBean;
import com.zallatix.wmxt.model.ZlsPayRequestBean;
import com.zallatix.wmxt.ui.adapter.PaymentListAdapter;
import com.zallatix.wmxt.ui.gjk.SignedActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.InputPsdDialog;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WaterCollectMoneyActivity extends BaseActivity {
    /**
     * Lowest amount the pay button accepts. It is static, so it holds the value from the latest
     * user-info response of any instance: the positive arrears, or 0.00 when the account is not in
     * arrears.
     */
    public static double limitAmount;
    @BindView(R.id.iv_red_envelopes)
    ImageView iv_red_envelopes;
    @BindView(R.id.bannerActivity)
    XBanner bannerActivity;
    @BindView(R.id.qfmoney_des_tv)
    TextView qfmoney_des_tv;
    @BindView(R.id.normal_layout)
    ScrollView normal_layout;
    @BindView(R.id.success_discount_amount_tv)
    TextView success_discount_amount_tv;
    @BindView(R.id.success_zls_amount_tv)
    TextView success_zls_amount_tv;
    @BindView(R.id.success_order_amount_tv)
    TextView success_order_amount_tv;
    @BindView(R.id.qfmoney_tv)
    TextView qfmoney_tv;
    @BindView(R.id.querydate_tv)
    TextView querydate_tv;
    @BindView(R.id.billdate_tv)
    TextView billdate_tv;
    @BindView(R.id.endno_tv)
    TextView endno_tv;
    @BindView(R.id.useradd_tv)
    TextView useradd_tv;
    @BindView(R.id.userno_tv)
    TextView userno_tv;
    @BindView(R.id.username_tv)
    TextView username_tv;
    @BindView(R.id.success_zls_no_tv)
    TextView success_zls_no_tv;
    @BindView(R.id.layout_success)
    RelativeLayout layout_success;
    @BindView(R.id.et_buy)
    EditText et_buy;
    @BindView(R.id.rv_paytype)
    RecyclerView rv_paytype;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    /**
     * Account type code from the Intent. initData maps it to areaType and payItem, and
     * initpresenter maps it to the payment-list argument.
     */
    private String code = null;
    private String areaType = null;
    /**
     * Account number from the Intent. It is sent in every user-info request, written into
     * extraInfo and shown on the success panel.
     */
    private String currentCode = null;
    /**
     * Index of the chosen payment method in showdata and in the adapter. It stays 0 until the user
     * taps a row, so the first method is used by default.
     */
    private int currentPayType = 0;
    /**
     * Activity id of the chosen method, set by a row tap or by toUserActivityInfoSuccess.
     */
    private String activityId = null;
    /**
     * Every method received from the payment list, in adapter order, so a position from the
     * adapter indexes it directly.
     */
    private List<PaymentListBean.DataBean> showdata = new ArrayList<>();
    /**
     * 4 or 6, chosen from the account type code in initData. It is sent with each recharge and in
     * the mini-program path.
     */
    private int payItem;
    private int payType;
    /**
     * Amount parsed from the input once the pay button's checks pass; later retries of the
     * recharge reuse it.
     */
    private BigDecimal counts;
    /**
     * JSON of a ZlsPayRequestBean holding the account number and the typed amount, rebuilt on each
     * pay press.
     */
    private String extraInfo;
    private PaymentListAdapter adapter;
    /**
     * Static, so it is created and registered once and then reused by the app-payment requests of
     * later instances.
     */
    private static IWXAPI wxApi;
    private boolean isWeixinApp = false;
    /**
     * Order id from the last recharge response. While it is non-empty, onResume asks for that
     * order's status.
     */
    private String currentOrderId = "";
    /**
     * 活动办理跳转
     */
    private String name = "联通活动";// 需要展示的活动名称，可随意定义
    private String url = "https://promo.example:9805/h5Order?classId=10000089&contactId=CONTACT_ID_PLACEHOLDER";// 需要打开的url地址

    /**
     * Filled by init() through the Dagger component, so init() must run before any presenter call.
     */
    @Inject
    WaterCollectMoneyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. init() injects the presenter and initData() reads code and
        // currentCode from the Intent; only then can initpresenter() use all three. The input and
        // keyboard listeners are added last.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_water_collect_money);
        ButterKnife.bind(this);
        init();
        initView();
        initData();
        initpresenter();
        initTextChangedListener();
        onKeyBoardListener();
    }

    /**
     * 初始化输入框文本监听器
     */
    private void initTextChangedListener() {
        // Each rule below rewrites the text with setText, which runs this watcher again. The
        // rewritten text already passes the same rule, so the nesting stops after one more pass.
        et_buy.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {

                    // Keeps at most two decimal places. For "12.345" the dot is at index 2 and 6 -
                    // 1 - 2 = 3 digits follow it, so the text is cut at index 5 to "12.34" and the
                    // cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_buy.setText(s);
                        et_buy.setSelection(s.length());
                    }
                } else {
                    // Without a dot the whole part is capped at eight digits: "123456789" becomes
                    // "12345678".
                    if (s.length() > 8) {
                        et_buy.setText(s.subSequence(0, 8));
                        et_buy.setSelection(8);
                    }
                }
                // A lone dot becomes "0." with the cursor placed after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_buy.setText(s);
                    et_buy.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_buy.setText(s.subSequence(0, 1));
                        et_buy.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initpresenter() {
        // Shows the loading dialog, then requests the bill details. For the two known type codes
        // it also requests the payment methods, whose argument "4" or "6" matches the payItem set
        // in initData. For any other code only the bill details are requested.
        showDialog("加载中...");
        presenter.toUserWaterRateByZlsno(this, areaType, currentCode);
        if (code.equals("xt.zls.cq")) {
            presenter.toPaymentList(this, "4");
        } else if (code.equals("xt.zls.cj")) {
            presenter.toPaymentList(this, "6");
        }
    }

    /**
     * 获取上一个页面的数据
     */
    private void initData() {
        // Both extras are read here and code is compared just below, so the launching Intent must
        // carry NO_TYPE_CODE.
        code = getIntent().getStringExtra("NO_TYPE_CODE");
        currentCode = getIntent().getStringExtra("NO_VALUE");
        // xt.zls.cq gives areaType "1" and payItem 4, and xt.zls.cj gives "0" and 6. Any other
        // code leaves areaType null and payItem 0.
        if (code.equals("xt.zls.cq")) {
            areaType = "1";
            payItem = 4;
        } else if (code.equals("xt.zls.cj")) {
            areaType = "0";
            payItem = 6;
        }
    }

    private void initView() {
        setTopTitle("缴费");
        // The title bar's left button closes this screen.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Glide.with(this).load(R.drawable.red_envelope_card).into(iv_red_envelopes);
    }

    private void init() {
        // Builds the Dagger component from the application's shared network component and a module
        // wrapping a new MyGetDataHttps, so the injected presenter reports back through those
        // callbacks.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerWaterCollectMoneyComponent.builder().netComponent(netComponent).waterCollectMoneyModule(
                new WaterCollectMoneyModule(new MyGetDataHttps())).build().inject(this);
    }

    private void upDateUi(PaymentListBean data) {
        // A null method list ends here with nothing changed. Otherwise it requests the user's
        // activity info with argument 1, appends the methods to showdata and shows them.
        if (data.getData() == null) {
            return;
        }
        presenter.toGetActivityUserInfo(this, 1);
        showdata.addAll(data.getData());
        setAdapter(data.getData());
    }

    private void setAdapter(List<PaymentListBean.DataBean> data) {
        // The first call builds the adapter; later calls only hand it the new list.
        if (adapter != null) {

            adapter.updataList(data);
        } else {

            adapter = new PaymentListAdapter(this, 0, data);
            adapter.setOnItemClickListener(new MyClcikListener());

            // One column, so the methods appear one per row.
            rv_paytype.setLayoutManager(new GridLayoutManager(this, 1));
            rv_paytype.setNestedScrollingEnabled(false);
            rv_paytype.setAdapter(adapter);
        }
    }

    /**
     * Row taps: only a tap on a row's content_layout changes the chosen method.
     */
    private class MyClcikListener implements PaymentListAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int position, View view, PaymentListBean.DataBean bean) {
            switch (view.getId()) {
                case R.id.content_layout:
                    // Selecting a row stores its index and makes the adapter mark it. It copies
                    // the activity id the adapter holds for that row into both the bean and the
                    // field, and resets the shown discount to 0.0元.
                    currentPayType = position;
                    adapter.setCurrentPayType(currentPayType);
                    showdata.get(position).setActivityId(adapter.getActivityId(position));
                    activityId = adapter.getActivityId(position);
                    success_discount_amount_tv.setText("0.0元");
                    //点击某项支付方式
                    break;
            }
        }
    }

    @OnClick({R.id.iv_red_envelopes, R.id.fl_layout, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Handles the red-envelope image, the keyboard overlay and the pay button.
        switch (view.getId()) {
            case R.id.iv_red_envelopes://点击红包活动跳转
                Intent intent = new Intent(WaterCollectMoneyActivity.this, WebviewAty.class);
                intent.putExtra("title", name);
                intent.putExtra("path", GlobalVarible.UNICOMURL);
                startActivity(intent);
                break;
            case R.id.fl_layout:
                // fl_layout is visible only while the keyboard is up (see onKeyBoardListener), so
                // a tap on it hides the keyboard.
                hideSoftKeyboard(this);
                break;
            case R.id.tv_buy://缴费
                // An empty user name means the bill details were not filled in, so payment is
                // refused. The dialog's cancel callback closes the screen.
                if (StringUtils.isEmpty(username_tv.getText().toString())) {
                    new CommonDialog(WaterCollectMoneyActivity.this, "提示信息", "获取用户信息失败，请稍后重试！", null, "确定", false,
                            new CommonDialog.CommonDialogClickListener() {

                                @Override
                                public void OnCommonDialogClickOk() {

                                }

                                @Override
                                public void OnCommonDialogClickCancel() {
                                    finish();
                                }
                            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                    return;
                }
                String s = et_buy.getText().toString();
                if (StringUtils.isEmpty(s)) {
                    MyUtils.showCenterToast(this, "请输入缴费金额！");
                    return;
                }
                // The amount must be at least limitAmount. With arrears of 35.5, an entry of 30 is
                // rejected and the field cleared, while 35.5 or more passes.
                if (Double.parseDouble(s) < limitAmount) {
                    MyUtils.showCenterToast(this, "缴费金额必须大于欠费金额，请重新输入缴费金额！");
                    et_buy.setText("");
                    return;
                }
                // BigDecimal keeps the text as typed, so "35.50" is shown as "35.50元" on the
                // success panel.
                counts = new BigDecimal(et_buy.getText().toString());
                //下单金额
                success_order_amount_tv.setText(counts + "元");
                if (showdata != null) {
                    // Nothing happens when the list has not loaded or is shorter than the chosen
                    // index.
                    if (showdata.size() > currentPayType) {
                        // Inside this block activityId is this local, read from the selected bean,
                        // or from the field when the bean has none, and it hides the field of the
                        // same name. The recharge calls further down in this block send this
                        // value, while the callbacks in MyGetDataHttps send the field.
                        String activityId = StringUtils.isEmpty(showdata.get(currentPayType).getActivityId())
                                ? this.activityId : showdata.get(currentPayType).getActivityId();
                        // Stored in the field so that the pre-check and password callbacks can
                        // reuse it.
                        payType = showdata.get(currentPayType).getPayType();
                        //构建extraInfo的内容
                        ZlsPayRequestBean bean = new ZlsPayRequestBean();
                        bean.setZlsno(currentCode);
                        bean.setSfMoney(et_buy.getText().toString());
                        extraInfo = new Gson().toJson(bean);
                        isWeixinApp = false;
                        // Method 6 pays in a WeChat mini program instead of through a recharge
                        // call. currentOrderId is cleared, so onResume looks for the order id
                        // saved under SP_KEY_WEIXIN_APP_BACK_EXTRA rather than re-querying an
                        // older order.
                        if (showdata.get(currentPayType).getPayType() == 6) {
                            isWeixinApp = true;
                            currentOrderId = "";
                            //跳转到微信小程序
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 小程序原始id
                            // The mini-program path carries the saved user token and id, the
                            // amount, payType 6, payItem and extraInfo as query parameters. The
                            // amount is parsed as a double first, so "35.50" is sent as 35.5.
                            StringBuffer buffer = new StringBuffer();
                            buffer.append("/pages/pay/pay");
                            buffer.append("?token=" + SpUtils.getString(this, "user_token"));
                            buffer.append("&orderAmount=" + Double.parseDouble(et_buy.getText().toString()));
                            buffer.append("&userId=" + SpUtils.getString(this, "user_id"));
                            buffer.append("&payType=6");
                            buffer.append("&payItem=" + payItem);
                            buffer.append("&extraInfo=" + extraInfo);

                            req.path = buffer.toString();
                            //可选打开 开发版，体验版和正式版
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            // The WeChat SDK opens the release build of the mini program. The
                            // outcome is checked later in onResume.
                            iwxapi.sendReq(req);
                        } else {
                            // Methods 1 and 8 go through a pre-check first; uppayPreCheckSuccess
                            // then makes the recharge with the stored fields.
                            if (showdata.get(currentPayType).getPayType() == 1 || showdata.get(currentPayType).getPayType() == 8) {
                                showDialog("加载中...");
                                presenter.topayPreCheck(this, showdata.get(currentPayType).getPayType(), counts);

                            } else {
                                // Method 7 asks for a code first. Every other method recharges at
                                // once with an empty password.
                                if (showdata.get(currentPayType).getPayType() == 7) {
                                    new InputPsdDialog(WaterCollectMoneyActivity.this, "请输入手机验证码", new InputPsdDialog.OnPasswordInputFinish() {
                                        @Override
                                        public void inputFinish(String psd) {
                                            // The text entered in this dialog is passed on as
                                            // the password argument of the recharge.
                                            presenter.torechargeMoney(WaterCollectMoneyActivity.this, payItem, payType, counts, extraInfo, psd, activityId);
                                        }
                                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                } else {
                                    showDialog("加载中...");
                                    presenter.torechargeMoney(WaterCollectMoneyActivity.this, payItem, showdata.get(currentPayType).getPayType(), counts, extraInfo, "", activityId);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Starts the banner rotation that onStop stops again, then checks for a pending order.
        super.onResume();
        bannerActivity.startAutoPlay();
        // currentOrderId is cleared only when the mini program is opened. Until then, every resume
        // after a recharge response queries the same order again.
        if (!StringUtils.isEmpty(currentOrderId)) {
            presenter.toOrderInfo(this, currentOrderId);
        } else {
            // Otherwise it looks for an order id returned by the mini program and stored as JSON
            // in preferences.
            String string = SpUtils.getString(this, "SP_KEY_WEIXIN_APP_BACK_EXTRA", "");
            //判断是否有微信小程序支付返回的订单
            if (!StringUtils.isEmpty(string)) {
                WeixinBackBean bean = new GsonBuilder().create().fromJson(string, WeixinBackBean.class);
                if (bean != null && !StringUtils.isEmpty(bean.orderId)) {
                    //查询订单状态
                    presenter.toOrderInfo(this, bean.orderId);
                    // The preference is emptied after the query, so that order is checked only
                    // once. JSON without an orderId is left in place.
                    SpUtils.putString(this, "SP_KEY_WEIXIN_APP_BACK_EXTRA", "");
                }
            }
        }
    }

    /**
     * Receives the presenter's results for this screen. Most callbacks close the loading dialog
     * first; the activity-info and banner callbacks do not.
     */
    private class MyGetDataHttps implements WaterCollectMoneyContract.View {

        @Override
        public void upUserWaterRateByZlsnoSuccess(UserWaterRateByZlsnoBean bean) {
            dismissDialog();
            // A missing item shows an error dialog whose cancel callback closes the screen, and no
            // fields are filled.
            if (bean.getItem() == null) {
                new CommonDialog(WaterCollectMoneyActivity.this, "提示信息", "获取用户信息出错，请稍后重试！", null, "确定", false,
                        new CommonDialog.CommonDialogClickListener() {

                            @Override
                            public void OnCommonDialogClickOk() {

                            }

                            @Override
                            public void OnCommonDialogClickCancel() {
                                finish();
                            }
                        }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                return;
            }
            username_tv.setText(bean.getItem().getUserName());
            userno_tv.setText(bean.getItem().getUserId());
            useradd_tv.setText(bean.getItem().getUserAdd());
            endno_tv.setText(bean.getItem().getZm());
            if (!StringUtils.isEmpty(bean.getItem().getQfDate())) {
                billdate_tv.setText(bean.getItem().getQfDate());
            } else {
                billdate_tv.setText("暂无");
            }

            querydate_tv.setText(bean.getItem().getBuildDate());
            // A positive QfMoney counts as arrears. For example, "35.5" labels the amount 应缴金额,
            // sets limitAmount to 35.5 and prefills 35.5. Zero or a negative value labels it 结余金额,
            // sets the limit to 0.00 and leaves the input as it was. Both amount views show the
            // absolute value, so "-12.3" appears as 12.3元.
            if (Double.parseDouble(bean.getItem().getQfMoney()) > 0) {
                qfmoney_des_tv.setText("应缴金额");
                limitAmount = Double.parseDouble(bean.getItem().getQfMoney());
                et_buy.setText("" + Double.parseDouble(bean.getItem().getQfMoney()));
            } else {
                qfmoney_des_tv.setText("结余金额");
                limitAmount = 0.00;
            }
            //成功后显示
            success_zls_amount_tv.setText(Math.abs(Double.parseDouble(bean.getItem().getQfMoney())) + "元");
            //欠费金额
            qfmoney_tv.setText(Math.abs(Double.parseDouble(bean.getItem().getQfMoney()))+ "元");
        }


        @Override
        public void upPaymentListSuccess(PaymentListBean bean) {
            dismissDialog();
            upDateUi(bean);
        }

        @Override
        public void uprechargeMoneySuccess(ECrechargeMoneyBean bean) {
            dismissDialog();
            // Stores the returned order id first, so the next onResume asks for that order's
            // status whichever route follows. The payType in the response chooses the route.
            currentOrderId = bean.getOrderId();
            // 5 opens the returned payment URL in WebviewAty, but only when both the order id and
            // the URL are present.
            if (bean.getPayType() == 5) {
                if (!StringUtils.isEmpty(bean.getOrderId()) && !StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                    Intent intent = new Intent(WaterCollectMoneyActivity.this, WebviewAty.class);
                    intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                    intent.putExtra("title", "在线缴费");
                    startActivity(intent);
                }
            } else if (bean.getPayType() == 3) {
                // 3 hands the order string to Alipay's PayTask.payV2, which waits for the user and
                // returns a result map, so it runs on a new thread. The result is only logged; the
                // order status comes from the onResume query.
                if (!StringUtils.isEmpty(bean.getPayInfo().getAliPayOrderInfo())) {
                    final String myorder = bean.getPayInfo().getAliPayOrderInfo();
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(WaterCollectMoneyActivity.this);
                            Map<String, String> result = alipay.payV2(myorder, true);
                            Log.i("msp", result.toString());
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } else if (bean.getPayType() == 4) {
                // 4 sends an app payment request through the static wxApi, which is created with
                // the application context and registered only the first time. The prepay id,
                // nonce, sign and timestamp come from the response; the timestamp is turned into a
                // string for PayReq.
                if (!StringUtils.isEmpty(bean.getPayInfo().getPrepareid())) {
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
                    }
                    PayReq req = new PayReq();
                    req.appId = "WX_APP_ID_PLACEHOLDER";
                    req.partnerId = GlobalVarible.WATER_WX_NO;
                    req.prepayId = bean.getPayInfo().getPrepareid();
                    req.nonceStr = bean.getPayInfo().getNoncestr();
                    req.sign = bean.getPayInfo().getSign();
                    req.timeStamp = String.valueOf(bean.getPayInfo().getTimestamp());
                    req.packageValue = "Sign=WXPay";
                    wxApi.sendReq(req);
                }
            } else if (bean.getPayType() == 0) {
                // 0 needs both a token id and a URL. When BankABCCaller reports it is available,
                // it is started with this app's package, this class name, "pay" and the token;
                // otherwise the URL opens in WebviewAty.
                if (!StringUtils.isEmpty(bean.getPayInfo().getTokenId()) && !StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                    if (BankABCCaller.isBankABCAvaiable(WaterCollectMoneyActivity.this)) {
                        BankABCCaller.startBankABC(WaterCollectMoneyActivity.this,
                                "com.zallatix.wmxt", "com.zallatix.wmxt.ui.user.WaterCollectMoneyActivity", "pay", bean.getPayInfo().getTokenId());
                    } else {
                        Intent intent = new Intent(WaterCollectMoneyActivity.this, WebviewAty.class);
                        intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                        intent.putExtra("title", "在线缴费");
                        startActivity(intent);
                    }
                }
            } else if (bean.getPayType() == 1 || bean.getPayType() == 8) {
                presenter.toUserWaterRateByZlsno(WaterCollectMoneyActivity.this, areaType, currentCode);
                layout_success.setVisibility(View.VISIBLE);
                success_zls_no_tv.setText(currentCode);
                success_discount_amount_tv.setText("0.0元");
                normal_layout.setVisibility(View.GONE);
                tv_buy.setVisibility(View.GONE);
            } else if (bean.getPayType() == 7) {
                presenter.toUserWaterRateByZlsno(WaterCollectMoneyActivity.this, areaType, currentCode);
                layout_success.setVisibility(View.VISIBLE);
                success_zls_no_tv.setText(currentCode);
                success_discount_amount_tv.setText("0.0元");
                normal_layout.setVisibility(View.GONE);
                tv_buy.setVisibility(View.GONE);
            }
        }

        @Override
        public void upOrderInfoSuccess(OrderInfoBean bean) {
            dismissDialog();
            // A null result is ignored. Status 1 shows the same success panel as an in-app
            // payment, and any other status leaves the form as it is.
            if (bean == null) {
                return;
            }
            if (bean.getStatus() == 1) {
                //支付成功需要刷新一次用户信息
                presenter.toUserWaterRateByZlsno(WaterCollectMoneyActivity.this, areaType, currentCode);
                layout_success.setVisibility(View.VISIBLE);
                success_zls_no_tv.setText(currentCode);
                success_discount_amount_tv.setText("0.0元");
                normal_layout.setVisibility(View.GONE);
                tv_buy.setVisibility(View.GONE);

            } else if (bean.getStatus() == 0) {

            }

        }

        @Override
        public void uppayPreCheckSuccess() {
            // The pre-check passed, so the recharge goes ahead with the fields the pay button
            // stored and an empty password.
            dismissDialog();
            presenter.torechargeMoney(WaterCollectMoneyActivity.this, payItem, payType, counts, extraInfo, "", activityId);
        }

        @Override
        public void upPayNooff(int code) {
            dismissDialog();
            // 2217 offers the page for setting a payment password. 2216 asks for the password and
            // retries the recharge with it. Any other code only closes the loading dialog.
            switch (code) {
                case 2217:
                    new CommonDialog(WaterCollectMoneyActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？"
                            , "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {

                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            startActivity(new Intent(WaterCollectMoneyActivity.this, SetPayPsdActivity.class));
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2216:
                    dismissDialog();
                    InputPsdDialog dialog = new InputPsdDialog(WaterCollectMoneyActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                        @Override
                        public void inputFinish(String psd) {
                            presenter.torechargeMoney(WaterCollectMoneyActivity.this,
                                    payItem, payType, counts, extraInfo, psd, activityId);
                        }
                    });
                    dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
            }
        }

        @Override
        public void upInputoff() {
            // Asks for the payment password, then retries the recharge with the stored fields and
            // that password.
            dismissDialog();
            InputPsdDialog dialog = new InputPsdDialog(WaterCollectMoneyActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String psd) {
                    presenter.torechargeMoney(WaterCollectMoneyActivity.this,
                            payItem, payType, counts, extraInfo, psd, activityId);
                }
            });
            dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        @Override
        public void upErroroff(int code) {
            dismissDialog();
            // Maps error codes to dialogs. 905, 2206, 2209, 901 and 2203 lead to
            // DigitalWalletActivity, 902 to SignedActivity and 910 to SetPayPsdActivity, while 911
            // asks for the password again. Any other code only closes the loading dialog.
            switch (code) {
                case 905:
                case 2206:
                case 2209:
                    new CommonDialog(WaterCollectMoneyActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false
                            , new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(WaterCollectMoneyActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 901:
                case 2203:
                    new CommonDialog(WaterCollectMoneyActivity.this, "提示信息", "您暂未开通电⼦钱包，是否前往开通？", "取消", "前往", false
                            , new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(WaterCollectMoneyActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 902:
                    new CommonDialog(WaterCollectMoneyActivity.this, "提示信息", "您的电⼦钱包暂未成功签约，是否前往办理？", "取消", "前往", false
                            , new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(WaterCollectMoneyActivity.this, SignedActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 910:
                    new CommonDialog(WaterCollectMoneyActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？"
                            , "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {

                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            startActivity(new Intent(WaterCollectMoneyActivity.this, SetPayPsdActivity.class));
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 911:
                    InputPsdDialog dialog = new InputPsdDialog(WaterCollectMoneyActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                        @Override
                        public void inputFinish(String psd) {
                            presenter.torechargeMoney(WaterCollectMoneyActivity.this, payItem, payType, counts, extraInfo, psd, activityId);
                        }
                    });
                    dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                // 913 offers two ways on. The ok callback opens FindPayPsdActivity, and the cancel
                // callback opens a fresh password prompt that retries the recharge.
                case 913:
                    new CommonDialog(WaterCollectMoneyActivity.this, "提示信息", "支付密码错误，请重试？",
                            "忘记密码", "重试", false, new CommonDialog.CommonDialogClickListener() {

                        @Override
                        public void OnCommonDialogClickOk() {
                            startActivity(new Intent(WaterCollectMoneyActivity.this, FindPayPsdActivity.class));

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            InputPsdDialog retryDialog = new InputPsdDialog(WaterCollectMoneyActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                                @Override
                                public void inputFinish(String psd) {
                                    presenter.torechargeMoney(WaterCollectMoneyActivity.this, payItem, payType, counts, extraInfo, psd, activityId);
                                }
                            });
                            retryDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
            }
        }

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            // The presenter's message is shown as a centred toast.
            MyUtils.showCenterToast(WaterCollectMoneyActivity.this, msg);
        }

        @Override
        public void toUserActivityInfoSuccess(List<UserActivityInfoBean> bean) {
            // A null list is ignored. An empty list, or one that arrives before the adapter
            // exists, hides the banner. Otherwise the adapter gets the list, and activityId
            // becomes the id of the last entry whose payType text matches the chosen method, e.g.
            // entry "4" for payType 4. Then the banner config is requested.
            if (bean != null) {
                if (adapter != null && bean.size() > 0) {
                    adapter.upUserActivityList(bean);
                    for (UserActivityInfoBean innerbean : bean) {
                        if (showdata.size() > currentPayType && innerbean.getPayType().equals("" + showdata.get(currentPayType).getPayType())) {
                            activityId = innerbean.getId();
                        }
                    }
                    //有活动时拉取横幅配置
                    presenter.toGetConfig(WaterCollectMoneyActivity.this, "ABCActivityBanner");
                } else {
                    //获取不到活动的情况下隐藏这个布局
                    bannerActivity.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void toActivityUrlSuccess(GetInfoBean bean) {
            // A null result hides the banner. Otherwise value must be a JSON object of strings
            // whose banner entry is a comma-separated list of image URLs. "a.png,b.png" yields two
            // Urls items, each loaded by Glide with gray_circle as the error image.
            if (bean == null) {
                bannerActivity.setVisibility(View.GONE);
                return;
            }
            //如果拉取到url则显示url
            bannerActivity.setVisibility(View.VISIBLE);
            //得到json数据
            String json = bean.getValue();
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> map = gson.fromJson(json, type);
            String s = map.get("banner");
            String[] split = s.split(",");

            List list = new ArrayList<>();
            for (String res : split) {
                list.add(new Urls(res));
            }
            bannerActivity.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Urls url = (Urls) model;
                    Glide.with(WaterCollectMoneyActivity.this).load(url.url)
                            .error(R.drawable.gray_circle)
                            .into((ImageView) view);
                }
            });
            bannerActivity.setBannerData(list);
        }
    }

    //图片实体类
    class Urls extends SimpleBannerInfo {
        /**
         * Image URL of one banner item; the loader above reads this field directly.
         */
        public String url;

        public Urls(String url) {
            this.url = url;
        }

        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }

    @Override
    protected void onStop() {
        // Stops the rotation started in onResume while the screen is not visible.
        super.onStop();
        bannerActivity.stopAutoPlay();
    }

    private void onKeyBoardListener() {
        // While the soft keyboard is up, fl_layout is shown so that a tap on it can close the
        // keyboard. It is hidden again when the keyboard goes away.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘显示  获取键盘高度
                Log.e("软键盘", "键盘显示 高度" + height);
                fl_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘隐藏 获取键盘高度
                Log.e("软键盘", "键盘隐藏 高度" + height);
                fl_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 关闭软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Hiding needs the focused view's window token, so with nothing focused it does nothing.
        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
        View currentFocus = activity.getCurrentFocus();
        // 有获取焦点的view时才隐藏
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
