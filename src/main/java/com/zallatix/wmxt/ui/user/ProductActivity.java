/*
 * Shows the details of one financing product, filled from a serializable object passed in the
 * launching Intent. onCreate sets the layout and binds the view fields, then sets the title and
 * back button, then copies the product's fields into the text views. Two sources are accepted: a
 * plain product under the key product, or a guarantee detail under the key bean. For the guarantee
 * detail, its nested guarantee product is shown with relabelled captions.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.model.financial.ApplyDetailBean;
import com.zallatix.wmxt.model.financial.DBaoDetailBean;

public class ProductActivity extends BaseActivity {


    TextView tvTitle;
    TextView tvJg;
    TextView tvCp;
    TextView tvMoney;
    TextView tvDate;
    TextView tvXiangmu;
    TextView tvFangshi;
    TextView tvHuankuan;
    TextView tvArea;
    TextView tvCpjs;
    TextView tvSykh;
    TextView tvTd;
    TextView tvSqtj;
    TextView tvCl;
    TextView tvDbEd;
    TextView tvDbQx;
    TextView tvDbLv;
    private DBaoDetailBean dBaoDetailBean;
    private ApplyDetailBean.ProductBean productBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, because the binding looks up each text view
        // in it and throws when one is absent.
        setContentLayout(R.layout.activity_product_detail);

        // Binding has to come before initData, which writes to these fields and would otherwise
        // hit null.
        ButterKnife.bind(this);

        initView();
        initData();

    }

    private void initData() {
        // Each extra is null when the caller did not supply it, and a value of another type makes
        // the cast throw ClassCastException.
        productBean = (ApplyDetailBean.ProductBean) getIntent().getSerializableExtra("product");
        dBaoDetailBean = (DBaoDetailBean) getIntent().getSerializableExtra("bean");
        // The product extra wins when both are present; if neither yields a product, the views
        // keep their layout text.
        if (productBean != null) {
            tvJg.setText(productBean.getProductName());
            tvMoney.setText(productBean.getLoanLimit());
            tvDate.setText(productBean.getLengthOfMaturity());
            // The rate range is built from the two bounds; for example, 4.35 and 6 give 4.35% -
            // 6%.
            tvXiangmu.setText(productBean.getRateStart() + "% - " + productBean.getRateEnd() + "%");
            tvFangshi.setText(productBean.getGuarantyStyle());
            tvHuankuan.setText(productBean.getPaymentMethod());
            tvArea.setText(productBean.getSupportArea());
            tvCpjs.setText(productBean.getProductIntroduce());
            tvSykh.setText(productBean.getForTheCustomer());
            tvTd.setText(productBean.getProductTrait());
            tvSqtj.setText(productBean.getApplicationCondition());
            tvCl.setText(productBean.getSubmitMaterial());

        } else if (dBaoDetailBean != null && dBaoDetailBean.getGuaranteeProduct() != null) {
            tvJg.setText(dBaoDetailBean.getGuaranteeProduct().getProductName());
            // Only this branch overwrites the three captions, so the product branch relies on the
            // layout's own captions.
            tvDbEd.setText("担保额度（万元）");
            tvMoney.setText(dBaoDetailBean.getGuaranteeProduct().getLoanLimit());
            tvDbQx.setText("担保期限（月）");
            tvDate.setText(dBaoDetailBean.getGuaranteeProduct().getLengthOfMaturity());
            tvDbLv.setText("担保利率（年化）");
            tvXiangmu.setText(dBaoDetailBean.getGuaranteeProduct().getRateStart() + "% - " + dBaoDetailBean.getGuaranteeProduct().getRateEnd() + "%");
            tvFangshi.setText(dBaoDetailBean.getGuaranteeProduct().getGuarantyStyle());
            tvHuankuan.setText(dBaoDetailBean.getGuaranteeProduct().getPaymentMethod());
            tvArea.setText(dBaoDetailBean.getGuaranteeProduct().getSupportArea());
            tvCpjs.setText(dBaoDetailBean.getGuaranteeProduct().getProductIntroduce());
            tvSykh.setText(dBaoDetailBean.getGuaranteeProduct().getForTheCustomer());
            tvTd.setText(dBaoDetailBean.getGuaranteeProduct().getProductTrait());
            tvSqtj.setText(dBaoDetailBean.getGuaranteeProduct().getApplicationCondition());
            tvCl.setText(dBaoDetailBean.getGuaranteeProduct().getSubmitMaterial());
        }

    }

    private void initView() {
        setTopTitle("融资需求详情");

        // The left header button only closes the screen.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
