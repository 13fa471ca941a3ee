/*
 * Shows one payment item passed in the launching Intent, loads the available payment methods from
 * the presenter, and starts a charge through whichever method the user selected. Dagger injection
 * in init() has to finish before any presenter call, so onCreate runs view binding, injection,
 * title setup, Intent reading and the list request in that order. Every server response comes back
 * through MyGetDataHttps, the view object handed to EnterpriseModule. That object either hands off
 * to a payment app or web page, or asks for a wallet password and charges again. The order id of
 * the last successful charge is kept so that onResume can poll its status when the user returns.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.caller.BankABCCaller;
import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerEnterpriseComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.EnterpriseModule;
import com.zallatix.wmxt.business.mvp.contract.EnterpriseContract;
import com.zallatix.wmxt.business.mvp.present.EnterprisePresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.EducationpagerBean;
import com.zallatix.wmxt.model.OpenEnterBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PayBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.ui.adapter.PaymentListAdapter;
import com.zallatix.wmxt.ui.gjk.SignedActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.InputPsdDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 企业缴费
 */
public class EnterpriseActivity extends BaseActivity {
    @BindView(R.id.rv_fs)
    RecyclerView rv_fs;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @Inject
    EnterprisePresenter presenter;
    /**
     * Item being paid, read from the Intent extra "dataList"; every request and dialog callback
     * reads its id, school id and amount.
     */
    private EducationpagerBean.DataListBean mbean;
    private PaymentListAdapter adapter;
    /**
     * Pay type chosen at the last recharge click; the password and pre-check callbacks reuse it,
     * so it has to be set before any of them run.
     */
    private int payType;
    /**
     * Every payment-method entry received so far; currentPayType indexes into it.
     */
    private List<PaymentListBean.DataBean> showdata = new ArrayList<>();
    /**
     * Position of the selected payment method; it starts at 0, so the first entry is used until
     * the user taps another.
     */
    private int currentPayType = 0;
    /**
     * JSON of the item's id, school id and amount, written on each recharge click and read later
     * by the password dialogs in upPayNooff and upInputoff.
     */
    private String extraInfo;
    /**
     * Static, so one WeChat API object is created and registered per process and shared by every
     * instance of this screen.
     */
    private static IWXAPI wxApi;
    /**
     * Order id returned by the last successful charge; while it is non-empty, each onResume asks
     * the presenter for that order's status.
     */
    private String currentOrderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_enterprise);
        // Binding has to come before initData and setAdapter, because both write to the bound
        // views.
        ButterKnife.bind(this);
        // Injection fills presenter, which initpresenter uses two lines below; swapping these
        // calls would leave presenter null.
        init();
        initView();
        initData();
        initpresenter();
    }

    private void initpresenter() {
        showDialog("加载中...");
        // The loading dialog stays up until a MyGetDataHttps callback calls dismissDialog; the
        // list then arrives in upPaymentListSuccess.
        presenter.toPaymentList(this, "12");
    }


    private void initData() {
        // Later steps all dereference mbean, so the Intent has to carry a Serializable
        // DataListBean under this key.
        mbean = (EducationpagerBean.DataListBean) getIntent().getSerializableExtra("dataList");
        if (!StringUtils.isEmpty(mbean.getPaymentName())) {
            tv_project_name.setText(mbean.getPaymentName());
        } else {
            tv_project_name.setText("");
        }
        // The amount is turned into text by string concatenation before the emptiness check and
        // before it is displayed.
        if (!StringUtils.isEmpty(mbean.getAmount() + "")) {
            tv_money.setText(mbean.getAmount() + "");
        } else {
            tv_money.setText("");
        }
    }

    private void initView() {
        setTopTitle("企业缴费");
        //设置返回事件
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }

    private void init() {
        // Uses the application-wide NetComponent as the parent of the screen's component.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerEnterpriseComponent.builder()
                .netComponent(netComponent)
                .enterpriseModule(new EnterpriseModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    private void upDateUi(PaymentListBean bean) {
        // Entries are appended to showdata, while the adapter gets only this response's list, so
        // the adapter and showdata match only while a single list has been received.
        showdata.addAll(bean.getData());
        setAdapter(bean.getData());
    }

    /**
     * The first call creates the adapter, attaches the item listener and sets up the RecyclerView.
     * Later calls only pass the new list to updataList, so the listener and layout manager are set
     * just once.
     */
    private void setAdapter(List<PaymentListBean.DataBean> data) {
        if (adapter != null) {
            adapter.updataList(data);
        } else {

            adapter = new PaymentListAdapter(this, 0, data);
            adapter.setOnItemClickListener(new MyClcikListener());
            // A one-column GridLayoutManager lays the entries out as a plain vertical list.
            rv_fs.setLayoutManager(new GridLayoutManager(this, 1));
            rv_fs.setNestedScrollingEnabled(false); // 禁止滑动
            rv_fs.setAdapter(adapter);
        }
    }

    @OnClick({R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge://充值
                // Does nothing while the list has not loaded or the selected index is past its
                // end, for example when showdata is still empty and currentPayType is 0.
                if (showdata.size() > currentPayType) {
                    if (showdata != null) {
                        // Stored in the field so the pre-check and password callbacks charge with
                        // the same method.
                        payType = showdata.get(currentPayType).getPayType();
                        OpenEnterBean enterBean = new OpenEnterBean();
                        enterBean.setEduId(mbean.getId());
                        enterBean.setSchoolId(mbean.getSchoolId());
                        enterBean.setAmount(mbean.getAmount() + "");
                        // Writes the shared field that the upPayNooff and upInputoff password
                        // dialogs later read.
                        extraInfo = new Gson().toJson(enterBean);
                        if (!TextUtils.isEmpty(mbean.getAmount() + "")) {
                            if (showdata.get(currentPayType).getPayType() == 6) {//微信小程序
                                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID";
                                // Builds the mini-program path from the stored token and user id,
                                // the amount in its string form, fixed payType 6 and payItem 9,
                                // and the item JSON appended as is. No presenter call is made on
                                // this branch, so currentOrderId is not set and onResume will not
                                // poll.
                                String url = new StringBuffer().append("/pages/pay/pay").append("?token=").append(SpUtils.getString(this, "user_token")).append("&orderAmount=").append(mbean.getAmount() + "").append("&userId=").append(SpUtils.getString(this, "user_id")).append("&payType=").append(6).append("&payItem=").append(9).append("&extraInfo=").append(extraInfo).toString();
                                req.path = url;
                                //可选打开 开发版，体验版和正式版
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                msgApi.sendReq(req);
                            } else if (showdata.get(currentPayType).getPayType() == 1 || showdata.get(currentPayType).getPayType() == 8) {
                                showDialog("加载中");
                                // Types 1 and 8 run a pre-check first; the charge itself is sent
                                // from uppayPreCheckSuccess, while errors come back through
                                // upErroroff or upPayNooff.
                                presenter.topayPreCheck(this, showdata.get(currentPayType).getPayType(), mbean.getAmount());
                            } else {
                                OpenEnterBean enterBean1 = new OpenEnterBean();
                                enterBean1.setEduId(mbean.getId());
                                enterBean1.setSchoolId(mbean.getSchoolId());
                                enterBean1.setAmount(mbean.getAmount() + "");
                                String extraInfo = new Gson().toJson(enterBean1);
                                showDialog("加载中");
                                // Every other type is charged at once with an empty password;
                                // uprechargeMoneySuccess then chooses the hand-off by the pay type
                                // the server returns.
                                presenter.torechargeMoney(this, 12, showdata.get(currentPayType).getPayType(), mbean.getAmount(), extraInfo, "");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Receives every presenter result. Each callback first calls dismissDialog to close the
     * loading dialog opened before the request.
     */
    private class MyGetDataHttps implements EnterpriseContract.View {
        @Override
        public void upPaymentListSuccess(PaymentListBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            upDateUi(bean);
        }

        @Override
        public void uppayPreCheckSuccess() {
            dismissDialog();
            OpenEnterBean enterBean = new OpenEnterBean();
            enterBean.setEduId(mbean.getId());
            enterBean.setSchoolId(mbean.getSchoolId());
            enterBean.setAmount(mbean.getAmount() + "");
            String extraInfo = new Gson().toJson(enterBean);
            presenter.torechargeMoney(EnterpriseActivity.this, 12, payType, mbean.getAmount(), extraInfo, "");
        }

        @Override
        public void upPayNooff(int errorCode) {
            dismissDialog();
            switch (errorCode) {
                case 2216:
                    //弹出输入支付密码
                    new InputPsdDialog(EnterpriseActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                        @Override
                        public void inputFinish(String passwordStr) {
                            PayBean bean = new PayBean();
                            // The extraInfo read here is still the activity field holding the item
                            // JSON, because the local on the next line only shadows it from its
                            // own declaration onward.
                            bean.plantOrderId = extraInfo;
                            String extraInfo = new Gson().toJson(bean);
                            // Sends the wrapped PayBean JSON together with the typed password,
                            // using the payType saved at the click.
                            presenter.torechargeMoney(EnterpriseActivity.this, 12, payType, mbean.getAmount(), extraInfo, passwordStr);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


                    break;
                case 2217:
                    //去设置密码
                    new CommonDialog(EnterpriseActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            startActivity(new Intent(EnterpriseActivity.this, SetPayPsdActivity.class));
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                    break;
            }
        }


        @Override
        public void upInputoff() {
            dismissDialog();
            new InputPsdDialog(EnterpriseActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String passwordStr) {
                    PayBean bean = new PayBean();
                    bean.plantOrderId = extraInfo;
                    String extraInfo = new Gson().toJson(bean);
                    presenter.torechargeMoney(EnterpriseActivity.this, 12, payType, mbean.getAmount(), extraInfo, passwordStr);
                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }


        @Override
        public void uprechargeMoneySuccess(ECrechargeMoneyBean bean) {
            dismissDialog();
            // Saved before any branch so that onResume polls this order whichever way the payment
            // is handed off.
            currentOrderId = bean.getOrderId();
            // Pay type 5 opens the returned payment URL in WebviewAty, and only when both the
            // order id and the URL are present.
            if (bean.getPayType() == 5) {
                if (!StringUtils.isEmpty(bean.getOrderId()) && !StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                    Intent intent = new Intent(EnterpriseActivity.this, WebviewAty.class);
                    intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                    intent.putExtra("title", "智慧仙桃");
                    EnterpriseActivity.this.startActivity(intent);
                }
            } else if (bean.getPayType() == 3) {//支付宝
                if (!StringUtils.isEmpty(bean.getPayInfo().getAliPayOrderInfo())) {
                    final String orderInfo = bean.getPayInfo().getAliPayOrderInfo();   // 订单信息

                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(EnterpriseActivity.this);
                            // payV2 blocks until the Alipay flow ends; its result is only logged,
                            // and the real outcome is read later by polling in onResume.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.i("msp", result.toString());
                        }
                    };
                    // 必须异步调用(支付宝)
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } else if (bean.getPayType() == 4) {
                if (!StringUtils.isEmpty(bean.getPayInfo().getPrepareid())) {
                    // The first WeChat payment creates and registers the shared API object; later
                    // payments reuse it.
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    }
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = GlobalVarible.PAY_WECHAT_PARTNERID;
                    req.prepayId = bean.getPayInfo().getPrepareid();
                    req.nonceStr = bean.getPayInfo().getNoncestr();
                    req.sign = bean.getPayInfo().getSign();
                    // The SDK expects the timestamp as a string, so the server's value is
                    // converted.
                    req.timeStamp = String.valueOf(bean.getPayInfo().getTimestamp());
                    req.packageValue = "Sign=WXPay";
                    wxApi.sendReq(req);
                }
            } else if (bean.getPayType() == 0) {//农行直连支付
                if (!StringUtils.isEmpty(bean.getPayInfo().getTokenId()) && !StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                    // Starts the bank app with the token when that app is available, and otherwise
                    // falls back to the returned web checkout URL.
                    if (BankABCCaller.isBankABCAvaiable(EnterpriseActivity.this)) {
                        BankABCCaller.startBankABC(EnterpriseActivity.this, "com.zallatix.wmxt", "com.zallatix.wmxt.ui.user.EnterpriseActivity",
                                "pay", bean.getPayInfo().getTokenId());

                    } else {
                        // 农行收银台H5支付管理平台收银台地址
                        Intent intent = new Intent(EnterpriseActivity.this, WebviewAty.class);
                        intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                        intent.putExtra("title", "智慧仙桃");
                        EnterpriseActivity.this.startActivity(intent);
                    }

                }
            } else if (bean.getPayType() == 1 || bean.getPayType() == 8) {
                // Types 1 and 8 need no external hand-off, so the screen returns result code 333
                // to its caller and closes without polling.
                setResult(333);
                finish();
            }
        }

        @Override
        public void upErroroff(int errorCode) {
            dismissDialog();
            switch (errorCode) {
                // Codes 901, 2203, 2206, 2209 and 905 all lead to DigitalWalletActivity, with
                // different message text.
                case 901:
                    //去开通
                    new CommonDialog(EnterpriseActivity.this, "提示信息", "您暂未开通电⼦钱包，是否前往开通？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(EnterpriseActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 902:
                    new CommonDialog(EnterpriseActivity.this, "提示信息", "您的电⼦钱包暂未成功签约，是否前往办理？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            // Code 902 leads to SignedActivity.
                            Intent intent = new Intent(EnterpriseActivity.this, SignedActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;

                case 2203:
                    //去开通
                    new CommonDialog(EnterpriseActivity.this, "提示信息", "您暂未开通电⼦钱包，是否前往开通？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(EnterpriseActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2206:
                    new CommonDialog(EnterpriseActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(EnterpriseActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2209:
                    new CommonDialog(EnterpriseActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(EnterpriseActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 905:
                    //前往充值
                    new CommonDialog(EnterpriseActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(EnterpriseActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 913:
                    //支付密码错误
                    new CommonDialog(EnterpriseActivity.this, "提示信息", "支付密码错误，请重试？", "忘记密码", "重试", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                            startActivity(new Intent(EnterpriseActivity.this, FindPayPsdActivity.class));
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {//弹出输入支付密码
                            new InputPsdDialog(EnterpriseActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                                @Override
                                public void inputFinish(String passwordStr) {
                                    OpenEnterBean enterBean = new OpenEnterBean();
                                    enterBean.setEduId(mbean.getId());
                                    enterBean.setSchoolId(mbean.getSchoolId());
                                    enterBean.setAmount(mbean.getAmount() + "");
                                    // Unlike the 2216 retry, this retry sends the plain item JSON,
                                    // not the one wrapped in PayBean, and it shows a loading
                                    // dialog first.
                                    String extraInfo = new Gson().toJson(enterBean);
                                    showDialog("加载中...");
                                    presenter.torechargeMoney(EnterpriseActivity.this, 12, payType, mbean.getAmount(), extraInfo, passwordStr);
                                }
                            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
            }
        }

        @Override
        public void upOrderInfoSuccess(OrderInfoBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            if (bean.getStatus() == 1) {
                MyUtils.showCenterToast(EnterpriseActivity.this, "支付成功");
                finish();
            } else if (bean.getStatus() == 0) {

            } else {
                if (bean.getStatus() == 2) {
                    MyUtils.showCenterToast(EnterpriseActivity.this, "已取消");
                } else if (bean.getStatus() == 3) {
                    MyUtils.showCenterToast(EnterpriseActivity.this, "已过期");
                } else if (bean.getStatus() == 7) {
                    MyUtils.showCenterToast(EnterpriseActivity.this, "7订单关闭");
                }
            }
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(EnterpriseActivity.this, message);
        }
    }

    private class MyClcikListener implements PaymentListAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int position, View view, PaymentListBean.DataBean bean) {
            switch (view.getId()) {
                case R.id.content_layout://选择支付方式
                    currentPayType = position;
                    // Tells the adapter which row is selected so it can show it.
                    adapter.setCurrentPayType(currentPayType);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(currentOrderId)) {
            presenter.toOrderInfo(this, currentOrderId);
        }
    }
}
