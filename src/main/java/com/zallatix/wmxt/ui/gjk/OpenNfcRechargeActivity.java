/*
 * Charges the activation fee that turns on online recharge for one card, and lets the user pick
 * how to pay it. On creation the Dagger component injects the presenter, the card id is read from
 * the intent, and the presenter is asked for the payment methods of item "9" and for the fee
 * stored under "busCardNfcActivationFee". Results come back through the inner MyQuanContract view,
 * which fills the method list and the amount label. The open button sends a request that depends
 * on the selected payType. The order reply then hands off to a web page, Alipay, WeChat pay or
 * BankABCCaller, and onResume polls the order so that a paid order closes the screen with result
 * 333.
 */
package com.zallatix.wmxt.ui.gjk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.caller.BankABCCaller;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerOpenNfcRechargeComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.OpenNfcRechargeModule;
import com.zallatix.wmxt.business.mvp.contract.OpenNfcRechargeContract;
import com.zallatix.wmxt.business.mvp.present.OpenNfcRechargePresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OpenNfcBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.WeixinBackBean;
import com.zallatix.wmxt.ui.adapter.PaymentListAdapter;
import com.zallatix.wmxt.ui.user.DigitalWalletActivity;
import com.zallatix.wmxt.ui.user.FindPayPsdActivity;
import com.zallatix.wmxt.ui.user.SetPayPsdActivity;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OpenNfcRechargeActivity extends BaseActivity {


    TextView tvOpen;
    RecyclerView rv_paytype;
    TextView tvMoney;
    /**
     * Payment methods from the list response; currentPayType indexes into it. Entries are appended
     * on each response and never cleared.
     */
    private List<PaymentListBean.DataBean> showdata = new ArrayList<>();
    private PaymentListAdapter adapter;
    @Inject
    OpenNfcRechargePresenter presenter;
    /**
     * Row index into showdata, not a payType code; it starts at 0, the first row.
     */
    private int currentPayType = 0;
    /**
     * payType code of the row chosen at the last open tap. The pre-check and password callbacks
     * reuse it, so a resent recharge keeps the same method.
     */
    private int payType;
    /**
     * Fee string from the info response. It stays null until that reply arrives, and the open tap
     * returns early while it is empty. It must be a decimal number, since it goes into new
     * BigDecimal and Double.parseDouble.
     */
    private String moneyValue;
    /**
     * JSON of an OpenNfcBean holding cardId, rebuilt on every open tap; only the mini-program path
     * reads this field.
     */
    private String extraInfo;
    /**
     * Taken from the "card" intent extra and put into every recharge's extra info JSON.
     */
    private String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_opennfc_recharge);
        ButterKnife.bind(this);
        // Injection must come before initpresenter, which calls the injected presenter.
        init();
        initView();
        initData();
        initpresenter();
    }

    private void initpresenter() {
        // One dialog covers both requests; every success and failure callback dismisses it, so the
        // first reply closes it.
        showDialog("加载中...");
        // "9" is the same payItem that every recharge call below sends.
        presenter.toPaymentList(this, "9");
        presenter.toInfo(this,"busCardNfcActivationFee");
    }

    private void initData() {
        cardId = getIntent().getStringExtra("card");
    }

    private void initView() {
        setTopTitle("开通在线充值功能");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void init() {
        // The module gets a new MyQuanContract, so all presenter results land in that inner class
        // and change this activity's fields.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerOpenNfcRechargeComponent.builder()
                .netComponent(netComponent)
                .openNfcRechargeModule(new OpenNfcRechargeModule(new MyQuanContract()))
                .build().inject(this);
    }

    private void upInfoDateUi(InfoBean bean) {
        // For a value of "10.00" the label reads "10.00元", and moneyValue keeps "10.00" for the
        // payment calls.
        tvMoney.setText(bean.getValue()+"元");
        moneyValue=bean.getValue();
    }



    private void upDateUi(PaymentListBean bean) {
        if (bean == null) {
            return;
        }
        // Keeps the activity's own copy for index lookups on tap, while the adapter receives the
        // same list to draw.
        showdata.addAll(bean.getData());
        setAdapter(bean.getData());
    }

    /**
     * The first call builds the adapter with a one-column grid and the click listener. Later calls
     * only pass the new list to updataList.
     */
    private void setAdapter(List<PaymentListBean.DataBean> data) {
        if (adapter != null) {
            adapter.updataList(data);
        } else {
            adapter = new PaymentListAdapter(this, 0, data);
            adapter.setOnItemClickListener(new MyClcikListener());
            rv_paytype.setLayoutManager(new GridLayoutManager(this, 1));
            rv_paytype.setNestedScrollingEnabled(false);
            rv_paytype.setAdapter(adapter);
        }
    }


    private class MyClcikListener implements PaymentListAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int position, View view, PaymentListBean.DataBean bean) {
            switch (view.getId()) {
                case R.id.content_layout:
                    // Only taps on content_layout change the selection. The position is kept for
                    // the open tap, and the adapter is told so it can mark the row.
                    currentPayType = position;
                    adapter.setCurrentPayType(currentPayType);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, including from the payment app or web page. Once a recharge has
        // stored an order id, each resume queries that order until upOrderInfoSuccess finishes the
        // screen.
        if (!StringUtils.isEmpty(currentOrderId)) {
            presenter.toOrderInfo(this, currentOrderId);
        } else {
            // When no order id is held, a stored JSON extra may carry one, for example after the
            // mini-program path, which never sets currentOrderId.
            String extra = SpUtils.getString(this, "SP_KEY_WEIXIN_APP_BACK_EXTRA", "");
            if (!StringUtils.isEmpty(extra)) {
                Gson gson = new GsonBuilder().create();
                WeixinBackBean weixinBackBean = gson.fromJson(extra, WeixinBackBean.class);
                if (weixinBackBean != null && !StringUtils.isEmpty(weixinBackBean.orderId)) {
                    presenter.toOrderInfo(this, weixinBackBean.orderId);
                    // The key is cleared after a successful parse, so the same order is queried
                    // from it only once.
                    SpUtils.putString(this, "SP_KEY_WEIXIN_APP_BACK_EXTRA", "");
                }
            }
        }
    }

    /**
     * Static, so it is created and registered once and shared by every instance of this screen.
     */
    private static IWXAPI wxApi;
    private String currentOrderId;
    /**
     * Set to 1 when the Alipay thread is started; inside the runnable the name PayTask in type
     * position still means the SDK class.
     */
    private int PayTask = 0;

    @OnClick(R.id.tv_open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // Taps before the payment list arrives, or with an index past its end, do nothing.
                if(showdata.size()>currentPayType&&showdata!=null){
                    payType = showdata.get(currentPayType).getPayType();
                    OpenNfcBean openNfcBean = new OpenNfcBean();
                    openNfcBean.setCardId(cardId);
                    Gson gson = new Gson();
                    extraInfo=gson.toJson(openNfcBean);
                    // payType and extraInfo are already updated when this early return skips a tap
                    // made before the fee arrives.
                    if (TextUtils.isEmpty(moneyValue)) {
                        return;
                    }
                    // payType 6 does not create an order here; the mini program gets the whole
                    // request in its launch path.
                    if (showdata.get(currentPayType).getPayType() == 6) {
                        IWXAPI api=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        // With token T, moneyValue "10" and user U, this yields
                        // /pages/pay/pay?token=T&orderAmount=10.0&userId=U&payType=6&payItem=9&extraInfo={...},
                        // because parseDouble turns "10" into 10.0.
                        String path=new StringBuffer("/pages/pay/pay")
                                .append("?token=")
                                .append(SpUtils.getString(OpenNfcRechargeActivity.this, "user_token"))
                                .append("&orderAmount=")
                                .append(Double.parseDouble(moneyValue))
                                .append("&userId=").append(SpUtils.getString(OpenNfcRechargeActivity.this, "user_id"))
                                .append("&payType=6")
                                .append("&payItem=")
                                .append(9)
                                .append("&extraInfo=")
                                .append(extraInfo).toString();
                        req.path =path;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        // No dialog is shown and no order id is kept on this path; any result is
                        // only seen through the preference read in onResume.
                        api.sendReq(req);
                    } else if (showdata.get(currentPayType).getPayType() == 1 ||
                            showdata.get(currentPayType).getPayType() == 8) {
                        showDialog("加载中");
                        // Types 1 and 8 must pass the presenter's pre-check first. On success
                        // uppayPreCheckSuccess sends the recharge with the saved payType; other
                        // outcomes reach upPayNooff or upErroroff.
                        presenter.topayPreCheck(this, showdata.get(currentPayType).getPayType(),new BigDecimal(moneyValue));
                    } else {
                        OpenNfcBean openNfcBean1 = new OpenNfcBean();
                        openNfcBean1.setCardId(cardId);
                        Gson gson1 = new Gson();
                        String  extraInfo1=gson1.toJson(openNfcBean1);
                        showDialog("加载中");
                        // All remaining types create the order at once, with an empty password;
                        // the reply comes to uprechargeMoneySuccess.
                        presenter.torechargeMoney(this, 9, showdata.get(currentPayType).getPayType(), new BigDecimal(moneyValue), extraInfo1, "");
                    }
                }
                break;
        }
    }

    private class MyQuanContract implements OpenNfcRechargeContract.View {


        @Override
        public void upPaymentListSuccess(PaymentListBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            upDateUi(bean);
        }

        @Override
        public void upInfoSuccess(InfoBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            upInfoDateUi(bean);
        }

        @Override
        public void uprechargeMoneySuccess(ECrechargeMoneyBean bean) {
            dismissDialog();
            // Stored before the branch so that onResume can poll this order after any external
            // payment screen returns.
            currentOrderId = bean.getOrderId();
            // Type 5 opens the returned payment URL in WebviewAty; nothing happens if the order id
            // or the URL is empty.
            if (bean.getPayType() == 5) {
                if (!StringUtils.isEmpty(bean.getOrderId())) {
                    if (!StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                        Intent intent = new Intent(OpenNfcRechargeActivity.this, WebviewAty.class);
                        intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                        intent.putExtra("title", "城市服务");
                        startActivity(intent);
                    }

                }
            } else if (bean.getPayType() == 3) {
                // Type 3 hands the signed order string to the Alipay SDK. payV2 waits for the
                // user, so it runs on a new thread; its result is only logged, and the outcome
                // comes from onResume polling.
                if (!StringUtils.isEmpty(bean.getPayInfo().getAliPayOrderInfo())) {
                    PayTask = 1;
                    final String myorder = bean.getPayInfo().getAliPayOrderInfo();
                    final Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(OpenNfcRechargeActivity.this);
                            Map<String, String> result = alipay.payV2(myorder, true);
                            Log.i("msp", result.toString());
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

            } else if (bean.getPayType() == 4) {
                // Type 4 builds a WeChat PayReq from the server-signed fields. The timestamp is
                // sent as a string and the package value is fixed.
                if (!StringUtils.isEmpty(bean.getPayInfo().getPrepareid())) {
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    }
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = GlobalVarible.PAY_WECHAT_PARTNERID;
                    request.prepayId = bean.getPayInfo().getPrepareid();
                    request.nonceStr = bean.getPayInfo().getNoncestr();
                    request.sign = bean.getPayInfo().getSign();
                    request.timeStamp = String.valueOf(bean.getPayInfo().getTimestamp());
                    request.packageValue = "Sign=WXPay";
                    wxApi.sendReq(request);
                }
            } else if (bean.getPayType() == 0) {
                // Type 0 needs both a tokenId and a URL. The BankABCCaller app is launched with
                // this activity as the return target if it is available; otherwise the URL opens
                // in WebviewAty.
                if (!StringUtils.isEmpty(bean.getPayInfo().getTokenId())) {
                    if (!StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                        if (BankABCCaller.isBankABCAvaiable(OpenNfcRechargeActivity.this)) {
                            BankABCCaller.startBankABC(OpenNfcRechargeActivity.this, "com.zallatix.wmxt", "com.zallatix.wmxt.ui.gjk.OpenNfcRechargeActivity", "pay", bean.getPayInfo().getTokenId());

                        } else {
                            Intent intent = new Intent(OpenNfcRechargeActivity.this, WebviewAty.class);
                            intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                            intent.putExtra("title", "城市服务");
                            startActivity(intent);
                        }
                    }
                }
            } else if (bean.getPayType() == 1 || bean.getPayType() == 8) {
                setResult(333);
                finish();
            }

        }

        @Override
        public void getFailure(String data) {
            dismissDialog();
            // The failure text from the presenter is shown as is; the screen stays open so the
            // user can tap again.
            MyUtils.showCenterToast(OpenNfcRechargeActivity.this, data);
        }


        @Override
        public void uppayPreCheckSuccess() {
            dismissDialog();
            OpenNfcBean openNfcBean=new OpenNfcBean();
            openNfcBean.setCardId(cardId);
            Gson gson = new Gson();
            String infos=gson.toJson(openNfcBean);
            presenter.torechargeMoney(OpenNfcRechargeActivity.this, 9, payType, new BigDecimal(moneyValue),infos , "");
        }

        @Override
        public void upPayNooff(int code) {
            dismissDialog();
          switch (code){
              // The password entry sends the recharge again with payItem 9 and the card JSON, as
              // the other recharge calls do.
              case 2216:
                  new InputPsdDialog(OpenNfcRechargeActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                      @Override
                      public void inputFinish(String psd) {
                          OpenNfcBean openNfcBean1 = new OpenNfcBean();
                          openNfcBean1.setCardId(cardId);
                          Gson gson = new Gson();
                          String infoo=gson.toJson(openNfcBean1);
                          presenter.torechargeMoney(OpenNfcRechargeActivity.this, 9, payType, new BigDecimal(moneyValue),infoo, psd);
                      }
                  }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                  break;
              case 2217:
                  // The ok callback is empty; only the cancel callback acts.
                  CommonDialog commonDialog=new CommonDialog(OpenNfcRechargeActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                      @Override
                      public void OnCommonDialogClickOk() {

                      }

                      @Override
                      public void OnCommonDialogClickCancel() {
                          startActivity(new Intent(OpenNfcRechargeActivity.this, SetPayPsdActivity.class));
                      }
                  });
                  commonDialog.showAtLocation(OpenNfcRechargeActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0,0);
                  break;
          }


        }

        @Override
        public void upInputoff() {
            dismissDialog();

        }

        @Override
        public void upErroroff(int code) {
            dismissDialog();
            switch (code){
                case 2203://无电子钱包
                    CommonDialog commonDialog=new CommonDialog(OpenNfcRechargeActivity.this, "提示信息", "您暂未开通电⼦钱包，是否前往开通？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent_move = new Intent(OpenNfcRechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent_move);
                        }
                    });
                    commonDialog.showAtLocation(OpenNfcRechargeActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0,0);
                    break;
                case 2206://有电⼦钱包，但可⽤余额不⾜
                    CommonDialog commonDialog1=new CommonDialog(OpenNfcRechargeActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent_move = new Intent(OpenNfcRechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent_move);
                        }
                    });
                    commonDialog1.showAtLocation(OpenNfcRechargeActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0,0);
                    break;
                case 2209:
                    CommonDialog commonDialog5=new CommonDialog(OpenNfcRechargeActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent_move = new Intent(OpenNfcRechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent_move);
                        }
                    });
                    commonDialog5.showAtLocation(OpenNfcRechargeActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0,0);
                    break;
                case 901://无电子钱包需要开通
                    CommonDialog commonDialog2=new CommonDialog(OpenNfcRechargeActivity.this, "提示信息", "您暂未开通电⼦钱包，是否前往开通？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent_move = new Intent(OpenNfcRechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent_move);
                        }
                    });
                    commonDialog2.showAtLocation(OpenNfcRechargeActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0,0);
                    break;
                case 902://有电子钱包，但未成功签约
                    CommonDialog commonDialog3=new CommonDialog(OpenNfcRechargeActivity.this, "提示信息", "您的电⼦钱包暂未成功签约，是否前往办理？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent_move = new Intent(OpenNfcRechargeActivity.this, SignedActivity.class);
                            startActivity(intent_move);
                        }
                    });
                    commonDialog3.showAtLocation(OpenNfcRechargeActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0,0);
                    break;
                case 905:
                    CommonDialog commonDialog4=new CommonDialog(OpenNfcRechargeActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent_move = new Intent(OpenNfcRechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent_move);
                        }
                    });
                    commonDialog4.showAtLocation(OpenNfcRechargeActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0,0);
                    break;
                case 913:
                    // For a wrong password, the ok callback opens FindPayPsdActivity and the
                    // cancel callback asks for the password again.
                    CommonDialog commonDialog6=new CommonDialog(OpenNfcRechargeActivity.this, "提示信息", "支付密码错误，请重试？", "忘记密码", "重试", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                            startActivity(new Intent(OpenNfcRechargeActivity.this, FindPayPsdActivity.class));
                        }
                        @Override
                        public void OnCommonDialogClickCancel() {
                            new InputPsdDialog(OpenNfcRechargeActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                                @Override
                                public void inputFinish(String psd) {
                                    OpenNfcBean openNfcBean1 = new OpenNfcBean();
                                    openNfcBean1.setCardId(cardId);
                                    Gson gson1 = new Gson();
                                    String extraInfo1 =gson1.toJson(openNfcBean1);
                                    // Unlike the 2216 path, this retry shows the loading dialog
                                    // before it resends, and the next callback dismisses it.
                                    showDialog("加载中...");
                                    presenter.torechargeMoney(OpenNfcRechargeActivity.this, 9, payType, new BigDecimal(moneyValue),  extraInfo1, psd);
                                }
                            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    });
                    commonDialog6.showAtLocation(OpenNfcRechargeActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0,0);
                    break;
            }
        }

        @Override
        public void upOrderInfoSuccess(OrderInfoBean bean) {
            if (bean == null) {
                return;
            }

            if (bean.getStatus() == 1) {

                setResult(333);
                finish();
            } else if (bean.getStatus() == 0) {

            } else if (bean.getStatus() == 2) {
                MyUtils.showCenterToast(OpenNfcRechargeActivity.this, "已取消");
            } else if (bean.getStatus() == 3) {
                MyUtils.showCenterToast(OpenNfcRechargeActivity.this, "已过期");
            } else if (bean.getStatus() == 7) {
                MyUtils.showCenterToast(OpenNfcRechargeActivity.this, "订单关闭");
            }
        }
    }

}
