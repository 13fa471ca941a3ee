/*
 * Shows one gift's picture, name, bean price, description and sponsor text, and starts an exchange
 * for it. The gift id arrives as the "id" intent extra and the detail request is sent in onCreate.
 * The reply comes back as a message with what 164 to the callback installed in initData, which
 * fills the views and stores the bean. The exchange button depends on that stored bean: with it,
 * the gift fields are passed to ExchangeAty; without it, the detail is requested again. Replies
 * 169 and 1690 show any message text, and 169 also closes this screen and opens the exchange main
 * screen.
 */
package com.zallatix.activity.beanexchange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.bean.ResponseGiftDetailBean;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.ExchangeDialog;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class GoodsDetailAty extends NRBBaseAty{

    @BindView(id = R.id.iv_good_icon)
    public ImageView iv_good_icon;
    @BindView(id = R.id.tv_good_name)
    public TextView tv_good_name;
    @BindView(id = R.id.iv_good_value)
    public TextView iv_good_value;
    @BindView(id = R.id.tv_good_description)
    public TextView tv_good_description;
    @BindView(id = R.id.tv_exchange_rule)
    public TextView tv_exchange_rule;
    @BindView(click = true, id = R.id.button_exchange)
    public Button button_exchange;


    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;
    @BindView(id = R.id.title_name)
    public TextView title_name;

    /**
     * Null until the detail reply arrives; the exchange button uses it to choose between launching
     * the exchange and re-requesting the detail.
     */
    private ResponseGiftDetailBean bean;

    private String id;

    private ExchangeDialog dialog = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    protected void onCreate(Bundle paramBundle) {
        StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_goods_detail);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_base);
        setIsSwip(false);
        // The detail request goes out as soon as the id is read, before super.onCreate runs.
        this.id = getIntent().getStringExtra("id");
        UserService.getGiftDetail(this.id);
        super.onCreate(paramBundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_name.setText("礼品详情");
        title_name.getPaint().setFakeBoldText(true);
        title_left.setVisibility(View.VISIBLE);


        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        // The picture spans the screen width with a height of 40% of that width; on a
        // 1080-pixel-wide screen it is 1080 by 432.
        iv_good_icon.setLayoutParams(new LinearLayout.LayoutParams(width, (int)(width*0.4)));
    }

    /**
     * Stores the bean so the exchange button can use it, then fills every view. The price is the
     * bean count followed by the unit text, so 50 gives "50文明豆".
     */
    private void refreshDetail(ResponseGiftDetailBean detailBean) {
        this.bean = detailBean;
        // Glide.with refuses a destroyed activity, so the picture is loaded only while this screen
        // is alive, and only from a non-empty first URL; picurl itself is read without a null
        // check.
        if(!isDestroyed()) {
            if (detailBean.picurl.size() > 0 && !StringUtils.isEmpty(detailBean.picurl.get(0))) {
                Glide.with(this).load(detailBean.picurl.get(0)).into(iv_good_icon);
            }
        }
        tv_good_name.setText(detailBean.name);
        iv_good_value.setText( detailBean.beans + "文明豆");
        tv_good_description.setText(detailBean.description);
        tv_exchange_rule.setText(detailBean.sponsordesc);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            //兑换按钮
            case R.id.button_exchange:
                if(bean != null){
                    Intent intent = new Intent(GoodsDetailAty.this, ExchangeAty.class);
                    if(!isDestroyed()) {
                        // The picture extra is added only when there is a non-empty first URL, and
                        // its value is what getReward returns for that URL.
                        if (bean.picurl.size() > 0 && !StringUtils.isEmpty(bean.picurl.get(0))) {
                            intent.putExtra("picurl", getReward(bean.picurl.get(0)));
                        }
                    }
                    intent.putExtra("name",bean.name);
                    intent.putExtra("bean",bean.beans);
                    // The id passed on is the one this screen was opened with, not a field of the
                    // bean.
                    intent.putExtra("id",GoodsDetailAty.this.id);
                    startActivity(intent);
                }else{
                    // Without a loaded detail, a tap only repeats the request; the user has to tap
                    // again once the detail arrives.
                    UserService.getGiftDetail(GoodsDetailAty.this.id);
                }
                break;

            case R.id.title_left:
                onBackPressed();
            break;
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
                if(msg.what == 164){
                    if(msg.obj !=null){
                        ResponseGiftDetailBean bean = (ResponseGiftDetailBean) msg.obj;
                        if(bean != null) refreshDetail(bean);
                    }
                }else if(msg.what == 169){
                    if(msg.obj != null){
                        String toastmsg = (String) msg.obj;
                        if(!StringUtils.isEmpty(toastmsg)) toast(toastmsg);
                    }
                    if(dialog != null) dialog.dismiss();
                    // A reply with code 169 closes this screen and opens ExchangeMainAty as a new
                    // activity.
                    GoodsDetailAty.this.finish();
                    GoodsDetailAty.this.startActivity(new Intent(GoodsDetailAty.this, ExchangeMainAty.class));
                }else if(msg.what == 1690){
                    if(msg.obj != null){
                        String toastmsg = (String) msg.obj;
                        if(!StringUtils.isEmpty(toastmsg)) toast(toastmsg);
                    }
                }
            }
        };
    }
}
