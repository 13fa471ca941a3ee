/*
 * Water-services screen offering a city entry and a town entry, each opening NewWaterActivity with
 * a WATER_TYPE extra. A presenter injected in init runs two requests on creation. The config
 * lookup returns cityShow and townShow, which decide whether a tile tap opens the next screen or
 * only shows a maintenance toast. The status lookup may hide both tiles behind an explanation
 * text. Both results arrive through MyGetDataHttps, which the presenter's module is built with and
 * which writes to this activity's views and flags.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerWaterComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.WaterModule;
import com.zallatix.wmxt.business.mvp.contract.WaterContract;
import com.zallatix.wmxt.business.mvp.present.WaterPresenter;
import com.zallatix.wmxt.model.EntityByCodeBean;
import com.zallatix.wmxt.utils.MyUtils;

import java.util.Map;

import javax.inject.Inject;

public class WaterActivity extends BaseActivity {
    @BindView(R.id.city_layout)
    RelativeLayout cityLayout;
    @BindView(R.id.town_layout)
    RelativeLayout townLayout;
    @BindView(R.id.not_ok_layout)
    LinearLayout not_ok_layout;
    @BindView(R.id.des_tv)
    TextView des_tv;

    @Inject
    WaterPresenter presenter;
    /**
     * 1 means the entry is open. Both flags start at 1, so taps work until the config reply
     * overwrites them.
     */
    private Integer cityShow = 1;
    private Integer townShow = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_water);
        ButterKnife.bind(this);
        // init must run before initWidgets and initWidget, because it injects the presenter they
        // call.
        init();
        initView();
        initWidgets();
        initWidget();
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerWaterComponent.builder().netComponent(netComponent)
                .waterModule(new WaterModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }
    private void initView() {
        setTopTitle("自來水专区");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @OnClick({R.id.city_layout, R.id.town_layout})
    public void onViewClicked(View view) {
        // The same intent serves both tiles; only the WATER_TYPE extra differs.
        Intent intent = new Intent(this,NewWaterActivity.class);
        switch (view.getId()) {
            case R.id.city_layout:
                if (cityShow ==1) {
                    intent.putExtra("WATER_TYPE", "CITY_TYPE");
                    startActivity(intent);
                }else {
                    MyUtils.showCenterToast(this, "城区自来水维护中...");
                }
                break;
            case R.id.town_layout:
                if (townShow ==1) {
                    intent.putExtra("WATER_TYPE", "TOWN_TYPE");
                    startActivity(intent);
                }else {
                    MyUtils.showCenterToast(this, "乡镇自来水维护中...");
                }
                break;
        }
    }

    private void initWidget() {
        presenter.tobycodezls(this);
    }

    private void initWidgets() {
        showDialog("加载中...");
        // Both requests share one loading dialog, and every success or failure callback calls
        // dismissDialog.
        presenter.toConfig(this, "WaterManagerShow");
    }

    private class MyGetDataHttps implements WaterContract.View {
        @Override
        public void upbycodezlsSuccess(EntityByCodeBean dataBean) {
            dismissDialog();
            // Checks run in priority order. A null reply shows both tiles; otherwise settlement
            // day, then the maintenance flag, then status 1 each block the tiles. Example: not a
            // settlement day, maintainFlag 1 and status 1 shows the maintenance explanation.
            if (dataBean == null) {
                not_ok_layout.setVisibility(View.GONE);
                townLayout.setVisibility(View.VISIBLE);
                cityLayout.setVisibility(View.VISIBLE);
            } else {
                if (dataBean.isIsSettlementDay()) {
                    not_ok_layout.setVisibility(View.VISIBLE);
                    // INVISIBLE hides the tiles but keeps their space, while the notice panel is
                    // removed with GONE when not needed.
                    townLayout.setVisibility(View.INVISIBLE);
                    cityLayout.setVisibility(View.INVISIBLE);
                    des_tv.setText(dataBean.getMonthlySettlementExplain());
                } else {
                    if (dataBean.getMaintainFlag() == 1) {
                        not_ok_layout.setVisibility(View.VISIBLE);
                        townLayout.setVisibility(View.INVISIBLE);
                        cityLayout.setVisibility(View.INVISIBLE);
                        des_tv.setText(dataBean.getMaintainExplain());
                    } else {
                            if (dataBean.getStatus() == 1) {
                                not_ok_layout.setVisibility(View.VISIBLE);
                                townLayout.setVisibility(View.INVISIBLE);
                                cityLayout.setVisibility(View.INVISIBLE);
                                des_tv.setText("ds");
                            } else {
                                not_ok_layout.setVisibility(View.GONE);
                                townLayout.setVisibility(View.VISIBLE);
                                cityLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        @Override
        public void upgetConfigzlsSuccess(Map<String, Integer> result) {
            dismissDialog();
            // Overwrites the flags read by onViewClicked. A tap made before this reply still sees
            // the initial value 1.
            cityShow = result.get("cityShow");
            townShow = result.get("townShow");
        }

        @Override
        public void getFailure(String msg) {
            // A failure leaves the tiles and flags as they were.
            dismissDialog();
        }
    }
}
