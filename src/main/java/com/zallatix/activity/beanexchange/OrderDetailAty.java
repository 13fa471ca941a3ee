/*
 * Shows one gift order and, while it awaits pickup or has expired, a QR code built from encrypted
 * order data. The order id comes from the "id" intent extra and is requested in onCreate. The
 * reply arrives with what 166 and goes to refreshData, which switches the layout by status and
 * fills the common fields. For a pending order, refreshData also posts mRunnable, which requests
 * the detail again after three seconds, so each reply schedules the next request as long as the
 * status stays 0. showQrcode draws the code at most once per screen, using the global encoding
 * rule as its key, and requests that rule while it is still empty.
 */
package com.zallatix.activity.beanexchange;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.bean.ResponseGiftOrdersDetaillBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.ImageUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.SymmetricEncoder;

import org.json.JSONObject;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class OrderDetailAty extends NRBBaseAty{

    @BindView(id = R.id.tv_order_status)
    public TextView tv_order_status;
    @BindView(id = R.id.iv_exchange_good_pic)
    public ImageView iv_exchange_good_pic;
    @BindView(id = R.id.tv_exchange_good_name)
    public TextView tv_exchange_good_name;
    @BindView(id = R.id.tv_exchange_good_count)
    public TextView tv_exchange_good_count;
    @BindView(id = R.id.tv_exchange_good_count_finish)
    public TextView tv_exchange_good_count_finish;
    @BindView(id = R.id.tv_exchange_good_value)
    public TextView tv_exchange_good_value;
    @BindView(id = R.id.tv_order_value)
    public TextView tv_order_value;
    @BindView(id = R.id.tv_get_time)
    public TextView tv_get_time;
    @BindView(id = R.id.tv_order_id)
    public TextView tv_order_id;
    @BindView(id = R.id.tv_order_time)
    public TextView tv_order_time;
    @BindView(id = R.id.tv_exchange_address)
    public TextView tv_exchange_address;
    @BindView(id = R.id.tv_exchange_name)
    public TextView tv_exchange_name;
    @BindView(id = R.id.tv_exchange_phone)
    public TextView tv_exchange_phone;

    @BindView(id = R.id.layout_count)
    public RelativeLayout layout_count;
    @BindView(id = R.id.layout_exchange_good_count_finish)
    public LinearLayout layout_exchange_good_count_finish;
    @BindView(id = R.id.layout_qrcode)
    public RelativeLayout layout_qrcode;
    @BindView(id = R.id.layout_get_time)
    public LinearLayout layout_get_time;
    @BindView(id = R.id.line_four_1)
    public View line_four_1;
    @BindView(id = R.id.iv_qrcode)
    public ImageView iv_qrcode;
    @BindView(id = R.id.line_four)
    public View line_four;


    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;
    @BindView(id = R.id.title_name)
    public TextView title_name;

    private String id;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Repeats the detail request for the same id; refreshData posts it through the base handler,
     * forming the polling loop for pending orders.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            UserService.getGiftOrdersListDetail(id);
        }
    };


    protected void onCreate(Bundle paramBundle) {
        StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_order_detail);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_base);
        setIsSwip(false);
        this.id = getIntent().getStringExtra("id");
        UserService.getGiftOrdersListDetail(this.id);
        super.onCreate(paramBundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_name.setText("订单详情");
        title_name.getPaint().setFakeBoldText(true);
        title_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
            break;
        }
    }

    /**
     * status is compared as a float: 0 selects the awaiting-pickup layout, 1 the completed layout,
     * and any other value the expired layout.
     */
    private void refreshData(ResponseGiftOrdersDetaillBean.OrderItem detail) {
        if(detail.status == 0f){
            tv_order_status.setText("待自提");
            layout_qrcode.setVisibility(View.VISIBLE);
            line_four.setVisibility(View.VISIBLE);
            layout_exchange_good_count_finish.setVisibility(View.GONE);
            // Pending orders show the price of one item: beans divided by quantity, then
            // truncated, so beans "30.0" and quantity "3" give 10.
            tv_exchange_good_value.setText(""+(int)(Double.parseDouble(detail.beans)/Integer.parseInt(detail.quantity)));
            // Each pending reply schedules one more request in three seconds; the next reply calls
            // refreshData again, so polling continues until the status is no longer 0.
            mHandler.postDelayed(mRunnable,3000);
            showQrcode(detail);
        }else if(detail.status == 1f){
            tv_order_status.setText("已完成");
            layout_qrcode.setVisibility(View.GONE);
            line_four.setVisibility(View.GONE);
            // Completed orders hide the QR code and the count row and show the pickup time and the
            // total instead, so beans "45.5" shows "共计：45".
            layout_get_time.setVisibility(View.VISIBLE);
            tv_get_time.setText(detail.receivedTime);
            layout_count.setVisibility(View.GONE);
            line_four_1.setVisibility(View.GONE);
            layout_exchange_good_count_finish.setVisibility(View.VISIBLE);
            tv_exchange_good_value.setText("共计："+(int)Double.parseDouble(detail.beans));
        }else {
            tv_order_status.setText("已过期");
            layout_qrcode.setVisibility(View.VISIBLE);
            line_four.setVisibility(View.VISIBLE);
            // Expired orders keep the QR area visible and draw the code as pending ones do, but
            // schedule no further request.
            showQrcode(detail);
        }

        tv_exchange_address.setText(detail.pointName);
        if(!isDestroyed()) {
            // The second picture URL is used here, and only when the list holds at least two
            // entries.
            if (detail.picurls != null && detail.picurls.size() > 1 && !StringUtils.isEmpty(detail.picurls.get(1))) {
                Glide.with(this).load(detail.picurls.get(1)).into(iv_exchange_good_pic);
            }
        }
        tv_exchange_good_name.setText(detail.giftName);
        tv_exchange_good_count.setText(detail.quantity);
        tv_exchange_good_count_finish.setText(detail.quantity);
        // Numeric text is parsed here, so a beans value that is not a number throws out of
        // refreshData before the remaining fields are set.
        tv_order_value.setText(""+(int)Double.parseDouble(detail.beans));
        tv_order_time.setText(detail.createTime);
        tv_order_id.setText(""+detail.orderno);
        tv_exchange_name.setText(detail.nickname);
        tv_exchange_phone.setText(detail.regphone);
    }

    /**
     * Set once a QR code has been drawn; later poll replies skip re-encoding, so the embedded
     * occurtime stays the time of the first drawing.
     */
    private boolean hasShowQrcode = false;

    private void showQrcode(ResponseGiftOrdersDetaillBean.OrderItem detail) {
        try {
            JSONObject data = new JSONObject();
            // The payload combines the current user with the order's id, its pickup point and its
            // salt, plus the current time in milliseconds.
            data.put("userid", GlobalVarible.USER_ID);
            data.put("orderid", detail.id);
            data.put("siteid", detail.pointid);
            data.put("salt", detail.salt);
            data.put("occurtime", System.currentTimeMillis());
            String _data = data.toString();
        // Without the rule, no code is drawn and the config is requested; a later reply for a
        // pending order calls this method again and draws the code once the global rule is
        // non-empty.
        if(!StringUtils.isEmpty(GlobalVarible.gift_qrcode_rule)){
            if(!hasShowQrcode){
                // The key is set on SymmetricEncoder before each use, and the encrypted text is
                // then rendered as a 640-pixel QR bitmap.
                SymmetricEncoder.setPassword(GlobalVarible.gift_qrcode_rule);
                String encrypData = SymmetricEncoder.encrypt(_data);
                Bitmap bitmap = ImageUtil.Create2DCode1(encrypData,640);
                iv_qrcode.setImageBitmap(bitmap);
                hasShowQrcode = true;
            }
            }else{
                UserService.getConfigInfo("wmxtQREncodeRule");
            }
        }
     catch (Exception e) {
        // Any failure while building, encrypting or rendering only prints the stack trace, leaving
        // the QR view unchanged and hasShowQrcode false.
        e.printStackTrace();
     }
    }

    @Override
    public void initData() {
        super.initData();
        mCallBack = new HanderCallBack() {
            @Override
            public void onReciveMessage(int msg) {

            }
        };
        mCallBack1 = new HanderCallBack1() {
            @Override
            public void onReciveMessage(Message msg) {
                if(msg.what == 166){
                    if(msg.obj != null){
                        ResponseGiftOrdersDetaillBean bean = (ResponseGiftOrdersDetaillBean) msg.obj;
                        // Replies without an order item are ignored; this also ends the
                        // pending-order poll, since nothing schedules the next request.
                        if(bean != null && bean.data != null){
                            refreshData(bean.data);
                        }
                    }
                }
            }
        };
    }
}
