/*
 * Fills the credit platform's "Mine" tab with a user header and a list of navigation rows.
 * onActivityCreated marks the views ready, builds the rows from the user type and calls loadData.
 * loadData fills the header only once the pager has also flagged the tab visible. onResume
 * refreshes the header again whenever the views exist, and each row built by addEntry starts its
 * activity when tapped.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.MyQyDataBean;
import com.zallatix.wmxt.ui.user.ApplyRecordsListActivity;
import com.zallatix.wmxt.ui.user.AttestationActivity;
import com.zallatix.wmxt.ui.user.JRNeedActivity;
import com.zallatix.wmxt.ui.user.LoanApplyListActivity;
import com.zallatix.wmxt.ui.user.MsgFinancialActivity;
import com.zallatix.wmxt.ui.user.MyApplyActivity;
import com.zallatix.wmxt.ui.user.MyDemandActivity;
import com.zallatix.wmxt.ui.user.MyJinRongActivity;
import com.zallatix.wmxt.ui.user.MyOpenAccountActivity;
import com.zallatix.wmxt.ui.user.VisitRegisterActivity;
import com.zallatix.wmxt.utils.SpUtils;

/**
 * "Mine" tab of the credit platform. The header shows the signed-in company from
 * GlobalVarible.creditQyInfo (loaded by the home tab), falling back to the app's user name and
 * phone. The entries depend on GlobalVarible.creditUserInfo's type: 2 is an enterprise, 3 a
 * financial institution.
 */
public class CreditMineFragment extends BaseFinancialFragment {

    /**
     * Compared against creditUserInfo.getType(); any other value, and a missing user, gets the
     * enterprise rows.
     */
    private static final int TYPE_INSTITUTION = 3;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_entries)
    LinearLayout llEntries;
    /**
     * Set in onActivityCreated once the bound views exist; loadData does nothing before that, even
     * if the pager already marked the tab visible.
     */
    private boolean isPrepare = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_credit_mine, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepare = true;
        initEntries();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tvName is null until binding runs and after the views are unbound, so the header is
        // refreshed only while the views exist.
        if (tvName != null) {
            showUser();
        }
    }

    /**
     * The company data arrives asynchronously from the home tab, so the header is refreshed each
     * time this tab is shown.
     */
    @Override
    protected void loadData() {
        if (!isPrepare || !mIsVisible) {
            return;
        }
        // Clearing the flag makes the load run once per visibility change; the next
        // setUserVisibleHint(true) sets it again.
        mIsVisible = false;
        showUser();
    }

    private boolean isInstitution() {
        return GlobalVarible.creditUserInfo != null && GlobalVarible.creditUserInfo.getType() == TYPE_INSTITUTION;
    }

    /**
     * Each header value prefers the company record and falls back to the stored user name or
     * phone, which default to an empty string. Example: with no company record and no stored name,
     * the name line shows the placeholder text, and the phone line shows its label with nothing
     * after it.
     */
    private void showUser() {
        MyQyDataBean qy = GlobalVarible.creditQyInfo;
        String name = qy == null ? null : qy.getCompanyName();
        if (TextUtils.isEmpty(name)) {
            name = SpUtils.getString(getActivity(), "user_name", "");
        }
        String phone = qy == null ? null : qy.getRegisterPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = SpUtils.getString(getActivity(), "user_phone", "");
        }
        tvName.setText(TextUtils.isEmpty(name) ? "未完善企业资料" : name);
        tvType.setText(isInstitution() ? "金融机构用户" : "企业用户");
        tvPhone.setText("手机号：" + phone);
        String code = qy == null ? null : qy.getUnifiedSocialCreditCode();
        // The same view is reused across refreshes, so it is hidden for a null or empty code and
        // made visible again otherwise.
        if (TextUtils.isEmpty(code)) {
            tvCode.setVisibility(View.GONE);
        } else {
            tvCode.setVisibility(View.VISIBLE);
            tvCode.setText("统一社会信用代码：" + code);
        }
    }

    private void initEntries() {
        // Old rows are cleared first so a repeated call, for example after the view is rebuilt,
        // does not add the rows twice.
        llEntries.removeAllViews();
        if (isInstitution()) {
            addEntry("最新需求", JRNeedActivity.class);
            addEntry("贷款申请记录", LoanApplyListActivity.class);
            addEntry("开户引荐记录", ApplyRecordsListActivity.class);
            addEntry("走访登记", VisitRegisterActivity.class);
            addEntry("我的金融", MyJinRongActivity.class);
        } else {
            addEntry("企业认证", AttestationActivity.class);
            addEntry("我的需求", MyDemandActivity.class);
            addEntry("我的申请", MyApplyActivity.class);
            addEntry("我的融资", MyJinRongActivity.class);
            addEntry("我的开户", MyOpenAccountActivity.class);
            addEntry("我的消息", MsgFinancialActivity.class);
        }
    }

    private void addEntry(String label, final Class<?> target) {
        // Inflated against llEntries without attaching, so the row keeps its XML layout params;
        // addView below attaches it.
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_credit_mine_entry, llEntries, false);
        // The first row has no line above it.
        item.findViewById(R.id.line).setVisibility(llEntries.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        ((TextView) item.findViewById(R.id.tv_label)).setText(label);
        item.findViewById(R.id.rl_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), target));
            }
        });
        llEntries.addView(item);
    }
}
