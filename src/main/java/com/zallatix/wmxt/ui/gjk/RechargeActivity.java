/*
 * Runs an NFC transit-card top-up screen: it reads a tapped card, shows its balance and records,
 * lets the user pick a payment method and an amount, pays, and then writes the amount onto the
 * card. Clicks and lifecycle callbacks start presenter requests, and every result comes back
 * through MyQuanContract, which drives the next request or switches among four panels: card info
 * (fr_layout), tap prompt (vInput), writing (vInputWrite) and success (vInputSuccess). The steps
 * share state in fields: p holds the last tag, extraInfo the current platform order id,
 * rechargeNum the amount in yuan, and currentPayType and currentValuePosition index showdata and
 * infodata. onCreate must inject the presenter and look up the panels before any card data is
 * shown or any request is sent.
 */
package com.zallatix.wmxt.ui.gjk;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.zallatix.wmxt.business.biz.components.DaggerRechargeComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.RechargeModule;
import com.zallatix.wmxt.business.mvp.contract.RechargeContract;
import com.zallatix.wmxt.business.mvp.present.RechargePresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.ApplyWalletBean;
import com.zallatix.wmxt.model.CheckOpenNfcBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OrderPagerBean;
import com.zallatix.wmxt.model.PayBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.QueryOrderBean;
import com.zallatix.wmxt.model.ResponseGetPayValueBean;
import com.zallatix.wmxt.model.TOApplyOrederBean;
import com.zallatix.wmxt.ui.adapter.GridECarddetailAdapter;
import com.zallatix.wmxt.ui.adapter.PaymentListAdapter;
import com.zallatix.wmxt.ui.gjk.card.CardManager;
import com.zallatix.wmxt.ui.gjk.card.Util;
import com.zallatix.wmxt.ui.gjk.pboc.PbocCard;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RechargeActivity extends BaseActivity {

    /**
     * Title passed to WebviewAty when the red-envelope image is tapped.
     */
    private String name = "联通活动";

    @BindView(R.id.rv_money)
    RecyclerView rv_money;
    @BindView(R.id.rv_fs)
    RecyclerView rv_fs;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_money)
    TextView tvMoeny;
    @BindView(R.id.fl_layout)
    FrameLayout fr_layout;
    @BindView(R.id.phone1)
    TextView phone1;
    @BindView(R.id.phone2)
    TextView phone2;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.iv_red_envelopes)
    ImageView iv_red_envelopes;
    /**
     * 刷卡说明界面
     */
    View vInput;
    /**
     * 刷卡中界面
     */
    View vInputWrite;
    /**
     * 刷卡成功界面
     */
    View vInputSuccess;

    private NfcAdapter nfcAdapter;

    private PendingIntent pendingIntent;

    /**
     * True until the first onResume, which reads the tag from the launching intent; later resumes
     * check for a pending order instead.
     */
    private boolean mfirst = true;

    private Resources res;

    /**
     * Passed with techListsArray to enableForegroundDispatch in onResume.
     */
    private IntentFilter[] intentFiltersArray;

    private String[][] techListsArray;
    /**
     * Platform order id of the order in progress. Empty means no order, which stops onResume from
     * polling; it is set when an order is applied for or picked from the record list, and cleared
     * on a confirmed write or a write error.
     */
    private String extraInfo = "";
    private PaymentListAdapter adapter;
    private GridECarddetailAdapter ECardadapter;
    @Inject
    RechargePresenter presenter;
    /**
     * Set to true after onActivityResult has already requested the order page, so the onResume
     * that follows skips one duplicate request and resets the flag.
     */
    private boolean mHd = false;
    /**
     * Payment methods from the server; currentPayType is a position in this list and is mapped to
     * a pay-type code through it.
     */
    private List<PaymentListBean.DataBean> showdata = new ArrayList<>();
    /**
     * Selectable top-up amounts; currentValuePosition indexes this list when an order is applied
     * for.
     */
    private List<ResponseGetPayValueBean.Value> infodata = new ArrayList<>();
    /**
     * Last tag delivered by NFC, used by every CardManager.load and write; it stays null until a
     * card is tapped.
     */
    private Parcelable p;

    /**
     * Amount in yuan. Card writes and order requests multiply it by 100, so 50.00 becomes 5000.
     */
    private BigDecimal rechargeNum;
    /**
     * Pay-type code of the selected method, captured when the NFC check succeeds and reused for
     * every torechargeMoney call.
     */
    private int payType;

    /**
     * Defaults to the first payment method until the user taps another.
     */
    private int currentPayType = 0;

    private int currentValuePosition = 0;
    private String moneyInfo;
    /**
     * Text after "-logs-" in the last card read, handed to RecordListActivity.
     */
    private String recordStr;
    public static final int GET_PIC_DATA_BACK = 101;
    private final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 1;
    /**
     * Static so the WeChat API object is created and registered once per process instead of on
     * every payment.
     */
    private static IWXAPI wxApi;
    private String url = "https://promo.example:9805/h5Order?classId=10000089&contactId=CONTACT_ID";

    /**
     * Click entry point: tv_cz starts the top-up chain, tv_order opens the order list for writing
     * a past order, and tv_sure leaves the success panel by re-reading the card.
     */
    @OnClick({R.id.tv_record, R.id.tv_cz, R.id.tv_order, R.id.tv_sure, R.id.tv_explain, R.id.iv_red_envelopes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_red_envelopes:
                Intent i = new Intent(this, WebviewAty.class);
                i.putExtra("title", name);
                i.putExtra("path", GlobalVarible.UNICOMURL);
                startActivity(i);

                break;
            case R.id.tv_record:
                //充值流水
                Intent intent1 = new Intent(this, RecordListActivity.class);
                intent1.putExtra("str", recordStr);
                startActivity(intent1);
                break;
            case R.id.tv_cz:
                //立即充值
                showDialog("数据加载中...");
                // The result arrives in upCheckOpenNfcSuccess, or in getNotServiceFailure or
                // upErroroff when the service is not enabled for the card.
                presenter.toCheckOpenNfc(this, cardid);
                break;
            case R.id.tv_order:
                //充值订单记录
                if (TextUtils.isEmpty(PbocCard.getCardId())) return;
                Intent intent = new Intent(this, RechargeRecordActivity.class);
                intent.putExtra("cardid", PbocCard.getCardId());
                // Request code 222 is matched in onActivityResult, which also requires result code
                // 222 to start a write.
                startActivityForResult(intent, 222);
                break;
            case R.id.tv_sure:
                vInputSuccess.setVisibility(View.GONE);
                // Reloads the card from the stored tag so the balance shown reflects the amount
                // just written.
                showData(CardManager.load(p, res, 0));
                break;
            case R.id.tv_explain:
                Intent intent3 = new Intent(RechargeActivity.this, WebviewAty.class);
                intent3.putExtra("path", "http://maker.example/nfc/nfcjilu.html");
                intent3.putExtra("title", "Nfc使用说明");
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recharge);
        ButterKnife.bind(this);
        init();
        initView();
        initlayout();
        initData();
        initpresenter();
    }

    private String cardid;

    /**
     * Looks up the three included panels by id; showData and the presenter callbacks toggle their
     * visibility.
     */
    private void initlayout() {
        vInput = findViewById(R.id.ll_include);
        vInputWrite = findViewById(R.id.ll_include_write);
        vInputSuccess = findViewById(R.id.ll_include_success);
    }

    /**
     * Prepares NFC foreground dispatch. nfcAdapter is null on devices without NFC, and onResume
     * then skips dispatch.
     */
    private void initData() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

        res = getResources();

        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);

        try {
            ndef.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }

        intentFiltersArray = new IntentFilter[]{ndef,};

        // Only tags that expose the NfcA technology match the tech list.
        techListsArray = new String[][]{new String[]{NfcA.class.getName()}};

    }

    /**
     * Sends three independent requests: payment methods for item "8", the amount list and the
     * service hotline. Their callbacks each dismiss the loading dialog.
     */
    private void initpresenter() {
        showDialog("加载中...");
        presenter.toPaymentList(this, "8");
        presenter.toInfo(this, "busCardRechargeAmountList");
        presenter.toGetPhone(this, "zhxtCustomerServiceHotline");
    }

    private void initView() {
        setTopTitle("公交卡充值");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Glide loads the drawable, so an animated image can play.
        Glide.with(this).load(R.drawable.red_envelope_card).into(iv_red_envelopes);
    }

    /**
     * Builds the Dagger component with a MyQuanContract as the view, so every presenter result is
     * delivered to that inner class.
     */
    private void init() {
        NetComponent mainComponent = BaseApplication.get(this).getNetComponent();
        DaggerRechargeComponent.builder()
                .netComponent(mainComponent)
                .rechargeModule(new RechargeModule(new MyQuanContract()))
                .build().inject(this);
    }

    /**
     * Keeps the methods in showdata so a clicked position can later be turned into a pay-type
     * code.
     */
    private void upDateUi(PaymentListBean bean) {
        if (bean == null) return;
        showdata.addAll(bean.getData());
        setAdapter(bean.getData());
    }

    /**
     * The first call creates the adapter with position 0 selected in a one-column grid; later
     * calls only swap the list.
     */
    private void setAdapter(List<PaymentListBean.DataBean> data) {
        if (adapter != null) {
            adapter.updataList(data);
        } else {
            adapter = new PaymentListAdapter(this, 0, data);
            adapter.setOnItemClickListener(new MyClcikListener());
            rv_fs.setLayoutManager(new GridLayoutManager(this, 1));
            rv_fs.setNestedScrollingEnabled(false);
            rv_fs.setAdapter(adapter);
        }
    }

    private void upInfoDateUi(InfoBean bean) {
        // The amount list arrives as a JSON string inside the info value. Entries are appended to
        // infodata, which currentValuePosition indexes.
        ResponseGetPayValueBean re = new Gson().fromJson(bean.getValue(), ResponseGetPayValueBean.class);
        // A missing or empty list leaves infodata unchanged but still refreshes the grid.
        if (re != null && re.list != null && re.list.size() > 0) {
            for (int i = 0; i < re.list.size(); i++) {
                infodata.add(re.list.get(i));
            }
        }
        setInfoAdapter(infodata);
    }

    /**
     * The first call creates a three-column grid with 15dp gaps, highlighting
     * currentValuePosition; later calls only update the list.
     */
    private void setInfoAdapter(List<ResponseGetPayValueBean.Value> re) {
        if (ECardadapter != null) {
            ECardadapter.updataList(re);
        } else {
            ECardadapter = new GridECarddetailAdapter(this, currentValuePosition, re);
            ECardadapter.setOnItemListener(new MyOnItemTwoClickListener());
            int vSpace = DisplayUtil.dip2px(this, 15f);
            int hSpace = DisplayUtil.dip2px(this, 15f);
            rv_money.addItemDecoration(new GridSpaceItemDecoration(3, 0, 0, vSpace, hSpace));
            rv_money.setLayoutManager(new GridLayoutManager(this, 3));
            rv_money.setNestedScrollingEnabled(false);
            rv_money.setAdapter(ECardadapter);
        }

    }

    /**
     * Without a login token it shows the login prompt and returns before foreground dispatch is
     * enabled. The first resume shows the card from the launching intent, which may itself be an
     * NFC discovery. Later resumes, for example after returning from a payment app, request the
     * order page for extraInfo so a paid order can be written.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(SpUtils.getString(this, "user_token"))) {
            DisplayUtil.showLoginSnackBar(this, 0);
            return;
        }
        if (mfirst) {
            mfirst = false;
            // The field keeps the raw Parcelable for CardManager; the local Tag below only serves
            // the null check.
            p = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
            Tag p = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String s = null;
            if (p != null) {
                s = CardManager.load(this.p, res, 0);
                showData(s);
            } else {
                showData(null);
            }
        } else {
            if (!StringUtils.isEmpty(extraInfo) && !StringUtils.isEmpty(SpUtils.getString(this, "user_token"))) {
                if (!mHd) {
                    presenter.toOrderPager(this, "", "1", "10", extraInfo);
                } else {
                    mHd = false;
                }
            }
        }
        // Foreground dispatch has to be enabled while the activity is resumed; it routes matching
        // tags to this screen through pendingIntent.
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, techListsArray);
        }
    }

    /**
     * Receives each new tag thanks to the single-top pending intent; it replaces p and redraws,
     * and an intent without a tag falls back to the tap prompt.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        p = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Tag p = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        String s = null;
        if (p != null) {
            s = CardManager.load(this.p, res, 0);
            showData(s);
        } else {
            showData(null);
        }
    }

    /**
     * A null or empty result shows the tap prompt with the card animation. Otherwise the text is
     * split on "-logs-": "12.50-logs-abc" shows "12.50" as the balance and keeps "abc" as
     * recordStr. Card id and balance are then taken from PbocCard, and a logged-in user's card is
     * checked for a paid but unwritten order.
     */
    private void showData(String data) {
        Glide.with(this).load(R.drawable.icon_nfc_gif_write).error(R.drawable.gray_circle).into(ivImg);
        if (data == null || data.length() == 0) {
            fr_layout.setVisibility(View.GONE);
            vInput.setVisibility(View.VISIBLE);
            vInputWrite.setVisibility(View.GONE);
            vInputSuccess.setVisibility(View.GONE);

            ivCard.clearAnimation();
            // clearAnimation first so repeated calls restart the animation instead of stacking it.
            TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.translate_gjk);
            ivCard.startAnimation(animation);
            return;
        }
        fr_layout.setVisibility(View.VISIBLE);
        vInput.setVisibility(View.GONE);
        vInputWrite.setVisibility(View.GONE);
        vInputSuccess.setVisibility(View.GONE);
        String[] split = data.split("-logs-");
        if (split.length > 1) {
            recordStr = split[1];
        }
        tvMoeny.setText(split[0]);
        cardid = PbocCard.getCardId();
        moneyInfo = PbocCard.getYuE();
        if (!StringUtils.isEmpty(SpUtils.getString(this, "user_token"))) {
            showDialog("正在加载...");
            // The answer is upQueryOrderSuccess when such an order exists, otherwise noQueryOrder.
            presenter.toQueryOrder(this, PbocCard.getCardId());
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == 222) {
            String card = CardManager.load(p, res, 1);
            String ccard = data.getStringExtra("card");
            String id = data.getStringExtra("id");
            // The amount arrives in fen: 5000 becomes a rechargeNum of 50.
            int money = data.getIntExtra("money", 0);//传个分进来
            if (TextUtils.isEmpty(card)) {
                MyUtils.showCenterToast(this, "未贴卡,此操作只能贴卡才能进行写卡");
            } else {
                if (card.equals(ccard)) {
                    extraInfo = id;
                    vInput.setVisibility(View.GONE);
                    fr_layout.setVisibility(View.GONE);
                    vInputSuccess.setVisibility(View.GONE);
                    vInputWrite.setVisibility(View.VISIBLE);
                    DecimalFormat df = new DecimalFormat("#####0.00");
                    // Dividing an integer by 100 always gives a terminating decimal, so BigDecimal
                    // needs no rounding mode here.
                    rechargeNum = new BigDecimal(money).divide(new BigDecimal(100));
                    // upOrderPagerSuccess performs the actual write. Setting mHd afterwards keeps
                    // the onResume that follows this result from sending the same request again.
                    presenter.toOrderPager(this, "", "1", "10", extraInfo);
                    mHd = true;
                } else {
                    MyUtils.showCenterToast(this, "该比充值订单的卡号与当前贴的卡不符合，请换成当前订单号的公交卡进行写卡");
                }
            }
        } else if (requestCode == 333) {
            finish();
        }
    }


    /**
     * Only clicks on the item's content layout change the selected method; the adapter is told so
     * it can redraw the highlight.
     */
    private class MyClcikListener implements PaymentListAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int position, View view, PaymentListBean.DataBean bean) {
            if (view.getId() == R.id.content_layout) {
                RechargeActivity.this.currentPayType = position;
                adapter.setCurrentPayType(currentPayType);
            }
        }
    }

    /**
     * Stores the tapped amount position, which upCheckOpenNfcSuccess reads when it applies for an
     * order.
     */
    private class MyOnItemTwoClickListener implements GridECarddetailAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int position, View view, String bean) {
            if (view.getId() == R.id.fl_layout) {
                RechargeActivity.this.currentValuePosition = position;
            }
        }
    }


    /**
     * Receives every presenter result for this screen. Most handlers dismiss the loading dialog
     * first, then either update panels or start the next request in the chain.
     */
    private class MyQuanContract implements RechargeContract.View {

        @Override
        public void upPaymentListSuccess(PaymentListBean bean) {
            dismissDialog();
            if (bean == null) return;
            upDateUi(bean);
        }

        @Override
        public void upErroroff(int errorCode) {
            dismissDialog();
            switch (errorCode) {
                case 902:
                    new CommonDialog(RechargeActivity.this, "提示信息", "您的电⼦钱包暂未成功签约，是否前往办理？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(RechargeActivity.this, SignedActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {

                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 901:
                case 2203:
                    new CommonDialog(RechargeActivity.this, "提示信息", "您暂未开通电⼦钱包，是否前往开通？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(RechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {

                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 905:
                case 2206:
                case 2209:
                    new CommonDialog(RechargeActivity.this, "提示信息", "您的可⽤余额不⾜，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(RechargeActivity.this, DigitalWalletActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {

                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                // Wrong payment password: OnCommonDialogClickOk opens password recovery, and
                // OnCommonDialogClickCancel asks for the password again and resubmits the same
                // order id with the same type and amount.
                case 913:
                    new CommonDialog(RechargeActivity.this, "提示信息", "支付密码错误，请重试？", "忘记密码", "重试", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                            startActivity(new Intent(RechargeActivity.this, FindPayPsdActivity.class));
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            new InputPsdDialog(RechargeActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                                @Override
                                public void inputFinish(String passWord) {
                                    PayBean payBean = new PayBean();
                                    payBean.plantOrderId = extraInfo;
                                    String extra = new Gson().toJson(payBean);
                                    presenter.torechargeMoney(RechargeActivity.this, 8, payType, rechargeNum, extra, passWord);
                                }
                            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
            }
        }

        @Override
        public void upInfoSuccess(InfoBean bean) {
            dismissDialog();
            if (bean == null) return;
            upInfoDateUi(bean);
        }

        @Override
        public void upApplyOrderSuccess(TOApplyOrederBean bean) {
            dismissDialog();
            if (bean == null) return;
            extraInfo = bean.getPlantOrderId();
            if (showdata.get(currentPayType).getPayType() == 6) {
                //调起微信小程序
                PayBean payBean = new PayBean();
                payBean.plantOrderId = extraInfo;
                // The mini program's extraInfo is the JSON of the whole apply-order response;
                // payBean is built but not serialised here.
                String extra = new Gson().toJson(bean);
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                final IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";   //自己填小程序的原始ID
                // Builds a path such as
                // "/pages/pay/pay?token=T&orderAmount=50&userId=U&payType=6&payItem=8&extraInfo={...}"
                // from the stored token, user id, amount and response JSON.
                StringBuffer str = new StringBuffer("/pages/pay/pay?token=");
                str.append(SpUtils.getString(RechargeActivity.this, "user_token"));
                str.append("&orderAmount=");
                str.append(rechargeNum);
                str.append("&userId=");
                str.append(SpUtils.getString(RechargeActivity.this, "user_id"));
                str.append("&payType=");
                str.append(6);
                str.append("&payItem=");
                str.append(8);
                str.append("&extraInfo=");
                str.append(extra);
                req.path = str.toString();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            } else if (showdata.get(currentPayType).getPayType() == 1 || showdata.get(currentPayType).getPayType() == 8 || showdata.get(currentPayType).getPayType() == 7) {
                showDialog("加载中...");
                presenter.topayPreCheck(RechargeActivity.this, showdata.get(currentPayType).getPayType(), rechargeNum);
            } else {
                PayBean payBean = new PayBean();
                payBean.plantOrderId = extraInfo;
                String extra = new Gson().toJson(bean);
                showDialog("加载中...");
                presenter.torechargeMoney(RechargeActivity.this, 8, payType, rechargeNum, extra, "");
            }

        }

        @Override
        public void upCheckOpenNfcSuccess(CheckOpenNfcBean bean) {
            dismissDialog();
            if (bean == null) return;
            if (showdata != null && showdata.size() > currentPayType) {
                payType = showdata.get(currentPayType).getPayType();
                cardid = CardManager.load(p, res, 1);
                if (TextUtils.isEmpty(cardid)) {
                    MyUtils.showCenterToast(RechargeActivity.this, "请重新贴卡");
                    fr_layout.setVisibility(View.GONE);
                    vInputSuccess.setVisibility(View.GONE);
                    vInput.setVisibility(View.VISIBLE);
                    vInputWrite.setVisibility(View.GONE);
                    ivCard.clearAnimation();
                    TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(RechargeActivity.this, R.anim.translate_gjk);
                    ivCard.startAnimation(animation);
                } else {
                    // Converts the chosen amount to fen: 50.00 becomes 5000. intValue drops any
                    // fraction below one fen, and a result of zero or less ends the flow without a
                    // message.
                    rechargeNum = infodata.get(currentValuePosition).realvalue;
                    int money = rechargeNum.multiply(new BigDecimal(100)).intValue();
                    if (money <= 0) return;
                    // Uses the card id returned by the server check, not the locally read cardid.
                    presenter.toApplyOrder(RechargeActivity.this, bean.getCardId(), money);
                }
            }
        }


        @Override
        public void upNfcApplyWriteErrcode(String errorCode) {
            dismissDialog();
            MyUtils.showCenterToast(RechargeActivity.this, errorCode);
            Log.d("TAG", "upNfcApplyWriteErrcode: " + errorCode);
            extraInfo = "";
            vInputWrite.setVisibility(View.GONE);
            fr_layout.setVisibility(View.GONE);
            vInputSuccess.setVisibility(View.GONE);
            vInput.setVisibility(View.VISIBLE);
            ivCard.clearAnimation();
            TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(RechargeActivity.this, R.anim.translate_gjk);
            ivCard.startAnimation(animation);
        }

        @Override
        public void upAbnormalWalletRechargeSuccess() {
            vInput.setVisibility(View.VISIBLE);
            ivCard.clearAnimation();
            TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(RechargeActivity.this, R.anim.translate_gjk);
            ivCard.startAnimation(animation);
            fr_layout.setVisibility(View.GONE);
            vInputSuccess.setVisibility(View.GONE);
            vInputWrite.setVisibility(View.GONE);
            MyUtils.showCenterToast(RechargeActivity.this,
                    "写卡发生闪卡异常，请重新贴卡确定是否写卡成功");
        }

        @Override
        public void upConfirmWalletRechargeSuccess() {
            dismissDialog();
            extraInfo = "";
            fr_layout.setVisibility(View.GONE);
            vInput.setVisibility(View.GONE);
            vInputWrite.setVisibility(View.GONE);
            vInputSuccess.setVisibility(View.VISIBLE);
        }

        @Override
        public void upNfcApplyWriteSuccess(ApplyWalletBean bean, String plantId, int nums) {
            dismissDialog();
            if (bean == null) return;

            String s = CardManager.writeQuan(bean.getApdu());
            //写卡失败 : 提前终⽌ 6581/6700/6901/6985/6D00/6E00/9302
            Log.i("write_card", s);
            if (!TextUtils.isEmpty(s) && s.endsWith("9000")) {
                String substring = s.substring(0, s.length() - 4);
                presenter.toConfirmWalletRecharge(RechargeActivity.this, cardid, "02", bean.getPlantOrderId(),
                        "11111111", bean.getSysId(), substring);
            } else if (!TextUtils.isEmpty(s) && (s.equals("9302") || s.equals("6581")
                    || s.equals("6700") || s.equals("6901") || s.equals("6985") ||
                    s.equals("6D00") || s.equals("6E00"))) {
                presenter.toAbnormalWalletRecharge(RechargeActivity.this, cardid, "01", bean.getPlantOrderId(),
                        "11111111", bean.getSysId(), "00000000");
            } else {
                vInput.setVisibility(View.VISIBLE);
                ivCard.clearAnimation();
                TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(RechargeActivity.this, R.anim.translate_gjk);
                ivCard.startAnimation(animation);
                fr_layout.setVisibility(View.GONE);
                vInputSuccess.setVisibility(View.GONE);
                vInputWrite.setVisibility(View.GONE);
                MyUtils.showCenterToast(RechargeActivity.this,
                        "写卡发生闪卡异常，请重新贴卡确定是否写卡成功");
                extraInfo = "";
                presenter.toAbnormalWalletRecharge(RechargeActivity.this, cardid, "01", bean.getPlantOrderId(),
                        "11111111", bean.getSysId(), "00000000");
            }
        }

        @Override
        public void upOrderPagerSuccess(OrderPagerBean bean) {
            dismissDialog();
            if (bean == null) return;
            if (bean.getDataList().size() > 0) {//非空
                OrderPagerBean.DataListBean dataListBean = bean.getDataList().get(0);
                if (dataListBean.getPayStatus() == 1 && dataListBean.getWriteStatus() != 1) {
                    //支付成功 写卡未成功
                    //重写，且不告诉用户重新写入，用户无感知。
                    int nums = rechargeNum.multiply(new BigDecimal(100)).intValue();
                    // The amount goes to the card in fen, converted to bytes by Util.toBytes.
                    byte[] b = Util.toBytes(nums);
                    String s = CardManager.write(p, b);
                    if (!TextUtils.isEmpty(s)) {
                        if (s.contains("-logs-")) {
                            // A successful write returns at least three "-logs-" parts: balance,
                            // record and MAC in that order. Each loses its last four characters
                            // before being sent to toNfcApplyWrite, whose result then triggers
                            // upNfcApplyWriteSuccess.
                            String[] data = s.split("-logs-");
                            String money = data[0].substring(0, data[0].length() - 4);
                            String payRecord = data[1].substring(0, data[1].length() - 4);
                            String mac = data[2].substring(0, data[2].length() - 4);
                            presenter.toNfcApplyWrite(RechargeActivity.this, money, payRecord, dataListBean.getId(), mac, nums);
                        } else {
                            // Output without the separator counts as a failed write, and the tap
                            // prompt returns.
                            vInput.setVisibility(View.VISIBLE);
                            ivCard.clearAnimation();
                            TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(RechargeActivity.this, R.anim.translate_gjk);
                            ivCard.startAnimation(animation);
                            fr_layout.setVisibility(View.GONE);
                            vInputSuccess.setVisibility(View.GONE);
                            vInputWrite.setVisibility(View.GONE);
                        }
                    } else {
                        vInput.setVisibility(View.VISIBLE);
                        ivCard.clearAnimation();
                        TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(RechargeActivity.this, R.anim.translate_gjk);
                        ivCard.startAnimation(animation);
                        fr_layout.setVisibility(View.GONE);
                        vInputSuccess.setVisibility(View.GONE);
                        vInputWrite.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void upInputoff() {
            dismissDialog();
        }

        @Override
        public void upPayNooff(int errorCode) {
            dismissDialog();
            switch (errorCode) {
                case 2217:
                    new CommonDialog(RechargeActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            startActivity(new Intent(RechargeActivity.this, SetPayPsdActivity.class));
                        }

                        @Override
                        public void OnCommonDialogClickOk() {

                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2216:
                    dismissDialog();
                    new InputPsdDialog(RechargeActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                        @Override
                        public void inputFinish(String passWord) {
                            PayBean payBean = new PayBean();
                            payBean.plantOrderId = extraInfo;
                            String extra = new Gson().toJson(payBean);
                            presenter.torechargeMoney(RechargeActivity.this, 8, payType, rechargeNum, extra, passWord);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
            }
            if (errorCode != 2216 && errorCode != 2217) {
            new CommonDialog(RechargeActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {
                    startActivity(new Intent(RechargeActivity.this, SetPayPsdActivity.class));
                }

                @Override
                public void OnCommonDialogClickOk() {

                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }

        @Override
        public void upQueryOrderSuccess(QueryOrderBean r) {
            dismissDialog();
            if (r == null) return;

            new CommonDialog(RechargeActivity.this, "提示信息", "您曾经支付成功，却没有把钱写入卡中是否继续？", "取消", "继续", false, new CommonDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {
                        // Unlike the order-page path, the amount is taken from the server as is
                        // and is not multiplied by 100.
                        int nums = r.getRechargeAmount();
                        byte[] b = Util.toBytes(nums);
                        String s = CardManager.write(p, b);
                        if (!TextUtils.isEmpty(s)) {
                            if (s.contains("-logs-")) {
                                String[] data = s.split("-logs-");
                                String money = data[0].substring(0, data[0].length() - 4);
                                String payRecord = data[1].substring(0, data[1].length() - 4);
                                String mac = data[2].substring(0, data[2].length() - 4);
                                presenter.toNfcApplyWrite(RechargeActivity.this, money, payRecord, r.getPlantOrderId(), mac, nums);
                            } else {
                                vInput.setVisibility(View.VISIBLE);
                                ivCard.clearAnimation();
                                TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(RechargeActivity.this, R.anim.translate_gjk);
                                ivCard.startAnimation(animation);
                                fr_layout.setVisibility(View.GONE);
                                vInputSuccess.setVisibility(View.GONE);
                                vInputWrite.setVisibility(View.GONE);
                                MyUtils.showCenterToast(RechargeActivity.this, "未识别到卡信息, 请重新贴卡");
                            }
                        } else {
                            vInput.setVisibility(View.VISIBLE);
                            ivCard.clearAnimation();
                            TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(RechargeActivity.this, R.anim.translate_gjk);
                            ivCard.startAnimation(animation);
                            fr_layout.setVisibility(View.GONE);
                            vInputSuccess.setVisibility(View.GONE);
                            vInputWrite.setVisibility(View.GONE);
                            MyUtils.showCenterToast(RechargeActivity.this, "未识别到卡信息,请重新贴卡");
                        }

                }

                @Override
                public void OnCommonDialogClickOk() {

                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        @Override
        public void noQueryOrder() {
            dismissDialog();
        }


        @Override

        public void upGetPhone(GetInfoBean bean) {
            dismissDialog();

            if (bean == null) return;

            if (bean.getValue().contains(",")) {

                phone2.setVisibility(View.VISIBLE);
                tvOr.setVisibility(View.VISIBLE);

                String[] str = bean.getValue().split(",");

                phone1.setText(str[0]);

                phone2.setText(str[1]);

            } else {

                phone2.setVisibility(View.GONE);

                tvOr.setVisibility(View.GONE);

                String numbers = bean.getValue();

                phone1.setText(numbers);

            }

        }

        @Override
        public void getFailure(String e) {
            dismissDialog();
            MyUtils.showCenterToast(RechargeActivity.this, e);
        }

        @Override
        public void getNotServiceFailure() {
            dismissDialog();
            final CustomComDialog dialog = new CustomComDialog(RechargeActivity.this, R.layout.dialog_gjk_nonfc);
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
                    Intent intent = new Intent(RechargeActivity.this, OpenNfcRechargeActivity.class);
                    intent.putExtra("card", cardid);
                    startActivityForResult(intent, 333);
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
        public void uppayPreCheckSuccess() {
            dismissDialog();
            PayBean payBean = new PayBean();
            payBean.plantOrderId = extraInfo;
            String extra = new Gson().toJson(payBean);
            presenter.torechargeMoney(RechargeActivity.this, 8, payType, rechargeNum, extra, "");
        }

        @Override
        public void uprechargeMoneySuccess(ECrechargeMoneyBean bean) {
            dismissDialog();
            if (bean == null) return;
            if (bean.getPayType() == 5) {//仙桃支付
                if (!StringUtils.isEmpty(bean.getOrderId()) &&
                        !StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                    Intent intent = new Intent(RechargeActivity.this, WebviewAty.class);
                    intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                    intent.putExtra("title", "智慧仙桃");
                    startActivity(intent);
                }
            } else if (bean.getPayType() == 3) {
                if (!StringUtils.isEmpty(bean.getPayInfo().getAliPayOrderInfo())) {
                    String orderInfo = bean.getPayInfo().getAliPayOrderInfo();
                    final String myorder = orderInfo;
                    // PayTask.payV2 blocks until the user finishes, so it runs on a separate
                    // thread; the result is only logged, and the card write waits for onResume to
                    // poll the order.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            Map<String, String> result = alipay.payV2(myorder, true);
                            Log.i("msp", result.toString());
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } else if (bean.getPayType() == 4) {
                if (!StringUtils.isEmpty(bean.getPayInfo().getPrepareid())) {
                    if (wxApi == null) {//不能每次都创建 重复注册无意义
                        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        // Registration is needed before sendReq, and the static field makes it
                        // happen only once.
                        wxApi.registerApp("YOUR_WX_APP_ID");// 就可以唤起微信了
                    }
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WX_APP_ID";
                    request.partnerId = GlobalVarible.PAY_WECHAT_PARTNERID;
                    request.prepayId = bean.getPayInfo().getPrepareid();
                    request.nonceStr = bean.getPayInfo().getNoncestr();
                    request.sign = bean.getPayInfo().getSign();
                    // PayReq takes the timestamp as a string, so the server's value is converted.
                    request.timeStamp = String.valueOf(bean.getPayInfo().getTimestamp());
                    request.packageValue = "Sign=WXPay";
                    wxApi.sendReq(request);
                }
            } else if (bean.getPayType() == 0) {
                if (!StringUtils.isEmpty(bean.getPayInfo().getTokenId()) &&
                        !StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                    if (BankABCCaller.isBankABCAvaiable(RechargeActivity.this)) {
                        // Passes this package and activity class so the bank app can come back
                        // here after paying with the token.
                        BankABCCaller.startBankABC(RechargeActivity.this, "com.zallatix.wmxt", "com.zallatix.wmxt.ui.gjk.RechargeActivity", "pay", bean.getPayInfo().getTokenId());
                    } else {
                        Intent intent = new Intent(RechargeActivity.this, WebviewAty.class);
                        intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                        intent.putExtra("title", "智慧仙桃");
                        startActivity(intent);
                    }
                }
            } else if (bean.getPayType() == 1 || bean.getPayType() == 8) {
                vInput.setVisibility(View.GONE);
                fr_layout.setVisibility(View.GONE);
                vInputSuccess.setVisibility(View.GONE);
                vInputWrite.setVisibility(View.VISIBLE);
                presenter.toOrderPager(RechargeActivity.this, "", "1", "10", extraInfo);
            }
        }
    }


}
