/*
 * Shows one recharge order passed in as a serializable extra and offers the follow-up actions its
 * status allows: writing the card or applying for a refund. initShowView renders the order and
 * runs again when a refund-submitted event arrives through EventBus. The subscription is
 * registered in onCreate and unregistered in onDestroy. While the screen is in the foreground, NFC
 * tag dispatch fires a PendingIntent aimed at RechargeActivity.
 */
package com.zallatix.wmxt.ui.gjk;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.event.RechargeRecordDetailEvent;
import com.zallatix.wmxt.model.OrderPagerBean;
import com.zallatix.wmxt.utils.MyUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//充值记录详情
public class RechargeRecordDetailActivity extends BaseActivity {
    TextView tvId;
    TextView tvDate;
    TextView tvPay;
    TextView tvCard;
    TextView tvState;
    TextView tvMoney;
    TextView tvToWrite;
    TextView tvTorefund;
    private OrderPagerBean.DataListBean mbean;
    private NfcAdapter nfcAdapter;
    private PendingIntent mPendingIntent;
    private IntentFilter[] intentFiltersArray;
    private String[][] techListsArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recharge_record_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        initView();
        initNFC();
    }

    private void initData() {
        Intent intent = getIntent();
        // May be null if the extra is absent, in which case initShowView leaves every field as
        // laid out.
        mbean = (OrderPagerBean.DataListBean) intent.getSerializableExtra("bean");
        initShowView();
    }

    private void initShowView() {
        if (mbean != null) {
            DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
            // The amount is divided by 100 and shown with two decimals, e.g. 1234 becomes "12.34元"
            // and 5 becomes "0.05元".
            double re = (mbean.getRechargeAmount() / 100f);
            tvMoney.setText(decimalFormat.format(re) + "元");
            // Branches are checked in order, so payStatus 1 with writeStatus other than 1 falls to
            // the last branch, as does any status not listed, and only that branch shows the
            // write-card and refund buttons.
            if (mbean.getPayStatus() == 1 && mbean.getWriteStatus() == 1) {
                //充值成功 写卡成功
                tvState.setText("成功");
                tvState.setTextColor(Color.parseColor("#999999"));
                tvToWrite.setVisibility(View.GONE);
                tvTorefund.setVisibility(View.GONE);
            } else if (mbean.getPayStatus() == 3) {
                //退费申请中
                tvState.setText("退费申请中");
                tvState.setTextColor(Color.parseColor("#F5A51A"));
                tvToWrite.setVisibility(View.GONE);
                tvTorefund.setVisibility(View.GONE);
            } else if (mbean.getPayStatus() == 4) {
                //完成退费
                tvState.setText("完成退费");
                tvState.setTextColor(Color.parseColor("#999999"));
                tvToWrite.setVisibility(View.GONE);
                tvTorefund.setVisibility(View.GONE);
            } else if (mbean.getPayStatus() == 0) {
                //待支付
                tvState.setText("待支付");
                tvState.setTextColor(Color.parseColor("#999999"));
                tvToWrite.setVisibility(View.GONE);
                tvTorefund.setVisibility(View.GONE);
            } else {
                //未完成
                tvState.setText("待完成");
                tvState.setTextColor(Color.parseColor("#F5A51A"));
                tvToWrite.setVisibility(View.VISIBLE);
                tvTorefund.setVisibility(View.VISIBLE);
            }
            tvCard.setText(mbean.getCardId());
            // A channel code not listed here leaves tvPay with its layout text.
            if (mbean.getPayChannel().equals("00")) {
                //支付渠道(00:银联，01支付宝，02微信，99其他)
                tvPay.setText("银联");
            } else if (mbean.getPayChannel().equals("01")) {
                tvPay.setText("支付宝");
            } else if (mbean.getPayChannel().equals("02")) {
                tvPay.setText("微信");
            } else if (mbean.getPayChannel().equals("99")) {
                tvPay.setText("其他");
            }
            tvDate.setText(mbean.getPayTime());
            tvId.setText(mbean.getId());
        }
    }

    private void initNFC() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A tag tapped while this screen is in front fires this intent and starts
        // RechargeActivity, since SINGLE_TOP reuses an instance only when it already sits at the
        // top.
        mPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, RechargeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        // Setup an intent filter for all MIME based dispatches
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            ndef.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }
        intentFiltersArray = new IntentFilter[]{ndef,};
        techListsArray = new String[][]{new String[]{NfcA.class.getName()}};
    }

    @Override
    public void onResume() {
        super.onResume();
        // nfcAdapter is null on devices without NFC, so dispatch is not set up there.
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, mPendingIntent, intentFiltersArray, techListsArray);
        }

    }

    private void initView() {
        setTopTitle("充值订单详情");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toWrite:
                //待写卡
                Intent intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("id", mbean.getId());
                intent.putExtra("card", mbean.getCardId());
                intent.putExtra("money", mbean.getRechargeAmount());
                // The result carries the same id, card and money extras. When
                // RechargeRecordActivity opened this screen, it sees 222 and finishes as well.
                setResult(222, intent);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_torefund:
                //退款申请
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String timeStr = mbean.getPayTime();
                    Date date1 = format.parse(timeStr);

                    long durition = System.currentTimeMillis() - date1.getTime();
                    // Refunds are refused within 15 minutes of payTime. Example: paid 6 minutes
                    // ago gives durition/60000 = 6 by integer division, so the toast asks the user
                    // to wait 15 - 6 + 1 = 10 minutes.
                    if (durition <= 15 * 60 * 1000) {
                        final long miniter = 15 - durition / (60 * 1000) + 1;
                        MyUtils.showCenterToast(this, "退款太快，请" + miniter + "分钟后再次尝试");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Intent intent1 = new Intent(this, RefundActivity.class);
                // The refund screen gets the bill id, not the order id shown on this screen.
                intent1.putExtra("id", mbean.getBillId());
                startActivity(intent1);

                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RechargeRecordDetailEvent event) {
        //退费申请已提交
        mbean.setPayStatus(3);
        initShowView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
