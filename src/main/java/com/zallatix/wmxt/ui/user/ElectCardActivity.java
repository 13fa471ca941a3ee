/*
 * Stored-value card menu screen with two rows. onCreate sets the layout, binds the views, and
 * builds the Dagger component with MyGetDataHttps as the view callback to inject the presenter.
 * Clicks on both rows reach onViewClicked, which starts ElectCardDetailActivity for the recharge
 * row; any other id falls through with no action.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerElectCardComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.ElectCardModule;
import com.zallatix.wmxt.business.mvp.contract.ElectCardContract;
import com.zallatix.wmxt.business.mvp.present.ElectCardPresenter;

import javax.inject.Inject;

public class ElectCardActivity extends BaseActivity {

    @Inject
    ElectCardPresenter presenter;
    /**
     * Both rows are bound, and their clicks routed to onViewClicked, by
     * ElectCardActivity_ViewBinding through debounced listeners.
     */
    @BindView(R.id.rl_opening)
    RelativeLayout rl_opening;
    @BindView(R.id.rl_recharge)
    RelativeLayout rl_recharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electcard);
        ButterKnife.bind(this);
        init();
        initView();
        initWidget();
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerElectCardComponent.builder()
                .netComponent(netComponent).electCardModule(new ElectCardModule(new MyGetDataHttps()))
                .build().inject(this);
    }

    /**
     * The only callback dismisses the dialog on failure and shows no message to the user.
     */
    private  class MyGetDataHttps implements ElectCardContract.View{

        @Override
        public void getFailure(String data) {
            dismissDialog();
        }
    }

    @OnClick({R.id.rl_opening,R.id.rl_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_recharge:
                startActivity(new Intent(ElectCardActivity.this,ElectCardDetailActivity.class));
                break;
        }
    }

    private void initView() {

    }

    private void initWidget() {
    }
}
