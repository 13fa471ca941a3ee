/*
 * Runs an in-app purchase in three steps: the server prepares the order, a payment SDK takes the
 * payment, and the server reports the order status. prepareOrder posts request 907. Its callback
 * stores the returned order and then does one of two things: it pays at once when buyBeans set the
 * direct-pay flag, or it hands the order to the current activity's handler. payOrder sends the
 * stored order to WeChat or to Alipay. The Alipay path ends with queryOrderStatus (request 909),
 * and the callback posts that status to the handler. The inPayment flag, orderInfo and the global
 * trade number are shared state, and resetTrade clears them after each handled outcome.
 */
package com.zallatix.nrbservices;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.bean.request.PayOrderStatusRequestBean;
import com.zallatix.bean.request.PrePayRequestBean;
import com.zallatix.bean.response.PrePayResponseBean;
import com.zallatix.bean.response.QueryOrderResponseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbhttpbiz.HttpBusiness;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.sytalor.AppContext;
import org.sytalor.utils.StringUtils;

import java.util.Map;

public class PaymentService {

    /**
     * SUBJECTTYPE_BEANS is the subject type that buyBeans sends, and the PAYTYPE values go into
     * each request's paytype field.
     */
    public final static int SUBJECTTYPE_BEANS = 1;
    public final static int PAYTYPE_WECHAT = 1;
    public final static int PAYTYPE_ALIPAY = 2;
    public final static int PAYSTATUS_WAIT = 0;
    public final static int PAYSTATUS_SUCCESS = 1;
    public final static int PAYSTATUS_CANCEL = 2;

    /**
     * Holds the order from the last prepay response. It is null before one arrives and after
     * resetTrade, and in that case payOrder only shows an error.
     */
    private PrePayResponseBean.PrepayOrder orderInfo = null;

    private static IWXAPI wxApi;

    /**
     * Only buyBeans sets this. When true, a successful prepay response goes straight to payOrder
     * instead of to the activity's handler.
     */
    private  boolean tradethrough = false;

    /**
     * Blocks a second prepay while a trade is open. It stays true until resetTrade, which on the
     * Alipay path runs only after the status query answers.
     */
    private boolean inPayment = false;


    private PaymentServiceCallBack mMyCallBack = new PaymentServiceCallBack();

    /**
     * One callback serves every request and dispatches on the request code: 907 is the prepay and
     * 909 is the status query.
     */
    public class PaymentServiceCallBack extends NRBPackageBiz.MyCallBack {
        @Override
        public void onFailure(int what, int statusCode, String errMsg) {
            // Either failure toasts the reason and frees the trade, so a new prepareOrder can
            // start.
            super.onFailure(what, statusCode, errMsg);
            switch (what){
                case 907:
                    postError("\u672a\u80fd\u6210\u529f\u751f\u6210\u8ba2\u5355\u3002\u539f\u56e0:"+errMsg);
                    resetTrade();
                    break;
                case 909:
                    postError("\u652f\u4ed8\u5931\u8d25\u3002\u539f\u56e0:"+errMsg);
                    resetTrade();
                    break;
            }

        }

        @Override
        public void onSuccess(int what, String s) {
            super.onSuccess(what, s);

            switch (what){
                case 907:
                    // A successful HTTP call can still carry a server error code. In that case the
                    // message is shown and the trade is released without parsing the body.
                    if(errorNo != 0) {
                        (AppContext.getCurrentActivity()).toast(errorMessage);
                        resetTrade();
                        return;
                    }
                    PrePayResponseBean prepayBean = NRBPackageBiz.getGson().fromJson(s,PrePayResponseBean.class);
                    orderInfo = prepayBean.data;
                    // The trade number is published globally so it can be read outside this class
                    // until resetTrade blanks it.
                    GlobalVarible.TRADE_CURRENTNO = orderInfo.tradeno;
                    if(tradethrough) {
                        payOrder();
                    } else {
                        // Without direct pay, the activity receives the order as msg.obj with what
                        // 907. The trade state is then cleared, so orderInfo is null again once
                        // the message is sent.
                        Message msg = new Message();
                        msg.what = what;
                        msg.obj = prepayBean.data;
                        ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(msg);
                        resetTrade();
                    }
                    break;
                case 909:
                    if(errorNo != 0) {
                        postError(errorMessage);
                        resetTrade();
                    }
                    else {
                        QueryOrderResponseBean bean = NRBPackageBiz.getGson().fromJson(s, QueryOrderResponseBean.class);
                        Message msg = new Message();
                        msg.what = what;
                        // The handler gets only the status field of the query response, with what
                        // 909.
                        msg.obj = bean.data.status;
                        ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(msg);
                        resetTrade();
                    }
                    break;
            }
        }
    }



    /**
     * prepare order info on the server
     */
    public void prepareOrder(String fromUserID, int payType, int subjectType, float amount, int beans){
        // A call made while a trade is open is dropped silently, not queued.
        if(inPayment) return;
        inPayment = true;

        PrePayRequestBean prePayRequestBean = new PrePayRequestBean();
        prePayRequestBean.userid = fromUserID;
        prePayRequestBean.paytype = payType;
        prePayRequestBean.subjecttype = subjectType;
        prePayRequestBean.amount = amount;
        prePayRequestBean.beans = beans;

        HttpBusiness.postHttp(907, "https://app.example/NRBService/mobile/assets/trade/prepay",
                NRBPackageBiz.packageParams(prePayRequestBean), mMyCallBack);

    }

    /**
     * query order's status on the server according outtradeno
     */
    public void queryOrderStatus(String fromUserID, int payType, String outTradeNO){

        PayOrderStatusRequestBean queryOrderRequestBean = new PayOrderStatusRequestBean();

        queryOrderRequestBean.userid = fromUserID;
        queryOrderRequestBean.paytype = payType;
        queryOrderRequestBean.outtradeno = outTradeNO;

        HttpBusiness.postHttp(909, "https://app.example/NRBService/mobile/assets/trade/queryorder",
                NRBPackageBiz.packageParams(queryOrderRequestBean), mMyCallBack);

    }

    /**
     * close an order on the server according outtradeno
     */
    public void closeOrder(String fromUserID, int payType, String outTradeNO){
        PayOrderStatusRequestBean closeOrderRequestBean = new PayOrderStatusRequestBean();
        closeOrderRequestBean.userid = fromUserID;
        closeOrderRequestBean.paytype = payType;
        closeOrderRequestBean.outtradeno = outTradeNO;

        // The callback has no case for 910, so this result is not forwarded and the trade state is
        // left unchanged.
        HttpBusiness.postHttp(910, "https://app.example/NRBService/mobile/assets/trade/closeorder",
                NRBPackageBiz.packageParams(closeOrderRequestBean), mMyCallBack);
    }

    public void buyBeans(String fromUserID, int payType, float amount, int beans){
        if(inPayment) return;
        // The inPayment check comes first so the direct-pay flag is never set during another
        // trade. For example, buyBeans(uid, PAYTYPE_ALIPAY, 6.0f, 60) sends subjecttype 1 and, on
        // success, pays without passing through the activity.
        tradethrough = true;
        prepareOrder(fromUserID, payType, SUBJECTTYPE_BEANS,amount, beans);
    }


    public void payOrder(){
        if(orderInfo == null){
            postError("\u6ca1\u6709\u6709\u6548\u7684\u8ba2\u5355\u4fe1\u606f\u3002");
            resetTrade();
            return;
        }

        // A non-empty prepareid selects WeChat, otherwise alipay_orderinfo selects Alipay. If both
        // are empty, nothing is sent. WeChat reports its result to its own entry activity, so the
        // trade ends here once the request is handed over.
        if(!StringUtils.isEmpty(orderInfo.prepareid)){
            callWeChatOrder();
            resetTrade();
        }else if(!StringUtils.isEmpty(orderInfo.alipay_orderinfo)){
            callAliPayOrder();
        }else{
            resetTrade();
        }
    }

    private void callWeChatOrder(){

        // The API object is static, so it is created and registered once per process, on the
        // application context.
        if(wxApi==null){
            wxApi = WXAPIFactory.createWXAPI(AppContext.getCurrentActivity().getApplicationContext(), null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        PayReq req = new PayReq();
        req.appId= "YOUR_WECHAT_APP_ID";
        req.partnerId="YOUR_WECHAT_PARTNER_ID";
        req.prepayId=orderInfo.prepareid;
        req.nonceStr=orderInfo.noncestr;
        req.sign=orderInfo.sign;
        // The SDK field is a string, so the server's numeric timestamp is converted with
        // String.valueOf.
        req.timeStamp=String.valueOf(orderInfo.timestamp);
        req.packageValue="Sign=WXPay";
        wxApi.sendReq(req);
    }

    private void callAliPayOrder(){

        // The values are copied into finals before the thread starts, because the worker runs
        // after payOrder returns and orderInfo may be cleared by then.
        final String myorder = orderInfo.alipay_orderinfo;
        final String tradeNo = orderInfo.tradeno;

        // the Alipay SDK blocks, so pay on a worker thread and then query the result
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AppContext.getCurrentActivity());

                // The result map is only logged, and the outcome comes from the server query that
                // follows.
                Map<String, String> result = alipay.payV2(myorder, true);
                Log.i("msp", result.toString());

                // This runs on the worker thread with the global user id, and the trade stays open
                // until this query's callback resets it.
                queryOrderStatus(GlobalVarible.USER_ID, PAYTYPE_ALIPAY, tradeNo);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The message is shown as a toast on whatever activity is current when this is called.
     */
    private void postError(String msg){
        (AppContext.getCurrentActivity()).toast(msg);
    }

    /**
     * Clears the in-progress flag, the direct-pay flag, the order and the global trade number
     * after each handled outcome.
     */
    public void resetTrade(){
        inPayment = false;
        tradethrough = false;
        orderInfo = null;
        GlobalVarible.TRADE_CURRENTNO = "";
    }
}
