/*
 * Buys or gives beans on one screen, with the mode chosen by the "type" extra: 0 shows the buy
 * layout and anything else shows the give layout. Fields marked @BindView are used with no
 * findViewById, and the views marked click = true are the ones widgetClick handles. Buying checks
 * the count, picks WeChat or Alipay from zfbPay, and calls PaymentService.buyBeans. Giving checks
 * three fields and calls UserService.giveBean. Results come back as handler messages to
 * mCallBack1, set in initData, which show a dialog or a toast.
 */
package com.zallatix.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.PaymentService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.BlackOkCommonDialog;
import com.zallatix.view.CommonDialog;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * 文明豆余额购买或者赠送页面
 */
public class BeansBuyOrGiveAty extends NRBBaseAty {

    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;
    @BindView(id = R.id.title_name)
    public TextView title_name;

    /**
     * These are read fresh from the give fields on each give click.
     */
    private String giveId, givenum, givepw;
    /**
     * 购买布局
     */
    @BindView(id = R.id.ll_buy)
    private View buy;

    @BindView(id = R.id.et_buy)
    private EditText buycount;

    @BindView(click = true, id = R.id.tv_buy)
    private View buybtn;

    /**
     * 赠送布局
     */
    @BindView(id = R.id.ll_give)
    private View give;
    @BindView(id = R.id.et_friend)
    private EditText giveIdEt;
    @BindView(id = R.id.et_give)
    private EditText givenumEt;
    @BindView(id = R.id.et_pw)
    private EditText givepwEt;
    @BindView(click = true, id = R.id.tv_give)
    private View givebtn;

    //页面类型0:购买   1:赠送
    private int type;

    /**
     * 忘记密码
     */
    @BindView(click = true, id = R.id.textview_forget)
    private TextView textview_forget;

    /**
     * 微信支付，支付宝选择
     */
    @BindView(click = true, id = R.id.rl_wx)
    private View wxbtn;
    @BindView(id = R.id.tv_wx)
    private TextView wxView;
    @BindView(click = true, id = R.id.rl_zfb)
    private View zfbbtn;
    @BindView(id = R.id.tv_zfb)
    private TextView zfView;
    /**
     * False by default, so WeChat starts selected; rl_zfb sets it and rl_wx clears it.
     */
    private boolean zfbPay;

    /**
     * 支付服务类
     */
    private PaymentService myservice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        // These frame settings are made before super.onCreate. buy and give are used right after
        // it without findViewById, so the bound fields must exist by then.
        this.setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        this.setRootViewResId(R.layout.aty_beans_use);
        this.setTitileResId(R.layout.view_title_base);
        this.setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        this.setIsSwip(false);
        super.onCreate(savedInstanceState);
        // Any value other than 0 counts as give mode; initWidget reads the same extra again to
        // choose the title.
        type = getIntent().getIntExtra("type", 0);
        if (type != 0) {
            buy.setVisibility(View.GONE);
            give.setVisibility(View.VISIBLE);
        } else {
            buy.setVisibility(View.VISIBLE);
            give.setVisibility(View.GONE);
        }
        // Paints the initial payment choice from zfbPay's default.
        changeSelection();
        myservice = new PaymentService();
    }

    @Override
    public void onClick(View v) {
        // Routes every click to widgetClick, the single dispatcher for the click-bound views.
        widgetClick(v);
    }

    @Override
    public void initBottomNavagation() {
    }

    @Override
    public void initWidget() {
        super.initWidget();
        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            title_name.setText("购买文明豆");
        } else {
            title_name.setText("赠送文明豆");
        }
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
            case R.id.rl_zfb://支付宝
                zfbPay = true;
                changeSelection();
                break;
            case R.id.rl_wx://微信
                zfbPay = false;
                changeSelection();
                break;
            case R.id.tv_buy://购买
                String buyCount = buycount.getText().toString();
                if (StringUtils.isEmpty(buyCount)) {
                    toast("请输入购买文明豆数量！");
                    return;
                }
                // Payment method codes passed to buyBeans are 1 for WeChat and 2 for Alipay.
                int payWay = 1;
                if (zfbPay) {
                    payWay = 2;
                } else {
                    payWay = 1;
                }


                // A fixed cost passed to buyBeans whatever the bean count.
                float cost = (float) 0.03;
                // The text was only checked for emptiness. Integer.valueOf throws
                // NumberFormatException for anything that is not a decimal int, such as "1.5" or a
                // value above Integer.MAX_VALUE.
                int beancount = Integer.valueOf(buycount.getText().toString());
                myservice.buyBeans(GlobalVarible.USER_ID, payWay, cost, beancount);
                break;
            case R.id.tv_give://赠送
                giveId = giveIdEt.getText().toString();
                givenum = givenumEt.getText().toString();
                givepw = givepwEt.getText().toString();

                // The checks run in field order and stop at the first empty one, so only one toast
                // appears per click.
                if (StringUtils.isEmpty(giveId)) {
                    toast("请输入好友ID/手机号！");
                    return;
                }

                if (StringUtils.isEmpty(givenum)) {
                    toast("请输入赠送数量！");
                    return;
                }

                if (StringUtils.isEmpty(givepw)) {
                    toast("请输入支付密码！");
                    return;
                }

                // The values are sent as the raw strings typed. The success dialog comes later,
                // when mCallBack1 receives message 145.
                UserService.giveBean(giveId, givenum, givepw);
                break;

            case R.id.textview_forget://忘记密码
                showActivity(BeansBuyOrGiveAty.this, ForgetPWAty.class);
                break;
            case R.id.title_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one of the two indicators gets the selected background, matching zfbPay.
     */
    private void changeSelection() {
        if (zfbPay) {
            zfView.setBackgroundResource(R.drawable.selecton);
            wxView.setBackgroundResource(R.drawable.unselecton);
        } else {
            zfView.setBackgroundResource(R.drawable.unselecton);
            wxView.setBackgroundResource(R.drawable.selecton);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The callback is assigned here rather than in onCreate, so results are handled only after
        // initData has run.
        mCallBack1 = new HanderCallBack1() {
            @Override
            public void onReciveMessage(Message msg) {
                switch (msg.what) {
                    case 145://赠送成功
                        // Pressing OK closes this screen; cancel does nothing.
                        new BlackOkCommonDialog(BeansBuyOrGiveAty.this, "赠送成功", "赠送成功", "确定",
                                null, false, new BlackOkCommonDialog.CommonDialogClickListener() {
                            @Override
                            public void OnCommonDialogClickOk() {
                                finish();
                            }

                            @Override
                            public void OnCommonDialogClickCancel() {

                            }
                        }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        break;
                    case 909://购买文明豆支付完成回调

                        // msg.obj must be an Integer, or the cast fails. A value of 1 shows the
                        // success dialog and any other value shows a retry toast while the screen
                        // stays open.
                        int result = (Integer) msg.obj;
                        if (1 == result) {
                            new CommonDialog(BeansBuyOrGiveAty.this, "购买成功", "您已经成功购买文明豆", "确定",
                                    null, false, new CommonDialog.CommonDialogClickListener() {
                                @Override
                                public void OnCommonDialogClickOk() {
                                    finish();
                                }

                                @Override
                                public void OnCommonDialogClickCancel() {

                                }
                            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        } else {
                            toast("支付未成功，请重新尝试。");
                        }
                        break;
                }
            }
        };
    }
}
