/*
 * Shows the stored account holder's details for one business type and submits a request for that
 * type. onCreate injects the presenter through a Dagger component and reads the type from the
 * "index" extra. It sets the title from that type, fills the fields from GlobalVarible.GjjUserInfo
 * and fires two presenter requests. Results return through MyHttps, which copies account figures
 * and a channel sequence into GlobalVarible for other screens. The submit view sends one more
 * request, and on success type 0 opens the next screen.
 */
package com.zallatix.wmxt.ui.gjj;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerGjjShowInfoComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.GjjShowInfoModule;
import com.zallatix.wmxt.business.mvp.contract.GjjShowInfoContract;
import com.zallatix.wmxt.business.mvp.present.GjjShowInfoPresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.gjj.GjjChanneBean;
import com.zallatix.wmxt.model.gjj.GjjInfoArrayBean;
import com.zallatix.wmxt.model.gjj.RegisBean;
import com.zallatix.wmxt.utils.MyUtils;

import javax.inject.Inject;

public class GjjShowInfoActivity extends BaseActivity {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_dwzh)
    TextView tvDwzh;
    @BindView(R.id.tv_dwname)
    TextView tvDwname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Inject
    GjjShowInfoPresenter presenter;

    /**
     * Business type index read from the "index" extra, defaulting to 0. It indexes title, decides
     * which code is sent on submit, and decides whether the zero-balance check runs.
     */
    private int type;
    /**
     * Same nine titles in the same order as GjjSelectActivity, so the index passed from there
     * selects the matching title here.
     */
    private String[] title = {"物业费提取", "下岗失业、丧失劳动力", "离退休提取",
            "出国出境定居", "购买自主住房", "租房提取",
            "翻建、大修住房", "偿还商业贷款", "提前还款"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gjj_showinfo);
        ButterKnife.bind(this);
        // Injection must run before anything uses presenter. type is read before initView, which
        // indexes title with it; a type outside 0 to 8 would make title[type] throw.
        init();
        type = getIntent().getIntExtra("index", 0);
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("index", 0);
        // With no stored user the fields stay empty and no request is sent.
        if (GlobalVarible.GjjUserInfo != null) {
            tvAccount.setText(GlobalVarible.GjjUserInfo.getAccnum());
            tvName.setText(GlobalVarible.GjjUserInfo.getAccname());
            tvCard.setText(GlobalVarible.GjjUserInfo.getCertinum());
            tvMoney.setText(GlobalVarible.GjjUserInfo.getGrzhye());
            tvDwzh.setText(GlobalVarible.GjjUserInfo.getUnitaccnum());
            tvDwname.setText(GlobalVarible.GjjUserInfo.getUnitaccname());
            tvPhone.setText(GlobalVarible.GjjUserInfo.getPhone());
            // One loading dialog covers both requests, and each success callback dismisses it.
            showDialog("加载中...");
            presenter.toGJJInfoPage(this, GlobalVarible.GjjUserInfo.getAccnum());
            presenter.toGjjChannelSeq(this);
        }
    }

    private void initView() {
        setTopTitle(title[type]);
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        // The component combines the application-wide NetComponent with a module built around a
        // new MyHttps, the GjjShowInfoContract.View whose callbacks receive the results.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerGjjShowInfoComponent.builder()
                .netComponent(netComponent)
                .gjjShowInfoModule(new GjjShowInfoModule(new MyHttps()))
                .build()
                .inject(this);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Types 1, 2 and 3 send code "1" and every other type sends "2". For example, type
                // 0 from the selection screen sends "2".
                if (type != 1 && type != 2 && type != 3) {
                    showDialog("加载中...");
                    presenter.toGjjJy(this, GlobalVarible.GjjUserInfo.getAccnum(), "2");
                } else {
                    showDialog("加载中...");
                    presenter.toGjjJy(this, GlobalVarible.GjjUserInfo.getAccnum(), "1");
                }
                break;
        }
    }

    /**
     * Receives the presenter's results for the activity. Every success callback first dismisses
     * the loading dialog and then returns early on a null result.
     */
    private class MyHttps implements GjjShowInfoContract.View {

        @Override
        public void upGJJInfoPageSuccess(GjjInfoArrayBean gjjInfoArrayBean) {
            dismissDialog();
            if (gjjInfoArrayBean == null) {
                return;
            }
            // The whole result is kept in GlobalVarible, and the stpayamt and frzamt entries are
            // copied out by name; if a name appears twice, the later value wins.
            GlobalVarible.GjjUserInfoArry = gjjInfoArrayBean;
            for (int i = 0; i < gjjInfoArrayBean.getResult().size(); i++) {
                if (gjjInfoArrayBean.getResult().get(i).getName().equals("stpayamt")) {
                    GlobalVarible.mStpayamt = gjjInfoArrayBean.getResult().get(i).getInfo();
                }
                if (gjjInfoArrayBean.getResult().get(i).getName().equals("frzamt")) {
                    GlobalVarible.mFrzamt = gjjInfoArrayBean.getResult().get(i).getInfo();
                }
            }

            // For types 1 to 3, the toast shows only when keepintaccu, increintaccu and grzhye are
            // all present and each is exactly "0". A value such as "0.00", or a missing entry,
            // shows nothing.
            if (type == 1 || type == 2 || type == 3) {
                if (GlobalVarible.GjjUserInfoArry != null && GlobalVarible.GjjUserInfoArry.getResult() != null) {
                    String keepintaccu = null, grzhye = null, increintaccu = null;
                    for (int i = 0; i < GlobalVarible.GjjUserInfoArry.getResult().size(); i++) {
                        if (GlobalVarible.GjjUserInfoArry.getResult().get(i).getName().equals("keepintaccu")) {
                            keepintaccu = GlobalVarible.GjjUserInfoArry.getResult().get(i).getInfo();
                        } else if (GlobalVarible.GjjUserInfoArry.getResult().get(i).getName().equals("increintaccu")) {
                            increintaccu = GlobalVarible.GjjUserInfoArry.getResult().get(i).getInfo();
                        } else if (GlobalVarible.GjjUserInfoArry.getResult().get(i).getName().equals("grzhye")) { //余额
                            grzhye = GlobalVarible.GjjUserInfoArry.getResult().get(i).getInfo();
                        }
                    }
                    if (!TextUtils.isEmpty(keepintaccu) && !TextUtils.isEmpty(increintaccu) && !TextUtils.isEmpty(grzhye)
                            && keepintaccu.equals("0") && increintaccu.equals("0") && grzhye.equals("0")) {
                        MyUtils.showCenterToast(GjjShowInfoActivity.this, "余额为零，请办理零额销户");
                    }
                }
            }
        }

        @Override
        public void upGjjChannelSeqSuccess(GjjChanneBean gjjAccumBean) {
            dismissDialog();
            if (gjjAccumBean == null) {
                return;
            }
            // The instance value is stored in GlobalVarible in string form.
            GlobalVarible.mGjjChannelSeq = gjjAccumBean.getInstance() + "";
        }

        @Override
        public void upGjjJySuccess(RegisBean regisBean) {
            dismissDialog();
            if (regisBean == null) {
                return;
            }
            Intent intent = new Intent();
            // Type 0 opens GjjWuYeUpOneActivity.
            if (type == 0) {
                intent.setClass(GjjShowInfoActivity.this, GjjWuYeUpOneActivity.class);
            } else if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6) {

            }
            startActivity(intent);
        }

        @Override
        public void getFailure(String error) {
            // A failure shows the error text in a centred toast after the dialog closes.
            dismissDialog();
            MyUtils.showCenterToast(GjjShowInfoActivity.this, error);
        }
    }
}
