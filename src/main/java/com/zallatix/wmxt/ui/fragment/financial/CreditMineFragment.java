package com.zallatix.wmxt.ui.fragment.financial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.SpUtils;

/**
 * "Mine" tab of the credit platform. The header shows the signed-in company from
 * GlobalVarible.creditQyInfo (loaded by the home tab), falling back to the app's user name and
 * phone. The entries depend on GlobalVarible.creditUserInfo's type: 2 is an enterprise, 3 a
 * financial institution. The views are built in code.
 */
public class CreditMineFragment extends BaseFinancialFragment {

    private static final int TYPE_INSTITUTION = 3;

    private TextView tvName;
    private TextView tvPhone;
    private TextView tvType;
    private TextView tvCode;
    private LinearLayout llEntries;
    private boolean isPrepare = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        scrollView.setFitsSystemWindows(true);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        content.addView(buildHeader(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        llEntries = new LinearLayout(getActivity());
        llEntries.setOrientation(LinearLayout.VERTICAL);
        llEntries.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams entriesLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        entriesLp.topMargin = dp(10);
        content.addView(llEntries, entriesLp);
        return scrollView;
    }

    private View buildHeader() {
        LinearLayout header = new LinearLayout(getActivity());
        header.setOrientation(LinearLayout.VERTICAL);
        header.setBackgroundColor(Color.parseColor("#469CFD"));
        header.setPadding(0, 0, 0, dp(20));

        RelativeLayout bar = new RelativeLayout(getActivity());
        AppCompatImageView ivBack = new AppCompatImageView(getActivity());
        ivBack.setImageResource(R.drawable.abc_ic_ab_back_material);
        ivBack.setColorFilter(Color.WHITE);
        ivBack.setPadding(dp(12), dp(12), dp(12), dp(12));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(dp(48), dp(48));
        backLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(ivBack, backLp);
        TextView title = text("我的", 17, Color.WHITE);
        title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(48));
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleLp);
        header.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        tvName = text("", 18, Color.WHITE);
        tvType = text("", 13, Color.WHITE);
        tvPhone = text("", 14, Color.WHITE);
        tvCode = text("", 13, Color.WHITE);
        TextView[] lines = {tvName, tvType, tvPhone, tvCode};
        for (TextView line : lines) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(20);
            lp.rightMargin = dp(20);
            lp.topMargin = dp(6);
            header.addView(line, lp);
        }
        return header;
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
        mIsVisible = false;
        showUser();
    }

    private boolean isInstitution() {
        return GlobalVarible.creditUserInfo != null && GlobalVarible.creditUserInfo.getType() == TYPE_INSTITUTION;
    }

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
        if (TextUtils.isEmpty(code)) {
            tvCode.setVisibility(View.GONE);
        } else {
            tvCode.setVisibility(View.VISIBLE);
            tvCode.setText("统一社会信用代码：" + code);
        }
    }

    private void initEntries() {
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
        if (llEntries.getChildCount() > 0) {
            View line = new View(getActivity());
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lineLp.leftMargin = dp(15);
            llEntries.addView(line, lineLp);
        }
        RelativeLayout row = new RelativeLayout(getActivity());
        row.setPadding(dp(15), 0, dp(15), 0);
        TextView tvLabel = text(label, 15, Color.parseColor("#333333"));
        tvLabel.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams labelLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        row.addView(tvLabel, labelLp);
        TextView tvArrow = text("›", 20, Color.parseColor("#999999"));
        tvArrow.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams arrowLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        arrowLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        row.addView(tvArrow, arrowLp);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), target));
            }
        });
        llEntries.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
    }

    private TextView text(String value, int sp, int color) {
        TextView tv = new TextView(getActivity());
        tv.setText(value);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(float value) {
        return DisplayUtil.dip2px(getActivity(), value);
    }
}
