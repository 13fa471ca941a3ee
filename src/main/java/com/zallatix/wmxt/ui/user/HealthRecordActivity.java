/*
 * Shows a person's name and sex taken from the starting Intent and serves as a menu that passes
 * the health card id and id card number on to one of five detail screens. onCreate sets the layout
 * and binds views before initView and initData. That order matters because initData writes into
 * tv_sex and tv_name, which binding fills in.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;

public class HealthRecordActivity extends BaseActivity {
    /**
     * Set by HealthRecordActivity_ViewBinding during ButterKnife.bind, so it is null until
     * onCreate has bound the views.
     */
    TextView tv_sex;
    TextView tv_name;
    String name;
    String sex;
    /**
     * healthCardId and idCard are only read from the extras and forwarded unchanged. If the
     * starting Intent omits one, getStringExtra gives null and that null is what the detail screen
     * receives.
     */
    String healthCardId;
    String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_health_record);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        sex = getIntent().getStringExtra("sex");
        name = getIntent().getStringExtra("name");
        healthCardId = getIntent().getStringExtra("healthCardId");
        idCard = getIntent().getStringExtra("idCard");
        tv_sex.setText(sex);
        tv_name.setText(name);
    }

    private void initView() {
        setTopTitle("健康档案");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reached through the click listeners set in HealthRecordActivity_ViewBinding. Each of the
     * five rows starts its own screen with the same two extras, and any other view id falls
     * through the switch with no effect.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_information:
                intent = new Intent(HealthRecordActivity.this, BasicArchivesActivity.class);
                intent.putExtra("healthCardId", healthCardId);
                intent.putExtra("idCard", idCard);
                startActivity(intent);
                break;
            case R.id.rl_select:
                intent = new Intent(HealthRecordActivity.this, PhysicalActivity.class);
                intent.putExtra("healthCardId", healthCardId);
                intent.putExtra("idCard", idCard);
                startActivity(intent);
                break;
            case R.id.rl_manager:
                intent = new Intent(HealthRecordActivity.this, MedicalActivity.class);
                intent.putExtra("healthCardId", healthCardId);
                intent.putExtra("idCard", idCard);
                startActivity(intent);
                break;
            case R.id.rl_tnb:
                intent = new Intent(HealthRecordActivity.this, GlycuresisActivity.class);
                intent.putExtra("healthCardId", healthCardId);
                intent.putExtra("idCard", idCard);
                startActivity(intent);
                break;
            case R.id.rl_gxy:
                intent = new Intent(HealthRecordActivity.this, HypertensionActivity.class);
                intent.putExtra("healthCardId", healthCardId);
                intent.putExtra("idCard", idCard);
                startActivity(intent);
                break;
        }
    }
}
