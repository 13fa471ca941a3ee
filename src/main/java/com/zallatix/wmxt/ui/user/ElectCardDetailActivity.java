/*
 * Stored-value card recharge screen. At creation it asks the presenter for payment methods
 * (argument "2") and for the info key "zhxtCardValueList", whose value is a JSON list of recharge
 * amounts parsed with Gson. Each list is shown in its own RecyclerView, and taps record the
 * choices in currentPayType and currentValuePosition. The recharge button checks that an amount is
 * chosen and that methods are loaded. It then either launches a WeChat mini-program page carrying
 * the token, amount and user id for pay type 6, or calls the presenter's torechargeMoney for any
 * type other than 6 and 1. Results arrive in MyGetDataHttps, which dismisses the dialog and
 * updates the matching list.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerElectCardDetailComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.ElectCardDetailModule;
import com.zallatix.wmxt.business.mvp.contract.ElectCardDetailContract;
import com.zallatix.wmxt.business.mvp.present.ElectCardDetailPresenter;
import com.zallatix.wmxt.model.ECardRequestBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.ResponseGetPayValueBean;
import com.zallatix.wmxt.ui.adapter.GridECarddetailAdapter;
import com.zallatix.wmxt.ui.adapter.PaymentListAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ElectCardDetailActivity extends BaseActivity {

    @Inject
    ElectCardDetailPresenter presenter;
    @BindView(R.id.rv_paytype)
    RecyclerView rv_paytype;
    @BindView(R.id.card_value_dv)
    RecyclerView card_value_dv;
    /**
     * This is an index into showdata. It starts at 0, so the first payment method is used when the
     * user never taps one.
     */
    private int currentPayType = 0;
    /**
     * Every payment list response is appended here, and onViewClicked reads the pay type from it
     * by currentPayType.
     */
    private List<PaymentListBean.DataBean> showdata = new ArrayList<>();
    /**
     * Parsed amounts are appended on every info response, and the same list object is handed to
     * the grid adapter.
     */
    private List<ResponseGetPayValueBean.Value> infodata = new ArrayList<>();
    private PaymentListAdapter adapter;
    private GridECarddetailAdapter ECardadapter;
    /**
     * -1 means no amount has been chosen yet, and onViewClicked refuses to recharge until a grid
     * item is tapped.
     */
    private int currentValuePosition = -1;
    private boolean isWeixinApp = false;
    private String pytPayItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_elect_carddetail);
        ButterKnife.bind(this);
        init();
        initView();
        initWidget();
        initPresenter();
    }

    private void initPresenter() {
        // The two requests are independent, and each callback fills only its own list, so they may
        // return in either order.
        presenter.toPaymentList(this,"2");
        presenter.toInfo(this,"zhxtCardValueList");
    }

    private void initView() {
        setTopTitle("储蓄卡充值");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerElectCardDetailComponent.builder()
                .netComponent(netComponent).electCardDetailModule(new ElectCardDetailModule(new MyGetDataHttps()))
                .build().inject(this);
    }



    private  class MyGetDataHttps implements ElectCardDetailContract.View{


        @Override
        public void upPaymentListSuccess(PaymentListBean bean) {
            dismissDialog();
            upDateUi(bean);
        }

        @Override
        public void upInfoSuccess(InfoBean bean) {
            dismissDialog();
            upInfoDateUi(bean);
        }

        /**
         * A successful recharge only dismisses the dialog and leaves both lists and selections as
         * they are.
         */
        @Override
        public void uprechargeMoneySuccess(ECrechargeMoneyBean bean) {
            dismissDialog();

        }

        @Override
        public void getFailure(String data) {
            dismissDialog();
            MyUtils.showCenterToast(ElectCardDetailActivity.this, data);

        }
    }

    private void upInfoDateUi(InfoBean bean) {
        if(bean.getValue() == null) return;
        // Gson turns the JSON string into ResponseGetPayValueBean. A null result or an empty list
        // adds nothing, but setInfoAdapter still runs with the current list.
        ResponseGetPayValueBean responseBean = new Gson().fromJson(bean.getValue(),ResponseGetPayValueBean.class);
        if(responseBean != null){
            if(responseBean.list != null && responseBean.list.size() > 0){
                for(int i=0;i<responseBean.list.size();i++){
                    infodata.add(responseBean.list.get(i));
                }
            }
        }

        // The field itself is passed, so the adapter and onViewClicked see the same amounts at the
        // same indexes.
        setInfoAdapter(infodata);

    }

    private void setInfoAdapter(List<ResponseGetPayValueBean.Value> infodata) {
        if (ECardadapter != null) {
            ECardadapter.updataList(infodata);
        } else {
            ECardadapter = new GridECarddetailAdapter(this,0,infodata);
            ECardadapter.setOnItemListener(new MyOnItemTwoClickListener());
            int padding_khq = DisplayUtil.dip2px(this,15);
            int spacing_khq = DisplayUtil.dip2px(this,15);
            // This makes a 3-column grid with 15 dp values from dip2px as padding and spacing,
            // matching the GridLayoutManager's span count below.
            card_value_dv.addItemDecoration(new GridSpaceItemDecoration(3,0,0,padding_khq,spacing_khq));
            card_value_dv.setLayoutManager(new GridLayoutManager(this,3));
            card_value_dv.setNestedScrollingEnabled(false);
            card_value_dv.setAdapter(ECardadapter);
        }
    }

    private class MyOnItemTwoClickListener implements GridECarddetailAdapter.RvNewsItemClickListener{

        @Override
        public void onClick(int position, View view, String bean) {
            switch (view.getId()){
                case R.id.fl_layout:
                    // Only the position is stored; the amount is read from infodata at that index
                    // when recharge is tapped.
                    currentValuePosition = position;
                    break;
            }
        }
    }

    private void upDateUi(PaymentListBean bean) {
        // A null list is ignored. Otherwise it is appended to showdata, while the adapter receives
        // only this response's list.
        if(bean.getData() == null) return;
        showdata.addAll(bean.getData());
        setAdapter(bean.getData());
    }

    private void setAdapter(List<PaymentListBean.DataBean> data) {
        if (adapter != null) {
            adapter.updataList(data);
        } else {
            adapter = new PaymentListAdapter(this,0,data);
            adapter.setOnItemClickListener(new MyClcikListener());
            rv_paytype.setLayoutManager(new GridLayoutManager(this,1));
            rv_paytype.setNestedScrollingEnabled(false);
            rv_paytype.setAdapter(adapter);
        }
    }

    private class MyClcikListener implements PaymentListAdapter.RvOnItemClickListener{

        @Override
        public void onClick(int position, View view, PaymentListBean.DataBean bean) {
            switch (view.getId()){
                case R.id.content_layout:
                    // The position doubles as the index into showdata, and the adapter is told
                    // which item to mark as chosen.
                    currentPayType = position;
                    adapter.setCurrentPayType(currentPayType);
                    break;
            }
        }
    }


    @OnClick({R.id.recharge_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_tv:
                isWeixinApp = false;
                if (currentValuePosition==-1) {
                    MyUtils.showCenterToast(this, "请选择充值金额");
                    return;
                }
                // Without a loaded method, showdata.get(currentPayType) below would throw.
                if (showdata.size() == 0) {
                    MyUtils.showCenterToast(this, "获取支付方式失败");
                    return;
                }
                // A position beyond infodata's size makes the tap do nothing instead of throwing.
                if(currentValuePosition < infodata.size()){
                    ECardRequestBean bean = new ECardRequestBean();
                    bean.setAbcSubMerchantId("YOUR_SUB_MERCHANT_ID");
                    bean.setAbcSubMerchantName("示例商户");
                    // This JSON is sent as extraInfo only on the presenter path; the mini-program
                    // path passes payItem=1 instead.
                    pytPayItem = new Gson().toJson(bean);

                    BigDecimal realvalue = infodata.get(currentValuePosition).realvalue;
                    // Pay type 6 launches the mini-program, pay type 3 for example goes to the
                    // presenter, and pay type 1 matches neither branch, so nothing is sent.
                    if (showdata.get(currentPayType).getPayType() == 6) {
                        isWeixinApp = true;
                        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        // The query string carries the stored user_token, the amount
                        // (BigDecimal.toString, so 50.00 appears as "50.00"), the stored user_id,
                        // and fixed payType=6 and payItem=1.
                        req.path = new StringBuffer("/pages/pay/pay?token=").append(SpUtils.getString(this, "user_token"))
                                .append("&orderAmount=").append(realvalue).append("&userId=").append(SpUtils.getString(this,"user_id"))
                                .append("&payType=6&payItem=").append(1).toString(); // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    } else if (showdata.get(currentPayType).getPayType() != 1) {
                        // The first argument "2" is the same one used for the payment list, and
                        // the outcome arrives at uprechargeMoneySuccess or getFailure.
                        presenter.torechargeMoney(this,"2", showdata.get(currentPayType).getPayType(), realvalue,pytPayItem);
                    }


                }

                break;
            default:
                break;
        }
    }

    private void initWidget() {

    }
}
