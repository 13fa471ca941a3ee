/*
 * Collects a property-fee withdrawal amount and the identities of two co-owners, then hands them
 * to GjjWuYeUpTwoActivity. onCreate injects the presenter, prefills row 1 from
 * GlobalVarible.GjjUserInfo and requests relation info with relation "01". The two tab buttons
 * switch mRelation between "01" and "02", repeat that request and move the user's own details into
 * row 1 or row 2. Replies arrive through the inner MyHttps callbacks: a relation-info reply
 * triggers a second lookup, and that lookup's reply sets procode and fills the other row. The next
 * button validates the fields and packs them into the intent.
 */
package com.zallatix.wmxt.ui.gjj;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerGjjWuYeUpOneComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.GjjWuYeUpOneModule;
import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpOneContract;
import com.zallatix.wmxt.business.mvp.present.GjjWuYeUpOnePresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.gjj.UpGjjRelatInfoBean;
import com.zallatix.wmxt.model.gjj.UpGjjRelatPOBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class GjjWuYeUpOneActivity extends BaseActivity {

    TextView tvBtn1;
    TextView tvBtn2;
    EditText edMoney;
    EditText vName1;
    TextView vType1;
    EditText vNum1;
    EditText vName2;
    TextView vType2;
    EditText vNum2;
    TextView tvNext;

    /**
     * Assigned by the component in init(), so init() must run before initPresenter in onCreate.
     */
    @Inject
    GjjWuYeUpOnePresenter presenter;

    private String mRelation = "01"; //01-》vname1 是默认申请人  02-》vname2 是默认申请人

    /**
     * Set only by a successful second lookup; it is still null in the next intent if that lookup
     * has not returned or failed.
     */
    private String procode;
    private String code1;

    private UpGjjRelatPOBean upGjjRelatPOBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gjj_wuye_upone);
        // Views must be bound before initView and initData touch them, and init() must inject the
        // presenter before initPresenter uses it.
        ButterKnife.bind(this);
        init();
        initView();
        initData();
        initPresenter("01");
    }


    /**
     * Shows a loading dialog that every MyHttps callback dismisses; relation goes through
     * unchanged as the last argument.
     */
    private void initPresenter(String relation) {
        showDialog("加载中...");
        // Requires GlobalVarible.GjjUserInfo to be non-null, unlike initData, which checks it.
        presenter.toGjjRelatInfo(this, "4", GlobalVarible.GjjUserInfo.getCertinum(), "01", "012", relation);
    }

    private void initData() {
        // With no user info, row 1 stays empty.
        if (GlobalVarible.GjjUserInfo != null) {
            vName1.setText(GlobalVarible.GjjUserInfo.getAccname());
            vType1.setText("身份证");
            vNum1.setText(GlobalVarible.GjjUserInfo.getCertinum());
        }
    }

    private void initView() {
        setTopTitle("物业费提取");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GjjWuYeUpOneActivity.this.finish();
            }
        });
    }


    /**
     * The module receives a MyHttps instance, so presenter replies call back into this activity's
     * inner class; the shared NetComponent comes from the application.
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerGjjWuYeUpOneComponent.builder()
                .netComponent(netComponent)
                .gjjWuYeUpOneModule(new GjjWuYeUpOneModule(new MyHttps()))
                .build().inject(this);
    }

    /**
     * Bound by the view binding to tv_btn1, tv_btn2 and tv_next only; any other id falls through
     * the switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn1:
                // mRelation is set before the request because upGjjRelatPOSuccess reads it when
                // the reply arrives to choose which row to fill.
                mRelation = "01";
                initPresenter("01");
                // The selected state of tvBtn2 is what the next-button validation checks later.
                tvBtn2.setSelected(false);
                tvBtn1.setSelected(true);
                //仅要缴存人的证件信息置灰，
                if (GlobalVarible.GjjUserInfo != null) {
                    vName1.setText(GlobalVarible.GjjUserInfo.getAccname());
                    vType1.setText("身份证");
                    vNum1.setText(GlobalVarible.GjjUserInfo.getCertinum());
                    // The user's row is locked; the other row is unlocked for entry or the lookup.
                    vName1.setEnabled(false);
                    vNum1.setEnabled(false);
                    vName2.setEnabled(true);
                    vNum2.setEnabled(true);
                }
                break;
            case R.id.tv_btn2:
                mRelation = "02";
                initPresenter("02");
                tvBtn1.setSelected(false);
                tvBtn2.setSelected(true);
                if (GlobalVarible.GjjUserInfo != null) {
                    //仅要缴存人的证件信息置灰，
                    vName2.setText(GlobalVarible.GjjUserInfo.getAccname());
                    vType2.setText("身份证");
                    vNum2.setText(GlobalVarible.GjjUserInfo.getCertinum());
                    vName2.setEnabled(false);
                    vNum2.setEnabled(false);
                    vName1.setEnabled(true);
                    vNum1.setEnabled(true);

                }
                break;
            case R.id.tv_next:
                // Only emptiness is checked; the amount text is passed on unparsed.
                if (StringUtils.isEmpty(edMoney.getText().toString())) {
                    MyUtils.showCenterToast(this, "物业费票据金额不能为空！");
                    return;
                }
                // With tab 2 selected the user sits in row 2, so row 1 must be complete and
                // exactly 18 characters long; a 17-character entry stops here with the ID-number
                // toast.
                if (tvBtn2.isSelected()) {
                    if (StringUtils.isEmpty(vName1.getText().toString()) || TextUtils.isEmpty(vNum1.getText().toString())) {
                        MyUtils.showCenterToast(this, "共有权人1信息不能为空！");
                        return;
                    }
                    if (vNum1.getText().toString().length() != 18) {
                        MyUtils.showCenterToast(this, "请输入正确的身份证号");
                        return;
                    }
                }

                // Row 2 is optional and is length-checked only when it is non-empty.
                if (!StringUtils.isEmpty(vNum2.getText().toString())) {
                    if (vNum2.getText().toString().length() != 18) {
                        MyUtils.showCenterToast(this, "请输入正确的身份证号");
                        return;
                    }
                }
                // Row 2 travels under the po keys with the type fixed to "01", row 1 under the g1
                // keys, together with procode and the current relation.
                Intent intent = new Intent(this, GjjWuYeUpTwoActivity.class);
                intent.putExtra("code1", code1);
                intent.putExtra("poname", vName2.getText().toString());
                intent.putExtra("pozjhm", vNum2.getText().toString());
                intent.putExtra("pozjlx", "01");
                intent.putExtra("g1_name", vName1.getText().toString());
                intent.putExtra("g1_hm", vNum1.getText().toString());
                intent.putExtra("procode", procode);
                intent.putExtra("amt", edMoney.getText().toString());
                intent.putExtra("relation", mRelation);
                startActivity(intent);
                break;
        }
    }


    /**
     * Presenter callbacks form a two-step chain: relation info leads to the relation lookup, whose
     * result fills the form.
     */
    private class MyHttps implements GjjWuYeUpOneContract.View {
        @Override
        public void upGjjRelatInfoSuccess(UpGjjRelatInfoBean upGjjRelatInfoBean) {
            dismissDialog();
            // A null reply ends the chain after the dialog is dismissed, and procode keeps its
            // previous value.
            if (upGjjRelatInfoBean == null)
                return;
            // The key from the reply is used when it is present; otherwise the key is the user's
            // certificate number followed by today's eight-digit yyyyMMdd date.
            if (!StringUtils.isEmpty(upGjjRelatInfoBean.getActmp1024())) {
                presenter.toGjjRelatPO(GjjWuYeUpOneActivity.this, "012", upGjjRelatInfoBean.getActmp1024(), GlobalVarible.mGjjChannelSeq);
            } else {
                //增加当前的时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date date = new Date(System.currentTimeMillis());
                String relatKey = GlobalVarible.GjjUserInfo.getCertinum() + sdf.format(date);

                presenter.toGjjRelatPO(GjjWuYeUpOneActivity.this, "012", relatKey, GlobalVarible.mGjjChannelSeq);
            }
        }

        @Override
        public void upGjjRelatPOSuccess(UpGjjRelatPOBean upGjjRelatPOBean) {
            dismissDialog();
            if (upGjjRelatPOBean == null)
                return;

            GjjWuYeUpOneActivity.this.upGjjRelatPOBean = upGjjRelatPOBean;
            // Replaced on each successful lookup, so switching tabs refreshes the code sent to the
            // next screen.
            procode = upGjjRelatPOBean.getProcode();

            // Relation 01 keeps the user in row 1, so row 2 is filled from the mate fields;
            // otherwise row 1 is filled from the buyer and owner fields. An empty value clears the
            // field so that text from the previous tab does not linger.
            if (mRelation.equals("01")) {
                if (!StringUtils.isEmpty(upGjjRelatPOBean.getMatename())) {
                    vName2.setText(upGjjRelatPOBean.getMatename());
                } else {
                    vName2.setText("");
                }
                if (!StringUtils.isEmpty(upGjjRelatPOBean.getMatecertinum())) {
                    vNum2.setText(upGjjRelatPOBean.getMatecertinum());
                } else {
                    vNum2.setText("");
                }
                if (!StringUtils.isEmpty(upGjjRelatPOBean.getMatecertitype())) {
                    vType2.setText("身份证");
                } else {
                    vType2.setText("身份证");
                }
            } else {
                if (!StringUtils.isEmpty(upGjjRelatPOBean.getBuyhousename())) {
                    vName1.setText(upGjjRelatPOBean.getBuyhousename());
                } else {
                    vName1.setText("");
                }
                if (!StringUtils.isEmpty(upGjjRelatPOBean.getOwncertinum())) {
                    vNum1.setText(upGjjRelatPOBean.getOwncertinum());
                } else {
                    vNum1.setText("");
                }
                if (!StringUtils.isEmpty(upGjjRelatPOBean.getOwncertitype())) {
                    vType1.setText("身份证");
                } else {
                    vType1.setText("身份证");
                }
            }
        }

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            MyUtils.showCenterToast(GjjWuYeUpOneActivity.this, msg);
        }
    }

}
