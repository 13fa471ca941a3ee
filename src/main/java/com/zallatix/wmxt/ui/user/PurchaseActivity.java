/*
 * Shows a coupon passed in by intent, loads the payment types allowed for it and runs a purchase
 * that can end in a hand-off to a bank app. onCreate injects the presenter, fills the text views
 * from the intent's bean, sets up the title bar and asks the presenter for pay types. The
 * presenter answers through the inner MyHttps view, which fills beansCoupon and the list adapter.
 * A confirm click runs a pre-check whose success requests the coupon; server codes may first ask
 * for a payment password. A result carrying a token and a payment URL starts the bank app or opens
 * its market page.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.caller.BankABCCaller;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerPurchaseComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.PurchaseModule;
import com.zallatix.wmxt.business.mvp.contract.PurchaseContract;
import com.zallatix.wmxt.business.mvp.present.PurchasePresenter;
import com.zallatix.wmxt.model.CouponLimitPayTypeBean;
import com.zallatix.wmxt.model.CouponPagerBean;
import com.zallatix.wmxt.model.UpGetCouponBean;
import com.zallatix.wmxt.ui.adapter.PurchaseAdapter;
import com.zallatix.wmxt.utils.MarketUtils;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.InputPsdDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchaseActivity extends BaseActivity{
    /**
     * Filled by Dagger in init() and null before that, so every presenter call has to come after
     * init().
     */
    @Inject
    PurchasePresenter presenter;
    private PurchaseAdapter adapter;
    RecyclerView rv_paytype;
    /**
     * Position of the chosen row in both the adapter and beansCoupon; it starts at 0, so the first
     * pay type counts as chosen until the user taps another.
     */
    private int currentPayType = 0;
    /**
     * Collects every list the presenter returns; each purchase request reads the pay type at
     * currentPayType, so it needs at least one entry.
     */
    private List<CouponLimitPayTypeBean> beansCoupon = new ArrayList<>();
    TextView tv_use;
    TextView tv_time;
    TextView tv_money;
    /**
     * The coupon from the launching intent; its id, amounts and buy-count type feed each presenter
     * call.
     */
    private CouponPagerBean.DataListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_purchase);
        ButterKnife.bind(this);
        init();//初始化dagger2
        // initData must run before initPresenter, because the request there needs bean.getId().
        initData();
        initView();
        initPresenter();
    }

    private void initPresenter() {
        showDialog("加载中...");
        presenter.toCouponLimitPayType(this, bean.getId());
    }

    /**
     * dagger2的初始化
     */
    private void init() {
        // 初始化dagger
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // MyHttps is handed to the module as the contract's View, so presenter results land in
        // this activity's inner class.
        DaggerPurchaseComponent.builder().netComponent(netComponent).purchaseModule(new PurchaseModule(new MyHttps())).build().inject(this);

    }

    //设置Adapter
    private void setAdapter(List<CouponLimitPayTypeBean> beans) {
        // The adapter receives currentPayType so it can mark the selected row from the start.
        adapter = new PurchaseAdapter(this, beans, currentPayType);
        adapter.setOnRvItemClickListener(new MyListClickListener());
        // A one-column grid lays the pay types out as a single vertical list.
        rv_paytype.setLayoutManager(new GridLayoutManager(this, 1));
        rv_paytype.setNestedScrollingEnabled(false);
        rv_paytype.setAdapter(adapter);
    }

    /**
     * 设置数据
     */
    private void initData() {
        // Requires a Serializable extra under the key "bean"; without it bean is null and the
        // getters below throw.
        bean = (CouponPagerBean.DataListBean) getIntent().getSerializableExtra("bean");

        if (!StringUtils.isEmpty(bean.getDescription())) {
            tv_use.setText("使用说明:" + bean.getDescription());
        } else {
            tv_use.setText("使用说明:-");
        }
        // Both start and end time must be set, yet only the end time is shown: an end value E
        // appears between the prefix and the suffix.
        if (StringUtils.isEmpty(bean.getGetCouponStartTime()) || StringUtils.isEmpty(bean.getGetCouponEndTime())) {
            tv_time.setText("有效时间:-");
        } else {
            String time = "有效时间:" + bean.getGetCouponEndTime() + "前有效";
            tv_time.setText(time);
        }
        // A null maximum amount shows a dash before the currency suffix in place of a number.
        if (bean.getPayMaxAmount() != null) {
            String money = bean.getPayMaxAmount() + "元";
            tv_money.setText(money);
        } else {
            String money = "-元";
            tv_money.setText(money);
        }

    }

    /**
     * View的初始化
     */
    private void initView() {
        setTopTitle("购买优惠劵");
        // The base class's left title button closes this screen.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 点击事件的处理
     *
     * @param view 被点击的控件
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_payment:
                // Only a pay type of 0 starts the pre-check; for any other type the click does
                // nothing.
                if (beansCoupon.get(currentPayType).getPayType() == 0) {
                    showDialog("加载中..");
                    presenter.topayPreCheck(this, beansCoupon.get(currentPayType).getPayType(), bean.getPayMaxAmount());
                }
                break;
        }
    }


    private class MyListClickListener implements PurchaseAdapter.onRvItemClickListener {
        @Override
        public void onClick(int i, View v, CouponLimitPayTypeBean snapUpBean) {
            switch (v.getId()) {
                case R.id.content_layout://支付方式的点击
                    // Stores the tapped position and passes it to the adapter for the selection
                    // display; later requests read beansCoupon at this index.
                    currentPayType = i;
                    adapter.setCurrentPayType(i);
                    break;

            }
        }
    }

    /**
     * Receives the presenter's results; each callback first closes the loading dialog that the
     * request opened.
     */
    private class MyHttps implements PurchaseContract.View {
        @Override
        public void upCouponLimitPayTypeSuccess(List<CouponLimitPayTypeBean> beans) {
            dismissDialog();
            if (beans == null) {
                return;
            }
            // The list is appended to beansCoupon and also given to the adapter, so on the first
            // load adapter positions and beansCoupon indexes line up.
            beansCoupon.addAll(beans);
            setAdapter(beans);
        }

        @Override
        public void uppayPreCheckSuccess() {
            dismissDialog();
            showDialog("加载中...");
            // The buy-count type maps inversely onto the third argument: type 1 sends 0 and type 0
            // sends 1. For any other value no request is sent.
            if (bean.getBuyCountType() == 1) {
                presenter.togetCoupon(PurchaseActivity.this, bean.getId(), 0, bean.getPayMaxAmount(), "", beansCoupon.get(currentPayType).getPayType());
            } else if (bean.getBuyCountType() == 0) {
                presenter.togetCoupon(PurchaseActivity.this, bean.getId(), 1, bean.getPayMaxAmount(), "", beansCoupon.get(currentPayType).getPayType());
            }
        }

        @Override
        public void upPayNooff(int code) {
            dismissDialog();
            // Only codes 2216 and 2217 are handled; any other code just closes the dialog.
            switch (code) {
                case 2216://需要输入密码
                    dismissDialog();
                    InputPsdDialog inputPsdDialog = new InputPsdDialog(PurchaseActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                        @Override
                        public void inputFinish(String psd) {
                            showDialog("加载中...");
                            // The coupon request is repeated with the entered password, and the
                            // buy amount is converted with Integer.valueOf.
                            presenter.togetCoupon(PurchaseActivity.this, bean.getId(), Integer.valueOf(bean.getBuyCouponAmount()), bean.getPayMaxAmount(), psd, beansCoupon.get(currentPayType).getPayType());
                        }
                    });
                    inputPsdDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2217://需要跳转到设置密码界面
                    // Confirming repeats the request with an empty password and the buy amount cut
                    // to an int through BigDecimal.intValue; cancelling opens SetPayPsdActivity.
                    new CommonDialog(PurchaseActivity.this, "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {

                        @Override
                        public void OnCommonDialogClickOk() {
                            showDialog("加载中...");
                            presenter.togetCoupon(PurchaseActivity.this, bean.getId(), new BigDecimal(bean.getBuyCouponAmount()).intValue(), bean.getPayMaxAmount(), "", beansCoupon.get(currentPayType).getPayType());
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            startActivity(new Intent(PurchaseActivity.this, SetPayPsdActivity.class));
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
            }

        }


        @Override
        public void upgetCouponSuccess(UpGetCouponBean upGetCouponBean) {
            dismissDialog();
            if (upGetCouponBean == null) {
                return;
            }
            // The bank hand-off runs only when both the token id and the payment URL are
            // non-empty; otherwise the result is ignored.
            if (!StringUtils.isEmpty(upGetCouponBean.getDoPayResult().getPayInfo().getTokenId()) && !StringUtils.isEmpty(upGetCouponBean.getDoPayResult().getPayInfo().getPaymentUrl())) {
                // If the bank app is present it is started with this app's package, this
                // activity's class name, the "pay" action and the token id; otherwise the app
                // market is opened for the bank app's package.
                if (BankABCCaller.isBankABCAvaiable(PurchaseActivity.this)) {
                    BankABCCaller.startBankABC(PurchaseActivity.this, "com.zallatix.wmxt", "com.zallatix.wmxt.ui.user.PurchaseActivity", "pay", upGetCouponBean.getDoPayResult().getPayInfo().getTokenId());
                } else {
                    MarketUtils.getTools().startMarket(PurchaseActivity.this, "com.android.bankabc");
                }
            }
        }


        @Override
        public void upInputoff() {
            dismissDialog();
            // Same password dialog as code 2216 in upPayNooff; the entered password goes out with
            // the coupon request.
            InputPsdDialog inputPsdDialog = new InputPsdDialog(PurchaseActivity.this, "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String psd) {
                    showDialog("加载中...");
                    presenter.togetCoupon(PurchaseActivity.this, bean.getId(), Integer.valueOf(bean.getBuyCouponAmount()), bean.getPayMaxAmount(), psd, beansCoupon.get(currentPayType).getPayType());
                }
            });
            inputPsdDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            // Any failure shows the given message as a centered toast.
            MyUtils.showCenterToast(PurchaseActivity.this, msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getIntent().getStringExtra("from_bankabc_param");
    }
}
