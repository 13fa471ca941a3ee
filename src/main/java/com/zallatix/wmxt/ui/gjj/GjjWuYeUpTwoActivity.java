/*
 * Sets up the second step of a withdrawal: it reads the withdrawal parameters from the launching
 * Intent and the balance figures held in GlobalVarible, shows the account name, the balance and an
 * available amount, and asks the presenter for a bank list. onCreate must bind views before
 * initData, which writes to them, and must run init first, because initData already calls the
 * injected presenter. onViewClicked routes taps on three views: one submits a request through
 * presenter.toGjjMoney, one opens a bank picker, and one checks the inputs. Each presenter reply
 * comes back through MyHttps, which closes the loading dialog that showDialog opened.
 */
package com.zallatix.wmxt.ui.gjj;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerGjjWuYeUpTwoComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.GjjWuYeUpTwoModule;
import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpTwoContract;
import com.zallatix.wmxt.business.mvp.present.GjjWuYeUpTwoPresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.gjj.UpGjjBankListBean;
import com.zallatix.wmxt.model.gjj.UpGjjGetMoneyBean;
import com.zallatix.wmxt.ui.adapter.gjj.MyGjjMoneyEditListener;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.BankListDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * function:公积金物业费提取第二步
 */
public class GjjWuYeUpTwoActivity extends BaseActivity {
    EditText tvYhzh;
    TextView tvName, tvJs, tvNext, tvKtq, tvKyje, tvZhye;
    EditText edMoney;
    TextView tvYh;

    public String drawreasoncode1;//提现原因
    /**
     * mZjhm and mZjlx are filled only when GjjUserInfo is present, and the rest come from Intent
     * extras, so any of them may be null.
     */
    public String mZjlx, mZjhm, mG1Name,mG1Number, mPOname, mPOzjlx, mPOzjhm,mProcode, mAmt, mRelation;
    private List<String> bankList = new ArrayList<>();
    /**
     * mYhcode is never assigned in this class.
     */
    private String mYhcode;
    public String mDate;
    @Inject
    GjjWuYeUpTwoPresenter presenter;
    private MyGjjMoneyEditListener editListener;
    /**
     * Holds the available amount as a two-decimal string, or null when GjjUserInfo had no account
     * name; the tv_next check relies on that null.
     */
    private String mKtqMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gjj_wuye_uptwo);
        ButterKnife.bind(this);
        init();
        initView();
        initData();
    }

    private void initData() {
        // A missing extra leaves the field null; for code1 this makes the submit path fall back to
        // a generated code.
        drawreasoncode1 = getIntent().getStringExtra("code1");
        mPOname = getIntent().getStringExtra("poname");
        mPOzjhm = getIntent().getStringExtra("pozjhm");
        mPOzjlx = getIntent().getStringExtra("pozjlx");
        mG1Name = getIntent().getStringExtra("g1_name");
        mG1Number = getIntent().getStringExtra("g1_hm");
        mProcode=getIntent().getStringExtra("procode");
        mAmt=getIntent().getStringExtra("amt");
        mRelation=getIntent().getStringExtra("relation");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Today's date as eight digits in yyyyMMdd form, used to build a default submit code.
        mDate = sdf.format(new Date(System.currentTimeMillis()));
        // The whole balance block runs only when GjjUserInfo exists and has a non-empty account
        // name; otherwise the amount fields keep their layout text and mKtqMoney stays null.
        if (GlobalVarible.GjjUserInfo != null && !TextUtils.isEmpty(GlobalVarible.GjjUserInfo.getAccname())) {
            if(!StringUtils.isEmpty(GlobalVarible.GjjUserInfo.getAccname())){
                tvName.setText(GlobalVarible.GjjUserInfo.getAccname());
            }
            double mZhye = 0, mFrzamt = 0;
            if (!StringUtils.isEmpty(GlobalVarible.GjjUserInfo.getGrzhye())) {
                if (StringUtils.isEmpty(GlobalVarible.GjjUserInfo.getGrzhye())) {
                    tvZhye.setText("0"+"元");
                } else {
                    // A non-numeric balance string makes parseDouble throw NumberFormatException
                    // here.
                    mZhye = Double.parseDouble(GlobalVarible.GjjUserInfo.getGrzhye());
                    tvZhye.setText(getTwoAfterPoint(mZhye)+"元");
                }
            } else {
                tvZhye.setText("0"+"元");
            }
            // An empty mStpayamt counts as 0, and so does an empty mFrzamt below.
            double mStpayamt = StringUtils.isEmpty(GlobalVarible.mStpayamt)?0.0:Double.parseDouble(GlobalVarible.mStpayamt);
            if (StringUtils.isEmpty(GlobalVarible.mFrzamt)) {
            } else {
                mFrzamt = Double.parseDouble(GlobalVarible.mFrzamt);
            }
            // Available = balance - mStpayamt - frozen. For example, balances "1000.50", "200" and
            // "" give 800.5, shown as "800.50"; the result goes negative when the deductions
            // exceed the balance.
            double mKtkMoney = mZhye - mStpayamt- mFrzamt;
            tvKyje.setText(getTwoAfterPoint(mKtkMoney)+"元");
            mKtqMoney = getTwoAfterPoint(mKtkMoney);
            mZjhm = GlobalVarible.GjjUserInfo.getCertinum();
            mZjlx = GlobalVarible.GjjUserInfo.getZjlx();
        }
        // The listener is given edMoney and this activity and is added only after the amounts are
        // computed.
        editListener = new MyGjjMoneyEditListener(this, edMoney);
        edMoney.addTextChangedListener(editListener);
        // The loading dialog stays open until one of the MyHttps callbacks calls dismissDialog.
        showDialog("加载中...");
        presenter.toGjjBankList(this, "1");
    }

    private void initView() {
        setTopTitle("物业费提取");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * new BigDecimal(double) keeps the exact binary value before rounding half-up, so 2.675,
     * stored as 2.67499..., becomes "2.67" and not "2.68".
     */
    public static String getTwoAfterPoint(double data) {
        return new BigDecimal(data).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerGjjWuYeUpTwoComponent.builder().netComponent(netComponent).
                gjjWuYeUpTwoModule(new GjjWuYeUpTwoModule(new MyHttps())).build().inject(this);
    }

    /**
     * Called by the click listeners set up in the view binding, which passes the tapped view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_js:
                String mSubmitcode1 = "";
                // With no code1 extra, the submit code is the certificate number followed by the
                // yyyyMMdd stamp; if mZjhm is null the string starts with "null".
                if(TextUtils.isEmpty(drawreasoncode1)){
                    mSubmitcode1 = mZjhm + mDate;
                }else{
                    mSubmitcode1=drawreasoncode1;
                }
                if (GlobalVarible.GjjUserInfo == null) {
                    break;
                }
                showDialog("加载中...");
                String tag013 = "012";
                String servicetype013 = "77";
                String hidfeetype013 = "01";
                // Reads GlobalVarible.GjjUserInfo, which is checked above, so this branch only
                // runs once the account data is loaded.
                String blance013 = GlobalVarible.GjjUserInfo.getGrzhye();
                String mAccnum013 = GlobalVarible.GjjUserInfo.getAccnum();
                String mName013 = GlobalVarible.GjjUserInfo.getAccname();
                String mCertinum013 = mZjhm;
                String mCretype013 = mZjlx;
                String mSeq013 = GlobalVarible.mGjjChannelSeq;

                // The presenter's parameters are all strings, so the order here must match its
                // signature exactly; upGjjMoneySuccess or getFailure closes the dialog.
                presenter.toGjjMoney(this, tag013, servicetype013, mSubmitcode1, hidfeetype013,
                        mG1Number, mPOzjhm,mPOzjlx,mPOname,mG1Name,
                        blance013, mAccnum013, mName013, mCertinum013, mCretype013, mProcode, mRelation, mAmt, mSeq013);
                break;
            case R.id.tv_yh:
                // With an empty list, this tap only fetches it again; upGjjBankListSuccess fills
                // the list without opening the picker, so the user must tap again.
                if (bankList.size() > 0) {
                    BankListDialog dialog = BankListDialog.newInstance(bankList,"");
                    dialog.setOnBascDataClickListener(new MyBottomClickListener());
                    dialog.show(getSupportFragmentManager(), null);
                }else{
                    showDialog("加载中...");
                    presenter.toGjjBankList(GjjWuYeUpTwoActivity.this, "1");
                }
                break;
            case R.id.tv_next:
                // The checks run in order: available amount, then entered amount, then the
                // GjjUserInfoArry result; if only the last fails, nothing is shown.
                if (StringUtils.isEmpty(mKtqMoney)) {
                    MyUtils.showCenterToast(GjjWuYeUpTwoActivity.this, "可提取金额为空不能进行下一步操作");
                } else if (TextUtils.isEmpty(edMoney.getText().toString())) {
                    MyUtils.showCenterToast(GjjWuYeUpTwoActivity.this, "请输入申请金额");
                }else if(GlobalVarible.GjjUserInfoArry != null && GlobalVarible.GjjUserInfoArry.getResult()!=null){
                    toNext();
                }
                break;
        }
    }

    private void toNext() {

    }

    /**
     * Shows the part after the first colon of the chosen entry; "01:Name" shows "Name", and for
     * "a:b:c" it shows "b".
     */
    private class MyBottomClickListener implements BankListDialog.OnBascDataClickListener {
        @Override
        public void onClick(String dialogBean, int type) {
            if (dialogBean != null && dialogBean.contains(":")) {
                // The limit -1 keeps trailing empty parts, so "01:" still has an index 1 holding
                // "".
                String[] split = dialogBean.split(":", -1);
                tvYh.setText(split[1]);
            }
        }
    }

    private class MyHttps implements GjjWuYeUpTwoContract.View {
        @Override
        public void upGjjBankListSuccess(UpGjjBankListBean bankListInfo) {
            dismissDialog();
            if (bankListInfo != null && bankListInfo.getResult() != null) {
                for (int i = 0; i < bankListInfo.getResult().size(); i++) {
                    if (bankListInfo.getResult().get(i).getName().equals("actmp1024")) {
                        if(!TextUtils.isEmpty(bankListInfo.getResult().get(i).getInfo())){
                            String info = bankListInfo.getResult().get(i).getInfo();
                            String mData = info.replace("\"","");
                            String[] split = mData.split(",");
                            bankList = new ArrayList<>(Arrays.asList(split));
                        }
                    }
                }
            }
        }
        @Override
        public void upGjjMoneySuccess(UpGjjGetMoneyBean bean) {
            dismissDialog();
        }
        @Override
        public void upGjjZhuFangSuccess() {
            dismissDialog();

        }
        @Override
        public void getFailure(String errorInfo) {
            // Shows the presenter's error text as a centred toast after closing the dialog.
            dismissDialog();
            MyUtils.showCenterToast(GjjWuYeUpTwoActivity.this, errorInfo);
        }
    }
}
