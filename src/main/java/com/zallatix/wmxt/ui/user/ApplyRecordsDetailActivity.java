/*
 * Shows one apply record whose company name, applicant name, time and mobile number arrive as
 * string extras. A button opens the invite screen for that record. The extra keys are the public
 * constants here, which the list screen uses when it starts this activity. The values are read
 * once in onCreate and are not re-read in onNewIntent.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;

public class ApplyRecordsDetailActivity extends BaseActivity {

    /**
     * Extra key for the record id, which is forwarded unchanged to OpenInviteActivity under the
     * same key.
     */
    public static final String ID = "ID";
    public static final String COMPANY_NAME = "COMPANY_NAME";
    public static final String APPLY_NAME = "APPLY_NAME";
    public static final String APPLY_TIME = "APPLY_TIME";
    public static final String APPLY_MOBILE = "APPLY_MOBILE";

    private String companyname;
    private String applyname;
    private String applytime;
    private String applymobile;
    private String id;
    @BindView(R.id.back_layout)
    public RelativeLayout back_layout;
    @BindView(R.id.companyname_tv)
    public TextView companyname_tv;
    @BindView(R.id.applyname_tv)
    public TextView applyname_tv;
    @BindView(R.id.applytime_tv)
    public TextView applytime_tv;
    @BindView(R.id.applymobile_tv)
    public TextView applymobile_tv;
    @BindView(R.id.to_invite_tv)
    public TextView to_invite_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_applyrecord_detail);
        ButterKnife.bind(this);
        IshowTitle();

        // A missing extra yields null, and TextView shows null as empty text.
        companyname = getIntent().getStringExtra(COMPANY_NAME);
        applyname = getIntent().getStringExtra(APPLY_NAME);
        applytime = getIntent().getStringExtra(APPLY_TIME);
        applymobile = getIntent().getStringExtra(APPLY_MOBILE);
        id = getIntent().getStringExtra(ID);

        companyname_tv.setText(companyname);
        applyname_tv.setText(applyname);
        applytime_tv.setText(applytime);
        applymobile_tv.setText(applymobile);
    }

    @OnClick({R.id.back_layout, R.id.to_invite_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.to_invite_tv:
                // finish only marks this activity to close, so the start below still runs. As a
                // result, going back from the invite screen skips this detail screen.
                finish();
                Intent mIntent = new Intent(ApplyRecordsDetailActivity.this, OpenInviteActivity.class);
                mIntent.putExtra(ID, id);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
