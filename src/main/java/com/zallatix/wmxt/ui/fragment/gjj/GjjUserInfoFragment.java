/*
 * Shows the account record held in GlobalVarible.GjjUserInfoCard in a set of bound TextViews. The
 * host GJJHomeActivity fills that shared static field after its network call and then calls
 * updateUI, so the fragment only reads what the activity stored and never fetches data itself. A
 * click on the gjj_tq view starts GjjLoginActivity with the id card taken from the host activity's
 * mIdCard field, so this fragment assumes GJJHomeActivity as its host.
 */
package com.zallatix.wmxt.ui.fragment.gjj;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseFragement;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.ui.gjj.GJJHomeActivity;
import com.zallatix.wmxt.ui.gjj.GjjLoginActivity;

public class GjjUserInfoFragment extends BaseFragement {
    @BindView(R.id.tv_gjj_account_name)
    TextView tv_gjj_account_name;
    @BindView(R.id.tv_gjj_account)
    TextView tv_gjj_account;
    @BindView(R.id.tv_gjj_company_pay)
    TextView tv_gjj_company_pay;
    @BindView(R.id.tv_gjj_company_account)
    TextView tv_gjj_company_account;
    @BindView(R.id.tv_gjj_account_statu)
    TextView tv_gjj_account_statu;
    @BindView(R.id.tv_gjj_base_pay)
    TextView tv_gjj_base_pay;
    @BindView(R.id.tv_gjj_month_pay)
    TextView tv_gjj_month_pay;
    @BindView(R.id.tv_gjj_balance)
    TextView tv_gjj_balance;
    @BindView(R.id.gjj_tq)
    TextView tv_gjj_tq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout params are not resolved against the
        // container; binding right after sets the view fields before updateUI can reach them.
        View v = inflater.inflate(R.layout.gjj_user_info,null);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
    }


    /**
     * Does nothing when the shared record is null. Name, account, company name, company account
     * and status are written only when the account number is non-empty, while base, monthly pay
     * and balance are written whenever the record exists.
     */
    public void updateUI(boolean where){
        if (GlobalVarible.GjjUserInfoCard != null){
            if (!TextUtils.isEmpty(GlobalVarible.GjjUserInfoCard.getAccnum())){
                tv_gjj_account_name.setText(GlobalVarible.GjjUserInfoCard.getAccname());
                tv_gjj_account.setText(GlobalVarible.GjjUserInfoCard.getAccnum());
                tv_gjj_company_pay.setText(GlobalVarible.GjjUserInfoCard.getUnitaccname());
                tv_gjj_company_account.setText(GlobalVarible.GjjUserInfoCard.getUnitaccnum());

                // Maps the two-digit state code to a label: "01" through "06" each get their own
                // text, and any other code, such as "07" or an empty string, falls through to the
                // last branch.
                if (GlobalVarible.GjjUserInfoCard.getIndiaccstate().equals("01")){
                    tv_gjj_account_statu.setText("正常");
                }else if (GlobalVarible.GjjUserInfoCard.getIndiaccstate().equals("02")){
                    tv_gjj_account_statu.setText("封存");
                }else if (GlobalVarible.GjjUserInfoCard.getIndiaccstate().equals("03")){
                    tv_gjj_account_statu.setText("合并销户");
                }else if (GlobalVarible.GjjUserInfoCard.getIndiaccstate().equals("04")){
                    tv_gjj_account_statu.setText("外部转出销户");
                }else if (GlobalVarible.GjjUserInfoCard.getIndiaccstate().equals("05")){
                    tv_gjj_account_statu.setText("提取销户");
                }else if (GlobalVarible.GjjUserInfoCard.getIndiaccstate().equals("06")){
                    tv_gjj_account_statu.setText("冻结");
                }else {
                    tv_gjj_account_statu.setText("其他");
                }
            }
            // These three run outside the account-number check, so a record with an empty number
            // still fills the pay and balance views.
            tv_gjj_base_pay.setText(GlobalVarible.GjjUserInfoCard.getBasenum());
            tv_gjj_month_pay.setText(GlobalVarible.GjjUserInfoCard.getIndipaysum());
            tv_gjj_balance.setText(GlobalVarible.GjjUserInfoCard.getGrzhye());
        }
    }

    @OnClick({R.id.gjj_tq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gjj_tq:
                // The cast ties the fragment to GJJHomeActivity, whose mIdCard is the id card that
                // activity read from its own intent.
                GJJHomeActivity activity = (GJJHomeActivity) getActivity();

                Intent intent = new Intent(getActivity(), GjjLoginActivity.class);
                intent.putExtra("idcard",activity.mIdCard);
                // The name comes from the view, so it is whatever updateUI last wrote, or the
                // layout's initial text if updateUI never filled it.
                intent.putExtra("name",tv_gjj_account_name.getText().toString());
                // The phone extra is added only when present, so the login screen then reads null
                // for it.
                if (GlobalVarible.GjjUserInfoCard != null && !TextUtils.isEmpty(GlobalVarible.GjjUserInfoCard.getPhone())){
                    intent.putExtra("phone",GlobalVarible.GjjUserInfoCard.getPhone());
                }
                startActivity(intent);
                break;
        }
    }
}
