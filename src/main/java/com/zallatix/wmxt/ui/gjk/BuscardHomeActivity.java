/*
 * Shows a menu screen with six tappable areas, each of which opens another activity, and a back
 * button that closes the screen. onCreate sets the layout, binds the views and the click handler
 * through ButterKnife, and then runs the three setup steps in order. Two of those steps, init and
 * initpresenter, have empty bodies. The rvBuy list is bound but never given an adapter or data in
 * this class.
 */
package com.zallatix.wmxt.ui.gjk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;

public class BuscardHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_buscard);
        // Binding has to come after setContentLayout, because ButterKnife looks up rv_buy and the
        // six click targets in the views that layout created, and it throws here if a required id
        // is missing.
        ButterKnife.bind(this);
        init();
        initView();
        initpresenter();
    }

    private void initView() {
        setTopTitle("公交卡充值");
        // getbtn_left comes from BaseActivity, and its listener here only calls finish, which
        // returns the user to the screen below in the back stack.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initpresenter() {

    }

    private void init() {

    }

    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;

    /**
     * One handler serves all six ids: the switch maps each id to the activity it starts, and any
     * id not listed falls through and does nothing.
     */
    @OnClick({R.id.shiyongshuoming_layout, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four,R.id.ll_shiming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shiyongshuoming_layout:
                startActivity(new Intent(BuscardHomeActivity.this, GjkIntroActivity.class));
                break;
            case R.id.ll_one:
                startActivity(new Intent(BuscardHomeActivity.this, RechargeActivity.class));
                break;
            case R.id.ll_two:
                startActivity(new Intent(BuscardHomeActivity.this, NoNFCRechargeActivity.class));
                break;
            case R.id.ll_three:
                startActivity(new Intent(BuscardHomeActivity.this, MyGjkListActivity.class));
                break;
            case R.id.ll_four:
                startActivity(new Intent(BuscardHomeActivity.this, RechargeRecordActivity.class));
                break;
            case R.id.ll_shiming://实名
                startActivity(new Intent(BuscardHomeActivity.this, CardDefaultActivity.class));
                break;
        }
    }
}
