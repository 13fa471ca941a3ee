/*
 * Activity for topping up a transit card by typing its number or photographing it, picking a
 * payment method and an amount, and paying through the chosen channel. onCreate injects the
 * presenter with a MyQuanContract as its view and loads the payment methods and amount list.
 * Tapping tv_cz and confirming starts a presenter chain: the open-card check, then the order
 * application, then the recharge call, and each success callback triggers the next step.
 * currentPayType, currentValuePosition, payType, rechargeNum and extraInfo carry state between
 * these callbacks. While extraInfo holds an order id, onResume polls that order and shows the
 * success panel once it is paid.
 */
package com.zallatix.wmxt.ui.gjk;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.caller.BankABCCaller;
import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerNoNFCRechargeComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.NoNFCRechargeModule;
import com.zallatix.wmxt.business.mvp.contract.NoNFCRechargeContract;
import com.zallatix.wmxt.business.mvp.present.NoNFCRechargePresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.CheckOpenNfcBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.OrderPagerBean;
import com.zallatix.wmxt.model.PayBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.ResponseGetPayValueBean;
import com.zallatix.wmxt.model.TOApplyOrederBean;
import com.zallatix.wmxt.model.UpIdScanBean;
import com.zallatix.wmxt.ui.adapter.GridECarddetailAdapter;
import com.zallatix.wmxt.ui.adapter.PaymentListAdapter;
import com.zallatix.wmxt.ui.camera.CameraInterface;
import com.zallatix.wmxt.ui.user.CameraActivity;
import com.zallatix.wmxt.ui.user.DigitalWalletActivity;
import com.zallatix.wmxt.ui.user.FindPayPsdActivity;
import com.zallatix.wmxt.ui.user.SetPayPsdActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.CustomComDialog;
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

public class NoNFCRechargeActivity extends BaseActivity {

    /**
     * Request code for CameraActivity; onActivityResult matches it to pick up the card photo.
     */
    public static final int GET_PIC_DATA_BACK = 101;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_red_envelopes)
    ImageView iv_red_envelopes;
    @BindView(R.id.bus_card_iv)
    ImageView busCardIv;
    @BindView(R.id.bus_card_tv)
    TextView busCardTv;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.ed_card)
    EditText edCard;
    @BindView(R.id.rl_layout)
    FrameLayout rlLayout;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.fl_success)
    FrameLayout fl_success;
    @BindView(R.id.rv_paytype)
    RecyclerView rv_paytype;
    @BindView(R.id.rv_card_value)
    RecyclerView rv_card_value;
    @BindView(R.id.tv_card)
    TextView tvCard;
    /**
     * Payment methods appended by upDateUi; currentPayType indexes this list, and tv_cz refuses to
     * start while it is empty.
     */
    private List<PaymentListBean.DataBean> showdata = new ArrayList<>();
    /**
     * Amount options parsed in upInfoDateUi, which only appends; currentValuePosition indexes this
     * list, and its realvalue is the recharge amount.
     */
    private List<ResponseGetPayValueBean.Value> infodata = new ArrayList<>();
    private PaymentListAdapter adapter;
    private GridECarddetailAdapter ECardadapter;
    /**
     * currentPayType indexes showdata and currentValuePosition indexes infodata; both start at
     * the first entry.
     */
    private int currentPayType = 0;
    private int currentValuePosition = 0;
    /**
     * Card photo taken from CameraInterface after capture; kept so onDestroy can recycle it.
     */
    private Bitmap temp3;
    @Inject
    NoNFCRechargePresenter presenter;
    /**
     * Request code checked in onRequestPermissionsResult before the camera opens.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 1;
    /**
     * Static, so the WeChat API is created and registered at most once per process, lazily, in the
     * pay-type-4 branch of uprechargeMoneySuccess.
     */
    private static IWXAPI wxApi;
    /**
     * Set in upCheckOpenNfcSuccess from the selected amount and reused by the pre-check callback
     * and every password retry, so those retries charge the amount chosen at check time.
     */
    private BigDecimal rechargeNum;
    /**
     * Copied from the selected payment item in upCheckOpenNfcSuccess; each torechargeMoney call
     * and the last branch of uprechargeMoneySuccess read it.
     */
    private int payType;
    /**
     * Holds the order id from the most recent recharge response.
     */
    private String currentOrderId = "";
    /**
     * Card number read from edCard when tv_cz is tapped; also handed to OpenNfcRechargeActivity.
     */
    private String cardid;
    private String PayItemid;
    /**
     * The "index" intent extra; 0 shows the card-entry panel, any other value shows the card
     * passed in the intent.
     */
    private int mindex = 0;
    /**
     * Platform order id returned when an order is applied. A non-empty value makes onResume poll
     * the order, and it is reset to empty once the order shows as paid or cannot be found.
     */
    private String extraInfo = "";
    /**
     * Title for the web view opened from the red-envelope image.
     */
    private String name = "联通活动";
    private String url = "https://activity.example:9805/h5Order?classId=10000089&contactId=YOUR_CONTACT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_no_nfc_recharge);
        ButterKnife.bind(this);
        // Order matters: ButterKnife.bind fills the view fields used by initView and initData, and
        // init injects presenter before initpresenter calls it.
        init();
        initView();
        initData();
        initpresenter();
    }

    private void initData() {
        // A non-zero index skips manual entry: the card number from the intent fills both the edit
        // box, so tv_cz reads it, and the label.
        mindex = getIntent().getIntExtra("index", 0);
        if (mindex == 0) {
            llOne.setVisibility(View.VISIBLE);
            rlLayout.setVisibility(View.GONE);
        } else {
            llOne.setVisibility(View.GONE);
            rlLayout.setVisibility(View.VISIBLE);
            String card = getIntent().getStringExtra("card");
            edCard.setText(card);
            tvCard.setText(card);
        }
    }

    private void initView() {
        setTopTitle("公交卡充值");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Glide.with(this).load(R.drawable.red_envelope_card).into(iv_red_envelopes);
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // The module gets a new MyQuanContract, so every presenter result arrives on that inner
        // class; this must run before presenter is used.
        DaggerNoNFCRechargeComponent.builder().netComponent(netComponent).noNFCRechargeModule(new NoNFCRechargeModule(new MyQuanContract())).build().inject(this);
    }

    private void upInfoDateUi(InfoBean bean) {
        // The info response carries its amounts as a JSON string in getValue(), parsed here with
        // Gson. For a list of three values infodata gains three entries. A null bean or an empty
        // list adds nothing, but the adapter is still set.
        ResponseGetPayValueBean valueBean = new Gson().fromJson(bean.getValue(), ResponseGetPayValueBean.class);
        if (valueBean != null) {
            if (valueBean.list != null) {
                if (valueBean.list.size() > 0) {
                    for (int i = 0; i < valueBean.list.size(); i++) {
                        infodata.add(valueBean.list.get(i));
                    }
                }
            }
        }
        setInfoAdapter(infodata);
    }

    private void upDateUi(PaymentListBean paymentListBean) {
        if (paymentListBean == null) {
            return;
        }
        // Each response is appended to showdata, while only the new items go to the adapter.
        showdata.addAll(paymentListBean.getData());
        setAdapter(paymentListBean.getData());
    }

    /**
     * View side of the presenter contract: each method dismisses the loading dialog, then moves
     * the recharge flow on or reports an outcome.
     */
    private class MyQuanContract implements NoNFCRechargeContract.View {

        @Override
        public void upPaymentListSuccess(PaymentListBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            upDateUi(bean);
        }


        @Override
        public void uprechargeMoneySuccess(ECrechargeMoneyBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            // Dispatches on the response's pay type: 5 and 0 may open a payment page, 3 pays
            // through the Alipay SDK, and 4 sends a WeChat pay request. Every other type falls
            // through to the last branch.
            currentOrderId = bean.getOrderId();
            if (bean.getPayType() == 5) {
                if (!StringUtils.isEmpty(bean.getOrderId())) {
                    // Needs both an order id and a payment URL, otherwise nothing opens.
                    if (!StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                        Intent intent = new Intent(NoNFCRechargeActivity.this, WebviewAty.class);
                        intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                        intent.putExtra("title", "智慧仙桃");
                        NoNFCRechargeActivity.this.startActivity(intent);
                    }
                }
            } else if (bean.getPayType() == 3) {
                // PayTask.payV2 blocks until the payment UI finishes, so it runs on a new thread;
                // the result map is only logged, and completion is picked up later by onResume
                // polling.
                if (!StringUtils.isEmpty(bean.getPayInfo().getAliPayOrderInfo())) {
                    final String myorder = bean.getPayInfo().getAliPayOrderInfo();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(NoNFCRechargeActivity.this);
                            Map<String, String> result = alipay.payV2(myorder, true);
                            Log.i("msp", result.toString());
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } else if (bean.getPayType() == 4) {
                if (!StringUtils.isEmpty(bean.getPayInfo().getPrepareid())) {
                    // Created and registered on first use only; later payments reuse the static
                    // instance.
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
                    // The request fields come from the server's pay info; the timestamp is turned
                    // into a string and packageValue is the fixed "Sign=WXPay" value.
                    request.timeStamp = String.valueOf(bean.getPayInfo().getTimestamp());
                    request.packageValue = "Sign=WXPay";
                    wxApi.sendReq(request);
                }
            } else if (bean.getPayType() == 0) {
                // Needs both a token and a payment URL. If BankABCCaller reports its app
                // available, the token goes there with this activity named as the return target;
                // otherwise the payment URL opens in the web view.
                if (!StringUtils.isEmpty(bean.getPayInfo().getTokenId())) {
                    if (!StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                        if (BankABCCaller.isBankABCAvaiable(NoNFCRechargeActivity.this)) {
                            BankABCCaller.startBankABC(NoNFCRechargeActivity.this, "com.zallatix.wmxt", "com.zallatix.wmxt.ui.gjk.NoNFCRechargeActivity", "pay", bean.getPayInfo().getTokenId());
                        } else {
                            Intent intent = new Intent(NoNFCRechargeActivity.this, WebviewAty.class);
                            intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                            intent.putExtra("title", "智慧仙桃");
                            NoNFCRechargeActivity.this.startActivity(intent);
                        }
                    }
                }
            } else if (payType == 1 || payType == 8) {
                extraInfo = "";
                fl_success.setVisibility(View.VISIBLE);
                flLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void upOrderInfoSuccess(OrderInfoBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            // Status 1 returns result code 333 to the caller and closes. Statuses 2, 3 and 7 only
            // show a toast, and 0 or any other value leaves the screen as it is.
            if (bean.getStatus() == 1) {
                setResult(333);
                finish();
            } else if (bean.getStatus() == 0) {

            } else if (bean.getStatus() == 2) {
                MyUtils.showCenterToast(NoNFCRechargeActivity.this, "已取消");
            } else if (bean.getStatus() == 3) {
                MyUtils.showCenterToast(NoNFCRechargeActivity.this, "已过期");
            } else if (bean.getStatus() == 7) {
                MyUtils.showCenterToast(NoNFCRechargeActivity.this, "订单关闭");
            }
        }

        @Override
        public void upCheckOpenNfcSuccess(CheckOpenNfcBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            // Guards the index so an empty amount list ends the flow here instead of throwing.
            if (currentValuePosition < infodata.size()) {
                payType = showdata.get(currentPayType).getPayType();
                rechargeNum = infodata.get(currentValuePosition).realvalue;
                // The amount is multiplied by 100 and truncated to an int: 50.00 becomes 5000, and
                // 0.009 becomes 0 and returns without applying for an order.
                int orderPrice = rechargeNum.multiply(new BigDecimal(100)).intValue();
                if (orderPrice <= 0) {
                    return;
                }
                // The card id sent here comes from the check response, not from the edit box.
                presenter.toApplyOrder(NoNFCRechargeActivity.this, bean.getCardId(), orderPrice);
            }
        }

        @Override
        public void getNotServiceFailure() {
            dismissDialog();
            // Shown when the card lacks the service and offers a path to enable it; the dialog
            // cannot be dismissed by tapping outside.
            final CustomComDialog dialog = new CustomComDialog(NoNFCRechargeActivity.this, R.layout.dialog_gjk_nonfc);
            TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
            TextView tv_info = (TextView) dialog.findViewById(R.id.tv_info);
            TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            tv_sure.setText("开通");
            tv_cancel.setText("取消");
            tv_info.setText("您尚未开通仙桃全国一卡通在线充值功能，请先进行开通，再进行在线充值！");
            dialog.show();
            dialog.setCancelable(false);
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(NoNFCRechargeActivity.this, OpenNfcRechargeActivity.class);
                    intent.putExtra("card",cardid);
                    // Started with request code 333; when that activity returns result 333,
                    // onActivityResult reveals llSuccess.
                    startActivityForResult(intent,333);
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        @Override
        public void upApplyOrderSuccess(TOApplyOrederBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            // Stores the platform order id in the field. The recharge calls wrap it in a PayBean,
            // and onResume polls with it until it is cleared.
            extraInfo = bean.getPlantOrderId();
            if (currentValuePosition < infodata.size()) {
                PayBean payBean = new PayBean();
                payBean.plantOrderId = extraInfo;
                // This local shadows the field within the method and holds the JSON of the whole
                // apply response; only the mini-program path below uses it.
                String extraInfo = new Gson().toJson(bean);
                PayItemid = String.valueOf(showdata.get(currentPayType).getId());
                final BigDecimal orderPrice = infodata.get(currentValuePosition).realvalue;
                // Pay type 6 opens a WeChat mini program instead of calling the server. The path
                // carries the stored token, amount, user id and JSON, for example
                // "/pages/pay/pay?token=T&orderAmount=50.00&userId=U&payType=6&payItem=8&extraInfo={...}".
                if (showdata.get(currentPayType).getPayType() == 6) {
                    IWXAPI api = WXAPIFactory.createWXAPI(NoNFCRechargeActivity.this, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = new StringBuffer().append("/pages/pay/pay?token=").append(SpUtils.getString(NoNFCRechargeActivity.this, "user_token")).append("&orderAmount=").append(orderPrice).append("&userId=")
                            .append(SpUtils.getString(NoNFCRechargeActivity.this, "user_id")).append("&payType=6&payItem=")
                            .append(8).append("&extraInfo=").append(extraInfo).toString();
                    req.miniprogramType = 0;
                    api.sendReq(req);
                } else {
                    // Types 1 and 8 go through a pre-check first; uppayPreCheckSuccess then makes
                    // the recharge call with the stored amount.
                    if (showdata.get(currentPayType).getPayType() == 1 || showdata.get(currentPayType).getPayType() == 8) {
                        showDialog("加载中..");
                        presenter.topayPreCheck(NoNFCRechargeActivity.this, showdata.get(currentPayType).getPayType(), orderPrice);
                    } else {
                        PayBean bean1 = new PayBean();
                        bean1.plantOrderId = NoNFCRechargeActivity.this.extraInfo;
                        String gson = new Gson().toJson(bean);
                        showDialog("加载中..");
                        // Other types recharge at once, sending the JSON of the whole apply
                        // response and an empty password. The 8 matches the "8" used when the
                        // payment list is loaded.
                        presenter.torechargeMoney(NoNFCRechargeActivity.this, 8, payType, orderPrice, gson, "");
                    }
                }

            }
        }

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            MyUtils.showCenterToast(NoNFCRechargeActivity.this, msg);
        }

        @Override
        public void uppayPreCheckSuccess() {
            dismissDialog();
            // Only the plantOrderId is sent here, wrapped in a PayBean. rechargeNum and payType
            // still hold the values set in upCheckOpenNfcSuccess.
            PayBean bean = new PayBean();
            bean.plantOrderId = extraInfo;
            String s1 = new Gson().toJson(bean);
            presenter.torechargeMoney(NoNFCRechargeActivity.this, 8, payType, rechargeNum, s1, "");
        }

        @Override
        public void upPayNooff(int code) {
            dismissDialog();
            // Code 2216 asks for the pay password and repeats the recharge with it, and 2217
            // offers the set-password screen. Any other code only dismisses the loading dialog.
            if (code == 2216) {
                dismissDialog();
                InputPsdDialog dialog = new InputPsdDialog(NoNFCRechargeActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                    @Override
                    public void inputFinish(String psd) {
                        PayBean bean1 = new PayBean();
                        bean1.plantOrderId = extraInfo;
                        String gson = new Gson().toJson(bean1);
                        presenter.torechargeMoney(NoNFCRechargeActivity.this, 8, payType, rechargeNum, gson, psd);
                    }
                });
                dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            } else if (code == 2217) {
                // In these CommonDialogs the navigation runs in OnCommonDialogClickCancel while
                // OnCommonDialogClickOk is empty; the same pairing repeats in upErroroff.
                new CommonDialog(NoNFCRechargeActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                    }

                    @Override
                    public void OnCommonDialogClickCancel() {
                        startActivity(new Intent(NoNFCRechargeActivity.this, SetPayPsdActivity.class));
                    }
                }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }

        @Override
        public void upInputoff() {
            dismissDialog();
            // Always prompts for the password and repeats the recharge with the stored order id,
            // pay type and amount.
            InputPsdDialog dialog = new InputPsdDialog(NoNFCRechargeActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String psd) {
                    PayBean bean1 = new PayBean();
                    bean1.plantOrderId = extraInfo;
                    String gson = new Gson().toJson(bean1);
                    presenter.torechargeMoney(NoNFCRechargeActivity.this, 8, payType, rechargeNum, gson, psd);
                }
            });
            dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        @Override
        public void upErroroff(int code) {
            dismissDialog();
            // Maps server error codes to dialogs. 2203 and 901 lead to the wallet screen, as do
            // the balance codes 2209, 905 and 2206. 902 leads to SignedActivity and 913 to a
            // password retry. Any other code only dismisses the loading dialog.
            switch (code) {
                case 2203:
                    new CommonDialog(NoNFCRechargeActivity.this, "提示信息", "您暂未开通电⼦钱包，是否前往开通？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(NoNFCRechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2209:
                    new CommonDialog(NoNFCRechargeActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(NoNFCRechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 901:
                    new CommonDialog(NoNFCRechargeActivity.this, "提示信息", "您暂未开通电⼦钱包，是否前往开通？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(NoNFCRechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 902:
                    new CommonDialog(NoNFCRechargeActivity.this, "提示信息", "您的电⼦钱包暂未成功签约，是否前往办理？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(NoNFCRechargeActivity.this, SignedActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 913:
                    // Here the callbacks are used the other way round: Cancel opens a fresh
                    // password prompt and retries, while Ok opens the find-password screen.
                    new CommonDialog(NoNFCRechargeActivity.this, "提示信息", "支付密码错误，请重试？", "忘记密码", "重试", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            InputPsdDialog dialog = new InputPsdDialog(NoNFCRechargeActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                                @Override
                                public void inputFinish(String psd) {
                                    PayBean bean1 = new PayBean();
                                    bean1.plantOrderId = extraInfo;
                                    String gson = new Gson().toJson(bean1);
                                    presenter.torechargeMoney(NoNFCRechargeActivity.this, 8, payType, rechargeNum, gson, psd);
                                }
                            });
                            dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {
                            startActivity(new Intent(NoNFCRechargeActivity.this, FindPayPsdActivity.class));
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 905:
                    new CommonDialog(NoNFCRechargeActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(NoNFCRechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2206:
                    new CommonDialog(NoNFCRechargeActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(NoNFCRechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
            }
        }

        @Override
        public void upidscanSuccess(final UpIdScanBean bean) {
            dismissDialog();
            dismissDialog();
            if (bean == null) {
                return;
            }
            // A recognised number fills both the label and the edit box, so tv_cz will use it. An
            // empty result keeps whatever was there.
            if (!StringUtils.isEmpty(bean.getBankCardNo())) {
                busCardTv.setText(bean.getBankCardNo());
                edCard.setText(bean.getBankCardNo());
            }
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
        public void upOrderPagerSuccess(OrderPagerBean bean) {
            dismissDialog();
            // An empty page means the order cannot be found, so extraInfo is cleared to stop
            // polling.
            if (bean.getDataList().size() == 0) {
                extraInfo = "";
                return;
            }
            // Only the first entry is checked; paid status 1 with write status other than 1 shows
            // the success panel and stops polling.
            if (bean.getDataList().get(0).getPayStatus() == 1 && bean.getDataList().get(0).getWriteStatus() != 1) {
                extraInfo = "";
                fl_success.setVisibility(View.VISIBLE);
                flLayout.setVisibility(View.GONE);
            }

        }
    }

    private void initpresenter() {
        // Both requests share one loading dialog; whichever callback arrives first dismisses it.
        showDialog("加载中...");
        presenter.toPaymentList(this, "8");
        presenter.toInfo(this, "zhxtCardValueList");
    }

    private void setAdapter(List<PaymentListBean.DataBean> data) {
        // The first call builds the adapter and list layout, and later calls only replace the
        // adapter's data.
        if (adapter != null) {
            adapter.updataList(data);
        } else {
            adapter = new PaymentListAdapter(NoNFCRechargeActivity.this, 0, data);
            adapter.setOnItemClickListener(new MyClcikListener());
            rv_paytype.setLayoutManager(new GridLayoutManager(NoNFCRechargeActivity.this, 1));
            rv_paytype.setNestedScrollingEnabled(false);
            rv_paytype.setAdapter(adapter);
        }
    }

    private void setInfoAdapter(List<ResponseGetPayValueBean.Value> data) {
        if (ECardadapter != null) {
            ECardadapter.updataList(data);
        } else {
            // The grid starts with currentValuePosition selected. The spacing decoration is added
            // only here, so repeated updates don't stack extra spacing. It uses 15 dp gaps in
            // three columns.
            ECardadapter = new GridECarddetailAdapter(NoNFCRechargeActivity.this, currentValuePosition, data);
            ECardadapter.setOnItemListener(new MyOnItemTwoClickListener());
            int leftRight = DisplayUtil.dip2px(NoNFCRechargeActivity.this, 15);
            int topBottom = DisplayUtil.dip2px(NoNFCRechargeActivity.this, 15);
            rv_card_value.addItemDecoration(new GridSpaceItemDecoration(3, 0, 0, leftRight, topBottom));
            rv_card_value.setLayoutManager(new GridLayoutManager(NoNFCRechargeActivity.this, 3));
            rv_card_value.setNestedScrollingEnabled(false);
            rv_card_value.setAdapter(ECardadapter);
        }
    }

    @OnClick({R.id.bus_card_layout, R.id.iv_red_envelopes, R.id.tv_sure, R.id.tv_cz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bus_card_layout:
                // Below API 23 the camera permission needs no runtime request, so the camera opens
                // directly; otherwise onRequestPermissionsResult continues the flow.
                if (Build.VERSION.SDK_INT < 23) {
                    takePhoto();
                } else {
                    ActivityCompat.requestPermissions(NoNFCRechargeActivity.this,
                            new String[]{android.Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                }
                break;
            case R.id.iv_red_envelopes:
                Intent intent = new Intent(NoNFCRechargeActivity.this, WebviewAty.class);
                intent.putExtra("title", name);
                // Opens the URL from GlobalVarible in the web view, titled with the name field.
                intent.putExtra("path", GlobalVarible.UNICOMURL);
                startActivity(intent);
                break;
            case R.id.tv_sure:
                // Hides the success panel and brings back the recharge form for another top-up.
                fl_success.setVisibility(View.GONE);
                flLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cz:
                cardid = edCard.getText().toString();
                // Checks run in order: a card number is required, then a loaded payment list,
                // before the confirm dialog is shown.
                if (TextUtils.isEmpty(cardid)) {
                    MyUtils.showCenterToast(this, "请输入公交卡号或者拍照识别公交卡号");
                    return;
                }
                if (showdata.size()==0){
                    MyUtils.showCenterToast(this,"获取支付方式失败");
                    return;
                }
                final CustomComDialog dialog = new CustomComDialog(NoNFCRechargeActivity.this, R.layout.dialog_gjk_nonfc);
                TextView tv_success = (TextView) dialog.findViewById(R.id.tv_sure);
                TextView tv_info = (TextView) dialog.findViewById(R.id.tv_info);
                TextView tv_cnacel = (TextView) dialog.findViewById(R.id.tv_cancel);
                tv_success.setText("继续");
                tv_cnacel.setText("取消");
                tv_info.setText("请确定要充值的公交卡号是" + cardid + "?如果不正确，将会导致后面的圈存失败，是否继续？");
                dialog.show();
                dialog.setCancelable(false);
                tv_success.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // If no amounts were loaded, confirming does nothing; otherwise the typed
                        // card number is checked first.
                        if (currentValuePosition < infodata.size()) {
                            PayItemid = String.valueOf(showdata.get(currentPayType).getId());
                            showDialog("正在加载...");
                            presenter.toCheckOpenNfc(NoNFCRechargeActivity.this,cardid);
                        }
                    }
                });
                tv_cnacel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    public void takePhoto() {
        Intent intent = new Intent(NoNFCRechargeActivity.this, CameraActivity.class);
        // CARD_TYPE sets the camera screen for a card photo; the result comes back through
        // GET_PIC_DATA_BACK.
        intent.putExtra(CameraActivity.PIC_TYPE_EXTRA, CameraActivity.CARD_TYPE);
        startActivityForResult(intent, GET_PIC_DATA_BACK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_CAMERA) {
            // grantResults can be empty when the request is interrupted, so length is checked
            // before reading the first entry.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                MyUtils.showCenterToast(NoNFCRechargeActivity.this, "请允许拍照权限！");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Card photo returned by CameraActivity
        if (requestCode == GET_PIC_DATA_BACK) {
            if (requestCode == GET_PIC_DATA_BACK && data != null) {
                // The bitmap is fetched from the CameraInterface singleton, not from the intent,
                // and only when the camera sets hasResultBack. It is shown, then sent to toidscan
                // to read the card number.
                boolean hasResultBack = data.getBooleanExtra("hasResultBack", false);
                if (hasResultBack) {
                    temp3 = CameraInterface.getInstance().getTargetBitmap();
                    busCardIv.setImageBitmap(temp3);
                    showDialog("加载中...");
                    presenter.toidscan(NoNFCRechargeActivity.this, temp3, 2);
                }
            }
        } else if (requestCode == 333 && resultCode == 333) {
            llSuccess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the card photo's pixel memory when the screen is destroyed, skipping a bitmap that
        // is already recycled.
        if (temp3 != null && !temp3.isRecycled()) {
            temp3.recycle();
        }
    }

    /**
     * Only taps on content_layout change the selected payment method; the adapter is told the new
     * index so it can update its display.
     */
    private class MyClcikListener implements PaymentListAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int position, View view, PaymentListBean.DataBean bean) {
            switch (view.getId()) {
                case R.id.content_layout:
                    currentPayType = position;
                    adapter.setCurrentPayType(currentPayType);
                    break;
            }
        }

    }

    private class MyOnItemTwoClickListener implements GridECarddetailAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int position, View view, String bean) {
            switch (view.getId()) {
                case R.id.fl_layout:
                    // Only records the chosen amount index, which upCheckOpenNfcSuccess and
                    // upApplyOrderSuccess read later.
                    currentValuePosition = position;
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from a payment app or web page, requests page "1" of size "10" for the
        // pending order, but only while an order id is stored and a user token exists;
        // upOrderPagerSuccess then shows success or clears the id.
        if (!StringUtils.isEmpty(extraInfo) && !StringUtils.isEmpty(SpUtils.getString(this, "user_token"))) {
            presenter.toOrderPager(this, "", "1", "10", this.extraInfo);
        }
    }
}
