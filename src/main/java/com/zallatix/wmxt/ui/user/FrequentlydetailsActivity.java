/*
 * Shows one bound health card's details, fetched by the "healthId" intent extra through an
 * injected FrequentlydetailsPresenter. From here the user can unbind the card, refresh it, view
 * its appointment records or open its health records. onCreate binds views, injects the presenter
 * with MyGetDataHttps as its view, reads healthId and then requests the details. MyGetDataHttps
 * fills the text fields and QR image and keeps the response in healthCardDetailBean. The
 * health-records action reads that stored response, so it does nothing until a load has succeeded.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerFrequentlydetailsComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.FrequentlydetailsModule;
import com.zallatix.wmxt.business.mvp.contract.FrequentlydetailsContract;
import com.zallatix.wmxt.business.mvp.present.FrequentlydetailsPresenter;
import com.zallatix.wmxt.model.BindingHealthCardDetailBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.PhoneUtil;
import com.zallatix.wmxt.utils.StringUtils;

import javax.inject.Inject;

public class FrequentlydetailsActivity extends BaseActivity {

    @BindView(R.id.tv_determine)
    TextView tv_determine;
    @BindView(R.id.tv_health_records)
    TextView tv_health_records;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_document_type)
    TextView tv_document_type;
    @BindView(R.id.tv_certificate_no)
    TextView tv_certificate_no;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.QRCode_iv)
    ImageView QRCode_iv;
    private Bitmap bmp;
    private String healthId;
    /**
     * Set only by a successful detail load and null until then; the health-records click checks
     * it.
     */
    private BindingHealthCardDetailBean healthCardDetailBean;
    @Inject
    FrequentlydetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_frequently_details);
        ButterKnife.bind(this);
        init();
        initView();
        // initData has to run before initpresenter so that the request carries the intent's
        // healthId rather than null.
        initData();
        initpresenter();
    }
    private void initpresenter() {
        showDialog("加载中...");
        presenter.togetBindingHealthCardDetail(this,healthId);
    }

    private void initData() {
        healthId=getIntent().getStringExtra("healthId");

    }

    private void initView() {
        setTopTitle("常用就诊人");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrequentlydetailsActivity.this.finish();
            }
        });
        getbtn_right().setVisibility(View.VISIBLE);
        getbtn_right().setText("预约记录");
        // The appointment-record screen receives the same healthId.
        getbtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(FrequentlydetailsActivity.this,MyAppointmentActivity.class);
                intent.putExtra("healthId",healthId);
                startActivity(intent);
            }
        });
    }
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerFrequentlydetailsComponent.builder()
                .netComponent(netComponent)
                .frequentlydetailsModule(new FrequentlydetailsModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }
    /**
     * Decodes the image string with Base64.DEFAULT. BitmapFactory.decodeByteArray returns null
     * when the bytes are not a decodable image, which leaves QRCode_iv with no image.
     */
    private void initInfo(String qrimg) {
        byte[] decode = Base64.decode(qrimg, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        QRCode_iv.setImageBitmap(bitmap);
    }
    @OnClick({R.id.tv_determine, R.id.rl_health_records,R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_determine:
                //解绑常用就诊人
                presenter.tounbindingHealthCard(this,healthId);
                break;
            case R.id.rl_health_records:
                //健康档案
                if (healthCardDetailBean==null){
                    break;
                }
                Intent intent=new Intent(this,HealthRecordActivity.class);
                // A usersex of "1" gives 男 and any other value gives 女. tv_sex is updated along
                // with the extra sent to HealthRecordActivity.
                if (healthCardDetailBean.getHealthCardInfo().getUser().getUsersex().equals("1")){
                    tv_sex.setText("男");
                    intent.putExtra("sex","男");
                }else{
                    tv_sex.setText("女");
                    intent.putExtra("sex","女");
                }
                intent.putExtra("name",healthCardDetailBean.getHealthCardInfo().getUser().getUsername());
                intent.putExtra("healthCardId",healthId);
                // HealthRecordActivity receives this user's name, sex text, card id and
                // certificate number.
                intent.putExtra("idCard",healthCardDetailBean.getHealthCardInfo().getUser().getCardno());
                startActivity(intent);
                break;
            case R.id.tv_refresh:
                // Requests the same card again, which also redraws the QR image when the response
                // carries one.
                showDialog("加载中...");
                presenter.togetBindingHealthCardDetail(this,healthId);
                break;
        }
    }

    private class MyGetDataHttps implements FrequentlydetailsContract.View {

        @Override
        public void upBindingHealthCardDetailSuccess(BindingHealthCardDetailBean bean) {
            dismissDialog();
            if (bean==null){
                return;
            }
            // Stored before the fields are filled so the health-records action uses the latest
            // response.
            healthCardDetailBean=bean;
            if (!StringUtils.isEmpty(bean.getHealthCardInfo().getUser().getUsername())){
                tv_name.setText(bean.getHealthCardInfo().getUser().getUsername());
            }else{
                tv_name.setText("");
            }
            if (!StringUtils.isEmpty(bean.getSocialLoginInfo().getSocialId())){
                // Keeps the first six and last four characters of the social id around a fixed
                // mask: "ABCDEF123456" becomes "ABCDEF******3456".
                String substring = bean.getSocialLoginInfo().getSocialId().substring(0, 6);
                String substring1 = bean.getSocialLoginInfo().getSocialId().substring(bean.getSocialLoginInfo().getSocialId().length() - 4, bean.getSocialLoginInfo().getSocialId().length());
               tv_number.setText(substring+"******"+substring1);
            }else{
               tv_number.setText("");
            }
            // With no QR image in the response, the previous bitmap stays in QRCode_iv.
            if (!StringUtils.isEmpty(bean.getHealthCardInfo().getQrimg())){
                initInfo(bean.getHealthCardInfo().getQrimg());
            }
            if (bean.getHealthCardInfo().getUser().getUsersex().equals("1")){
                tv_sex.setText("男");
            }else{
                tv_sex.setText("女");
            }
            if (!StringUtils.isEmpty(bean.getHealthCardInfo().getUser().getBirthday())){
                tv_birthday.setText(bean.getHealthCardInfo().getUser().getBirthday());
            }else{
                tv_birthday.setText("");
            }
            // Only card type "01" gets a label (身份证); every other type shows a blank.
            if (bean.getHealthCardInfo().getUser().getCardtype().equals("01")){
                tv_document_type.setText("身份证");
            }else{
                tv_document_type.setText("");
            }
            if (!StringUtils.isEmpty(bean.getHealthCardInfo().getUser().getCardno())){
                // The certificate number is displayed through PhoneUtil.idCardMask rather than as
                // received.
                tv_certificate_no.setText(PhoneUtil.idCardMask(bean.getHealthCardInfo().getUser().getCardno()));
            }else{
                tv_certificate_no.setText("");
            }
            if (!StringUtils.isEmpty(bean.getHealthCardInfo().getUser().getUsertel())){
                tv_phone.setText(bean.getHealthCardInfo().getUser().getUsertel());
            }else{
                tv_phone.setText("");
            }
        }

        @Override
        public void upunbindingHealthCardSuccess() {
            dismissDialog();
            MyUtils.showCenterToast(FrequentlydetailsActivity.this,"解绑成功");
            finish();
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(FrequentlydetailsActivity.this,message);
        }
    }
}
