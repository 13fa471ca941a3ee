/*
 * Shows the buses running on one line in one direction relative to a chosen station, together with
 * the line's last station and its first and last departure times. onCreate reads line, station and
 * direction from the intent, then asks the presenter for the line detail. That callback fills the
 * header and computes currentIndex, then requests bus positions; their callback stores them in
 * nearestBusList and redraws through initList. The three tabs pick which slice of nearestBusList
 * initList shows, the station picker swaps zhanName and currentIndex and refetches buses, and a
 * Handler loop refetches them every 30 seconds while the screen is resumed.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerBusDetailListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.BusDetailListModule;
import com.zallatix.wmxt.business.mvp.contract.BusDetailListContract;
import com.zallatix.wmxt.business.mvp.present.BusDetailListPresenter;
import com.zallatix.wmxt.model.GetLineBusListBean;
import com.zallatix.wmxt.model.GetLineDetailBean;
import com.zallatix.wmxt.ui.adapter.BusDetailListItemAdapter;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.BusZhanSelectDialog;
import com.zallatix.wmxt.view.ScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BusDetailListActivity extends BaseActivity {
    @BindView(R.id.lineno_tv)
    TextView lineno_tv;
    @BindView(R.id.current_station_tv)
    TextView current_station_tv;
    @BindView(R.id.end_station_tv)
    TextView end_station_tv;
    @BindView(R.id.bus_list_lv)
    ScrollRecyclerView bus_list_lv;
    @BindView(R.id.earliest_time_tv)
    TextView earliest_time_tv;
    @BindView(R.id.latest_time_tv)
    TextView latest_time_tv;
    @BindView(R.id.not_come_tv)
    TextView not_come_tv;
    @BindView(R.id.has_come_tv)
    TextView has_come_tv;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @Inject
    BusDetailListPresenter presenter;
    private BusDetailListItemAdapter adapter;
    private GetLineDetailBean showstation;//当前界面显示的线路详情，用于选择站点
    /**
     * 最近的列表
     */
    private List<GetLineBusListBean> nearestBusList = new ArrayList<GetLineBusListBean>();

    /**
     * 上行或者下行
     */
    private String iDirection = "0";

    /**
     * 线路编号
     */
    private String lineId = "";
    private String zhanName = "";

    /**
     * Stays -1 until a line detail holds a station named zhanName; at -1 the not-arrived tab is
     * empty and the arrived tab lists every bus.
     */
    private int currentIndex = -1;// 当前站点的编号

    /**
     * Starting at 2 means the first bus result shows every bus.
     */
    private int currentShow = 2;// 当前展示的公交列表，0展示未到，1展示已到，2展示全部

    /**
     * Refresh delay in milliseconds for the Handler loop; 30000 is 30 seconds.
     */
    private int interation = 30000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.bus_busdetail_list);
        ButterKnife.bind(this);
        init();
        initData();
        initView();
        initAdapter();
        // initData must follow bind because it writes into lineno_tv and current_station_tv, and
        // initAdapter must come before initPresenter so that results have an adapter to land in.
        initPresenter();
    }

    private void initAdapter() {
        adapter = new BusDetailListItemAdapter(this);
        // The adapter keeps this name. Picking another station later updates it as well.
        adapter.setCurrentBusItemName(zhanName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bus_list_lv.setLayoutManager(layoutManager);
        bus_list_lv.setAdapter(adapter);
    }

    /**
     * 初始化界面站点，首末班车
     *
     * @param bean 线路详情
     */
    private void initInfo(GetLineDetailBean bean) {
        // currentIndex comes from the first station whose name equals zhanName; if none matches it
        // keeps its previous value. The end station label shows the last entry of the station
        // list.
        if(bean.getStationList().size()>0) {
            for (GetLineDetailBean.StationListBean item : bean.getStationList()) {
                if (zhanName.equals(item.getChStationName())) {
                    currentIndex = item.getIstationNo();
                    break;
                }
            }
            end_station_tv.setText(bean.getStationList().get(bean.getStationList().size()-1).getChStationName());
        }

        // Up-direction times are read only when getIsrunTimeE is non-empty; down-direction times always.
        if(!StringUtils.isEmpty(bean.getIsrunTimeE()) || bean.getIdirection() != 0){
            if (bean.getIdirection() == 0) {
                // 上行
                if(!StringUtils.isEmpty(bean.getIsrunTimeF())&&bean.getIsrunTimeF().length()>5) {
                    earliest_time_tv.setText(bean.getIsrunTimeF().substring(0, 5));
                }
                if(!StringUtils.isEmpty(bean.getIsrunTimeE())&&bean.getIsrunTimeE().length()>5) {
                    latest_time_tv.setText(bean.getIsrunTimeE().substring(0, 5));
                }
            } else {
                // 下行
                if(!StringUtils.isEmpty(bean.getIxrunTimeF())&&bean.getIxrunTimeF().length()>5) {
                    earliest_time_tv.setText(bean.getIxrunTimeF().substring(0, 5));
                }
                if(!StringUtils.isEmpty(bean.getIxrunTimeE())&&bean.getIxrunTimeE().length()>5) {
                    latest_time_tv.setText(bean.getIxrunTimeE().substring(0, 5));
                }
            }
        }

    }

    private void initPresenter() {
        showDialog("加载中...");
        // The direction is passed as the String read from the intent.
        presenter.togetLineDetail(this,lineId,iDirection);
    }

    private void initView() {
        setTopTitle("车辆列表");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initData() {
        // The intent's values replace the field defaults; concatenating with "" shows a null line
        // id as the text "null".
        lineId = getIntent().getStringExtra("line_id");
        zhanName = getIntent().getStringExtra("zhan_name");
        iDirection = getIntent().getStringExtra("iDirection");
        lineno_tv.setText(""+lineId);
        current_station_tv.setText(zhanName);
    }



    private class MyQuanContract implements BusDetailListContract.View{

        @Override
        public void upgetLineDetailSuccess(GetLineDetailBean bean) {
            dismissDialog();
            // Detail with no stations is ignored, so no bus request follows and the header stays
            // unchanged.
            if(bean==null||bean.getStationList().size()==0){
                return;
            }
            // Stored so that the station picker has the station list to offer.
            showstation = bean;
            initInfo(bean);//更新界面站点等数据
            // Bus positions are requested only after the detail is applied, so initList filters
            // against the currentIndex just computed.
            presenter.togetLineBusList(BusDetailListActivity.this,lineId,iDirection,zhanName);//更新界面，公交车的位置数据等

        }

        @Override
        public void upgetLineBusListSuccess(ArrayList<GetLineBusListBean> newsBeanArrayList) {
            dismissDialog();
            // The old list is cleared before the null check, so a null result empties
            // nearestBusList, yet the adapter keeps showing its last list because initList is not
            // called.
            nearestBusList.clear();
            if(newsBeanArrayList==null){
                return;
            }
            nearestBusList.addAll(newsBeanArrayList);
            initList();
        }

        @Override
        public void getFailure(String s) {
            dismissDialog();
        }
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerBusDetailListComponent.builder().netComponent(netComponent).
                busDetailListModule(new BusDetailListModule(new MyQuanContract())).build().inject(this);
    }

    /**
     * 计时器定义，30s运行一次
     */
    Handler handler = new Handler();
    /**
     * The Runnable re-posts itself after each run, so one post from onResume starts a loop that
     * lasts until onPause or onDestroy removes it; with no station name it skips the request but
     * keeps the loop going.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 已选中站点时，刷新公交车位置
            if (!StringUtils.isEmpty(zhanName)) {
                presenter.togetLineBusList(BusDetailListActivity.this,lineId,iDirection,zhanName);
            }
            handler.postDelayed(this, interation);//每interation毫秒执行一次
        }

    };

    /**
     * 设置当前显示的公交列表，未到，已到，全部
     */
    private void initList() {
        // Each call builds a new list from nearestBusList, hands it to the adapter and highlights
        // the matching tab. E.g. with currentIndex 5 and buses at stations 2, 5 and 7 in that
        // order, tab 0 shows 5 then 2, tab 1 shows 7, and tab 2 shows 7, 5, 2.
        ArrayList<GetLineBusListBean> busList = new ArrayList<>();
        switch (currentShow) {
            case 0:
                // 未到的公交车状态
                for (int i = nearestBusList.size() - 1; i >= 0; i--) {
                    GetLineBusListBean item = nearestBusList.get(i);
                    if (item.getIstationNo() <= currentIndex) {
                        busList.add(item);
                    }
                }
                adapter.setBusList(busList);
                not_come_tv
                        .setBackgroundColor(getResources().getColor(R.color.bus_list_tab_select));
                has_come_tv.setBackgroundColor(getResources().getColor(
                        R.color.bus_list_tab_default));
                all_tv.setBackgroundColor(getResources().getColor(R.color.bus_list_tab_default));
                break;
            case 1:
                // Walked forward, keeping only buses whose station number is past the chosen
                // station.
                for (GetLineBusListBean item : nearestBusList) {
                    if (item.getIstationNo() > currentIndex) {
                        busList.add(item);
                    }
                }
                adapter.setBusList(busList);
                not_come_tv.setBackgroundColor(getResources().getColor(R.color.bus_list_tab_default));
                has_come_tv.setBackgroundColor(getResources().getColor(
                        R.color.bus_list_tab_select));
                all_tv.setBackgroundColor(getResources().getColor(R.color.bus_list_tab_default));
                break;
            case 2:
                // 全部公交车状态
                for (int i = nearestBusList.size() - 1; i >= 0; i--) {
                    busList.add(nearestBusList.get(i));
                }
                adapter.setBusList(busList);
                not_come_tv.setBackgroundColor(getResources().getColor(R.color.bus_list_tab_default));
                has_come_tv.setBackgroundColor(getResources().getColor(
                        R.color.bus_list_tab_default));
                all_tv.setBackgroundColor(getResources().getColor(R.color.bus_list_tab_select));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","mainaty");
        // Removing the callback here as well as in onPause leaves no pending refresh once the
        // activity is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onDestroy", "mainaty"+" onPause");
        // Pausing cancels the pending refresh, so no bus request runs while the screen is not in
        // front.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onDestroy","mainaty"+" onResume");
        // Each resume schedules the first refresh 30 seconds later rather than at once; the loop
        // then keeps itself going.
        handler.postDelayed(runnable, interation);
    }

    @OnClick({R.id.not_come_tv, R.id.has_come_tv, R.id.all_tv,R.id.select_zhan_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.not_come_tv:
                // The tabs only change currentShow and redraw from the stored list; no request is
                // made.
                currentShow = 0;
                initList();
                break;
            case R.id.has_come_tv:
                currentShow = 1;
                initList();
                break;
            case R.id.all_tv:
                currentShow = 2;
                initList();
                break;
            case R.id.select_zhan_layout:
                // The picker opens only after a line detail with stations has arrived.
                if(showstation==null){
                    return;
                }
                if(showstation.getStationList().size()==0){
                    return;
                }
                if(showstation.getStationList().size()>0){
                    BusZhanSelectDialog busZhanSelectDialog = new BusZhanSelectDialog(this,showstation){
                        @Override
                        public void openter(GetLineDetailBean.StationListBean zhanbean) {
                            if(zhanbean==null){
                                return;
                            }
                            // Empty names are ignored. A valid pick reloads buses for that station
                            // but not the line detail, so currentIndex is taken from the pick.
                            if(StringUtils.isEmpty(zhanbean.getChStationName())){
                                return;
                            }
                            zhanName = zhanbean.getChStationName();
                            currentIndex = zhanbean.getIstationNo();
                            adapter.setCurrentBusItemName(zhanName);
                            current_station_tv.setText(zhanName);
                            // The dialog shown here is closed by upgetLineBusListSuccess or
                            // getFailure.
                            showDialog("加载中...");
                            presenter.togetLineBusList(BusDetailListActivity.this,lineId,iDirection,zhanName);
                        }
                    };
                    busZhanSelectDialog.show();
                }
                break;
        }
    }
}
