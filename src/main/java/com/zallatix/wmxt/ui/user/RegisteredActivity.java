/*
 * Shows a confirmation screen for booking a doctor appointment and then starts payment for it.
 * onCreate injects the presenter, registers with EventBus, sets the title bar and fills the views
 * from the Intent extras. The schedule entry and health card read there are later sent in the
 * booking request. A click on tv_determine sends the booking, and MyGetDataHttps receives the
 * reply and offers WeChat payment. An AppPayBackEvent arriving while the EventBus subscription is
 * live, from onCreate to onDestroy, closes the screen.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerRegisteredComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.RegisteredModule;
import com.zallatix.wmxt.business.mvp.contract.RegisteredContract;
import com.zallatix.wmxt.business.mvp.present.RegisteredPresenter;
import com.zallatix.wmxt.event.AppPayBackEvent;
import com.zallatix.wmxt.model.BindingHealthCardListBean;
import com.zallatix.wmxt.model.UpFindDoctorPlanBean;
import com.zallatix.wmxt.model.UpRegAppointmentsBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.PhoneUtil;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.WXPayUtils;
import com.zallatix.wmxt.view.AppPayDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisteredActivity extends BaseActivity {

    TextView tv_orgname;
    TextView tv_officename;
    TextView tv_doctor_name;//医生名称
    TextView tv_chief_physician;//医生职称
    TextView tv_registration;//挂号费
    TextView tv_register;//实付款
    TextView tv_determine;
    TextView tv_time;//挂号时间
    TextView tv_name;
    TextView tv_phone;
    TextView tv_idcard;

    String doccode;//医生编号
    String officecode;//科室编码
    String hospitalcode;//医院编号
    /**
     * Schedule entry from the "data" extra; it supplies the doctor, price and time for both the
     * display and the booking request.
     */
    private UpFindDoctorPlanBean bean;
    /**
     * Health card from the "health" extra; its user gives the name, phone and card number on
     * screen, and its health id goes into the booking.
     */
    private BindingHealthCardListBean.HealthCardInfoListBean healthCardInfoListBean;
    private static IWXAPI wxApi;
    private String orgname;//医院名称
    private String officename;//科室名称

    @Inject
    RegisteredPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_registered);
        ButterKnife.bind(this);
        // Registering here lets onEvent receive the payment result while the screen is open;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        init();
        initView();
        initData();
    }

    /**
     * Shows a loading dialog, then sends the booking built from the values initData() stored; both
     * MyGetDataHttps methods dismiss the dialog when the reply arrives.
     */
    private void initpresenter() {
        showDialog("加载中...");
        presenter.toRegAppointments(this, "", bean.getDoccode(), bean.getDocjobname(), bean.getDocjobtype(), bean.getDocname(), bean.getPrice(), bean.getRegidate(), bean.getRegitime(), bean.getRegitimetype(), hospitalcode, officecode, healthCardInfoListBean.getHealthid(), orgname, officename);
    }

    /**
     * Presenter callback: init() hands it to RegisteredModule, so the presenter's results arrive
     * through these two methods.
     */
    private class MyGetDataHttps implements RegisteredContract.View {

        @Override
        public void upRegAppointmentSuccess(final UpRegAppointmentsBean bean) {
            dismissDialog();
            // A null reply only closes the loading dialog, and no payment is offered.
            if (bean == null) return;
            AppPayDialog dialog = new AppPayDialog(RegisteredActivity.this) {
                @Override
                public void ok() {//线上支付
                    // Starts WeChat payment from the order fields in the server reply, passing its
                    // sign as given; only the package value is a fixed string.
                    new WXPayUtils.WXPayBuilder()
                            .setAppId(bean.getAppId())
                            .setPartnerId(bean.getPartnerId())
                            .setPrepayId(bean.getPrePayId())
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(bean.getNonceStr())
                            .setTimeStamp(bean.getTimeStamp())
                            .setSign(bean.getSign())
                            .build()
                            .toWXPayNotSign(RegisteredActivity.this);
                }

                @Override
                public void cancel() {
                    // Declining payment closes the booking screen.
                    RegisteredActivity.this.finish();
                }
            };
            dialog.show();
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            // The screen stays open after a failure, so the user can tap confirm again.
            MyUtils.showCenterToast(RegisteredActivity.this, message);
        }
    }

    /**
     * Reads the extras and fills the views. The "data" and "health" extras must be present, and
     * the card must carry a user, because they are dereferenced without checks. Each field is
     * shown when StringUtils.isEmpty reports it non-empty and cleared otherwise.
     */
    private void initData() {
        bean = (UpFindDoctorPlanBean) getIntent().getSerializableExtra("data");
        healthCardInfoListBean = (BindingHealthCardListBean.HealthCardInfoListBean) getIntent().getSerializableExtra("health");
        hospitalcode = getIntent().getStringExtra("hospitalcode");
        officecode = getIntent().getStringExtra("officecode");
        doccode = getIntent().getStringExtra("doccode");
        officename = getIntent().getStringExtra("officename");
        orgname= getIntent().getStringExtra("orgname");
        if (!StringUtils.isEmpty(bean.getDocname())) {
            tv_doctor_name.setText(bean.getDocname());
        } else {
            tv_doctor_name.setText("");
        }
        if (!StringUtils.isEmpty(bean.getDocjobtype())) {
            tv_chief_physician.setText(bean.getDocjobtype());
        } else {
            tv_chief_physician.setText("");
        }
        if (!StringUtils.isEmpty(bean.getPrice())) {
           // For example, price "25" shows as "挂号费：¥25"; with no price, only the label and the
           // currency sign remain.
           tv_registration.setText("挂号费：¥" + bean.getPrice());
        } else {
           tv_registration.setText("挂号费：¥");
        }
        if (!StringUtils.isEmpty(orgname)) {
            tv_officename.setText(orgname);
        } else {
            tv_officename.setText("");
        }
        if (!StringUtils.isEmpty(officename)) {
            tv_orgname.setText(officename);
        } else {
            tv_orgname.setText("");
        }
        if (!StringUtils.isEmpty(bean.getPrice())) {
          tv_register.setText(bean.getPrice());
        } else {
           tv_register.setText("");
        }
        // Date and time are shown only together, joined by three spaces: "D" and "T" give "D   T".
        // If either is empty, the field is cleared.
        if (!StringUtils.isEmpty(bean.getRegidate()) && !StringUtils.isEmpty(bean.getRegitime())) {
            tv_time.setText(bean.getRegidate()+"   "+bean.getRegitime());
        } else {
            tv_time.setText("");
        }
        if (!StringUtils.isEmpty(healthCardInfoListBean.getUser().getUsername())) {
            tv_name.setText(healthCardInfoListBean.getUser().getUsername());
        } else {
            tv_name.setText("");
        }
        if (!StringUtils.isEmpty(healthCardInfoListBean.getUser().getUsertel())) {
            tv_phone.setText(healthCardInfoListBean.getUser().getUsertel());
        } else {
            tv_phone.setText("");
        }
        if (!StringUtils.isEmpty(healthCardInfoListBean.getUser().getCardno())) {
            // The card number reaches the screen only after passing through PhoneUtil.idCardMask.
            tv_idcard.setText(PhoneUtil.idCardMask(healthCardInfoListBean.getUser().getCardno()));
        } else {
            tv_idcard.setText("");
        }
    }

    private void initDialog() {

    }


    private void initView() {
        setTopTitle("挂号");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the component from the application-wide NetComponent and this screen's callback, then
     * injects presenter before any click can reach initpresenter().
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerRegisteredComponent.builder()
                .netComponent(netComponent)
                .registeredModule(new RegisteredModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    /**
     * Only a view with id tv_determine acts here, and it sends the booking.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_determine) {
            initpresenter();
        }
    }

    /**
     * POSTING delivers the event on the thread that posts it. Any AppPayBackEvent closes this
     * screen without the event being read.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AppPayBackEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
