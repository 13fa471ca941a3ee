/*
 * Displays the current company's credit profile, read from the shared GlobalVarible.creditQyInfo
 * object. That object must be set before this screen opens, because every field read dereferences
 * it. onCreate installs the layout, binds the seven text views and then fills them in init, so
 * binding must come first or the view fields would still be null. Nothing is fetched here: the
 * screen mirrors whatever the shared object holds at creation time.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.utils.StringUtils;

/**
 * @Description: 企业信息
 */
public class BusinessInfoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_dbname)
    TextView tvDbName;
    @BindView(R.id.tv_lxrName)
    TextView tvLxrName;
    @BindView(R.id.tv_lxrWord)
    TextView tvLxrWord;
    @BindView(R.id.tv_lxrPhone)
    TextView tvLxrPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_business_info);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The platform action bar is hidden because the title and back button come from the
        // BaseActivity top bar set up just below.
        getSupportActionBar().hide();
        setTopTitle("企业信息");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each field follows the same rule: a non-empty value is shown as is, and an empty one
        // clears the view to "".
        if (!StringUtils.isEmpty(GlobalVarible.creditQyInfo.getCompanyName())) {
            tvName.setText(GlobalVarible.creditQyInfo.getCompanyName());
        } else {
            tvName.setText("");
        }
        if (!StringUtils.isEmpty(GlobalVarible.creditQyInfo.getRegisterPhone())) {
            tvPhone.setText(GlobalVarible.creditQyInfo.getRegisterPhone());
        } else {
            tvPhone.setText("");
        }
        if (!StringUtils.isEmpty(GlobalVarible.creditQyInfo.getUnifiedSocialCreditCode())) {
            tvCode.setText(GlobalVarible.creditQyInfo.getUnifiedSocialCreditCode());
        } else {
            tvCode.setText("");
        }
        if (!StringUtils.isEmpty(GlobalVarible.creditQyInfo.getEnterpriseNature())) {
            // tvDbName receives the enterprise nature, so its id does not describe what it shows.
            tvDbName.setText(GlobalVarible.creditQyInfo.getEnterpriseNature());
        } else {
            tvDbName.setText("");
        }
        if (!StringUtils.isEmpty(GlobalVarible.creditQyInfo.getContactName())) {
            tvLxrName.setText(GlobalVarible.creditQyInfo.getContactName());
        } else {
            tvLxrName.setText("");
        }
        if (!StringUtils.isEmpty(GlobalVarible.creditQyInfo.getContactPhone())) {
            tvLxrPhone.setText(GlobalVarible.creditQyInfo.getContactPhone());
        } else {
            tvLxrPhone.setText("");
        }
        if (!StringUtils.isEmpty(GlobalVarible.creditQyInfo.getContactPosition())) {
            // tvLxrWord receives the contact's position.
            tvLxrWord.setText(GlobalVarible.creditQyInfo.getContactPosition());
        } else {
            tvLxrWord.setText("");
        }
    }

}
