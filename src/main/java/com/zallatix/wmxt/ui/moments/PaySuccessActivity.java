/*
 * Shows the result screen after a payment, using values passed in the launching Intent. onCreate
 * sets the layout and binds the views, then initData copies the extras into fields before initView
 * reads them. A status of 0 fills the group section with the name, order id, price, group pass, a
 * status label chosen by flag and a QR image decoded from base64. Any other status hides that
 * section and shows only the name, order id and price. The title's left button and the bottom back
 * button both close the activity.
 */
package com.zallatix.wmxt.ui.moments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.utils.ImageUtil;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_groupPass)
    TextView tvGroupPass;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Stays -1 when the Intent carries no status, which takes the non-zero branch in initView.
     */
    private int status = -1;//支付成功返回的状态码
    private String price = "";
    private String orderId = "";
    private String titleName = "";
    private String orderName = "";
    /**
     * 0 selects the bean_tv_color label in initView, and any other value selects the gray one.
     */
    private int flag;
    private String groupPass= "";
    private String qrCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        status = intent.getIntExtra("status", -1);
        // getStringExtra returns null for a missing key, so these fields can become null even
        // though they start as empty strings.
        price = intent.getStringExtra("price");
        orderId = intent.getStringExtra("orderId");
        orderName = intent.getStringExtra("orderName");
        titleName = intent.getStringExtra("titleName");
        flag = intent.getIntExtra("flag",0);
        groupPass = intent.getStringExtra("groupPass");
        qrCode = intent.getStringExtra("qrCode");
    }

    private void initView() {
        setTopTitle("支付成功");
        getbtn_left().setOnClickListener(v -> {
            finish();
        });
        btBack.setOnClickListener(v -> {
            finish();
        });
        // Only status 0 takes this branch, so a status of 1 or the default -1 both show the
        // reduced layout.
        if (status == 0) {
            llGroup.setVisibility(View.VISIBLE);
            tvGroupPass.setVisibility(View.VISIBLE);
            // Only a null or empty titleName shows orderName alone; any other value is joined as
            // "titleName | orderName".
            if (titleName == null || "".equals(titleName)) {
                tvName.setText(orderName);
            } else {
                tvName.setText(titleName + " | " + orderName);
            }
            tvOrderId.setText(orderId);
            tvPrice.setText(price);
            tvGroupPass.setText(groupPass);
            if (flag==0){//未核销
                tvStatus.setText("未核销");
                tvStatus.setTextColor(getResources().getColor(R.color.bean_tv_color));
            }else {//已核销
                tvStatus.setText("已核销");
                tvStatus.setTextColor(getResources().getColor(R.color.gray));
            }
            // The bitmap comes from decoding qrCode as base64, and the result is set on imageView
            // as it is.
            Bitmap bitmap = ImageUtil.base64ToBitMap(qrCode);
            imageView.setImageBitmap(bitmap);
        } else {
            // INVISIBLE keeps llGroup's space in the layout, while GONE on tvGroupPass removes its
            // space entirely.
            llGroup.setVisibility(View.INVISIBLE);
            tvGroupPass.setVisibility(View.GONE);
            tvName.setText(orderName);
            tvOrderId.setText(orderId);
            tvPrice.setText(price);
        }
    }

}
