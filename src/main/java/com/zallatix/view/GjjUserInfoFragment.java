/*
 * Shows a stored account summary. It reads a JSON string saved through SPUtils under the key
 * SP_KEY_GJJLOGIN, parses it with the shared Gson into a ResponseGjjLoginBean, and copies ten of
 * its fields into labels. Views are bound in onCreateView and filled in onActivityCreated. The
 * string is therefore read only at that point, and later changes to it do not show until the
 * fragment goes through that step again.
 */
package com.zallatix.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseGjjLoginBean;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;

import org.sytalor.utils.SPUtils;
import org.sytalor.utils.StringUtils;

public class GjjUserInfoFragment extends Fragment {

    /**
     * Stays null when nothing is stored, and every label then keeps its layout text.
     */
    private ResponseGjjLoginBean responseGjjLoginBean;
    private TextView tv_gjj_account_name;
    private TextView tv_gjj_data_last_date;
    private TextView tv_gjj_account;
    private TextView tv_gjj_company_pay;
    private TextView tv_gjj_company_account;
    private TextView tv_gjj_account_statu;
    private TextView tv_gjj_base_pay;
    private TextView tv_gjj_month_pay;
    private TextView tv_gjj_balance;
    private TextView tv_gjj_last_pay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.gjj_user_info, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tv_gjj_account_name = (TextView) view.findViewById(R.id.tv_gjj_account_name);
        tv_gjj_data_last_date = (TextView) view.findViewById(R.id.tv_gjj_data_last_date);
        tv_gjj_account = (TextView) view.findViewById(R.id.tv_gjj_account);
        tv_gjj_company_pay = (TextView) view.findViewById(R.id.tv_gjj_company_pay);
        tv_gjj_company_account = (TextView) view.findViewById(R.id.tv_gjj_company_account);
        tv_gjj_account_statu = (TextView) view.findViewById(R.id.tv_gjj_account_statu);
        tv_gjj_base_pay = (TextView) view.findViewById(R.id.tv_gjj_base_pay);
        tv_gjj_month_pay = (TextView) view.findViewById(R.id.tv_gjj_month_pay);
        tv_gjj_balance = (TextView) view.findViewById(R.id.tv_gjj_balance);
        tv_gjj_last_pay = (TextView) view.findViewById(R.id.tv_gjj_last_pay);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the labels bound there already exist, and getActivity()
        // returns the host activity.
        initData();
    }

    private void initData() {
        //解析数据
        analysis();
        //更新UI
        updateUI();
    }


    private void updateUI() {
        // Skips the update when nothing was stored or parsed.
        if (responseGjjLoginBean!=null) {
            tv_gjj_account_name.setText(responseGjjLoginBean.getWorkerName());
            tv_gjj_data_last_date.setText(responseGjjLoginBean.getDataOfDate());
            tv_gjj_account.setText(responseGjjLoginBean.getGjjAccount());
            tv_gjj_company_pay.setText(responseGjjLoginBean.getPayEmployer());
            tv_gjj_company_account.setText(responseGjjLoginBean.getEmployerAccount());
            tv_gjj_account_statu.setText(responseGjjLoginBean.getAccountState());
            tv_gjj_base_pay.setText(responseGjjLoginBean.getPayBase());
            tv_gjj_month_pay.setText(responseGjjLoginBean.getMonthPay());
            tv_gjj_balance.setText(responseGjjLoginBean.getBalance());
            tv_gjj_last_pay.setText(responseGjjLoginBean.getLastMonthPay());
        }
    }

    private void analysis() {
        // The "" default means a missing key is treated as empty, and parsing is skipped.
        String gjjLoginJson = (String) SPUtils.get(getActivity(), "SP_KEY_GJJLOGIN", "");
        if (!StringUtils.isEmpty(gjjLoginJson)) {
            // Only emptiness is checked before this call; text that Gson cannot parse makes
            // fromJson throw here.
            responseGjjLoginBean = NRBPackageBiz.getGson().fromJson(gjjLoginJson, ResponseGjjLoginBean.class);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
