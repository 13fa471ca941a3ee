/*
 * Coupon detail dialog. onCreate finds the views and binds the close icon and the action button;
 * initdata then fills each field from the DataListBean given to the constructor. Missing values
 * show a dash. The action button opens PurchaseActivity with the same bean as the "bean" extra and
 * then dismisses. The close icon only dismisses.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.CouponPagerBean;
import com.zallatix.wmxt.ui.user.PurchaseActivity;
import com.zallatix.wmxt.utils.StringUtils;

/**
 * 优惠券弹窗
 */
public class SecurtiesderDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_money,tv_currency,tv_coupon,tv_time,tv_range,tv_use,tv_get_now;
    private ImageView iv_cut_out;
    private CouponPagerBean.DataListBean bean;
    private Context context;
    /**
     * item must be non-null, because initdata reads it without a check.
     */
    public SecurtiesderDialog(Context context, CouponPagerBean.DataListBean item) {
        super(context);
        this.context = context;
        this.bean=item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_securties);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_currency = (TextView) findViewById(R.id.tv_currency);
        tv_coupon = (TextView) findViewById(R.id.tv_coupon);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_range = (TextView) findViewById(R.id.tv_range);
        tv_use = (TextView) findViewById(R.id.tv_use);
        tv_get_now = (TextView)findViewById(R.id.tv_get_now);
        iv_cut_out=(ImageView)findViewById(R.id.iv_cut_out);
        tv_get_now.setOnClickListener(this);
        iv_cut_out.setOnClickListener(this);
        initdata();
    }

    private void initdata() {
        // isBuyCoupon 0 labels the button "claim now" and 1 labels it "buy now". Any other value
        // leaves the label as inflated.
        if (bean.getIsBuyCoupon()==0){
            tv_get_now.setText("立即领取");
        }else if (bean.getIsBuyCoupon()==1){
            tv_get_now.setText("立即购买");
        }
        // The amount is shown via toString only when non-null. A null shows a dash here, and the
        // coupon rule line below also becomes a dash.
        if (bean.getPayMaxAmount()!=null){
            tv_money.setText(bean.getPayMaxAmount().toString());
        }else{
            tv_money.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getName())){
            tv_currency.setText(bean.getName());
        }else{
            tv_currency.setText("-");
        }
        if (bean.getPayMaxAmount()!=null){
            tv_coupon.setText("优惠规则:需支付"+bean.getPayMaxAmount()+"元购买");
        }else{
            tv_coupon.setText("优惠规则:-");
        }
        // Validity shows start~end only when both are non-empty. If either is missing, the whole
        // range becomes a single dash.
        if ((StringUtils.isEmpty(bean.getGetCouponStartTime())) || (StringUtils.isEmpty(bean.getGetCouponEndTime()))){
            tv_time.setText("有效时间:-");
        }else{
            tv_time.setText("有效时间:"+bean.getGetCouponStartTime()+"~"+bean.getGetCouponEndTime());
        }
        // usageType 0 is a full-reduction coupon, 1 is a discount coupon, and 2 shows a dash.
        // Other values leave the range text unchanged.
        if (bean.getUsageType()==0){
            tv_range.setText("使用范围:满减券");
        }else if (bean.getUsageType()==1){
            tv_range.setText("使用范围:折扣券");
        }else if (bean.getUsageType()==2){
            tv_range.setText("使用范围:-");
        }
        if (!StringUtils.isEmpty(bean.getDescription())){
            tv_use.setText("使用说明:" + bean.getDescription());
        }else{
            tv_use.setText("使用说明:-");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cut_out:
                dismiss();
                break;
            case R.id.tv_get_now:
                Intent intent=new Intent(context,PurchaseActivity.class);
                intent.putExtra("bean",bean);
                context.startActivity(intent);
                dismiss();
                break;
        }

    }

}
