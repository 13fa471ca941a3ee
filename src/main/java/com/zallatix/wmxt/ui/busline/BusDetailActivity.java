/*
 * Shows one bus line's detail: its stations in a horizontal list, the first and last stop, running
 * hours, fare, and the one or two nearest buses approaching the chosen station. onCreate injects a
 * presenter wired to the inner MyQuanContract, reads line, station and direction from the
 * launching intent, then asks for the line detail. The detail callback fills the header and
 * station list, then chains a request for the bus list, whose callback fills the two arrival
 * slots. While the activity is resumed, a Handler repeats the bus-list request every 30 seconds,
 * and the direction button flips iDirection and reruns the whole load.
 */
package com.zallatix.wmxt.ui.busline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerBusDetailComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.BusDetailModule;
import com.zallatix.wmxt.business.mvp.contract.BusDetailContract;
import com.zallatix.wmxt.business.mvp.present.BusDetailPresenter;
import com.zallatix.wmxt.model.GetLineBusListBean;
import com.zallatix.wmxt.model.GetLineDetailBean;
import com.zallatix.wmxt.ui.adapter.BusDetailListAdapter;
import com.zallatix.wmxt.ui.user.BusDetailListActivity;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.ScrollRecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 公交详情页
 */
public class BusDetailActivity extends BaseActivity{
    /**
     * Header and arrival-slot views, assigned by the binding during ButterKnife.bind in onCreate,
     * so they are null before that call.
     */
    TextView lineno_tv;
    TextView end_station_tv;
    TextView start_station_tv;
    TextView earliest_time_tv;
    TextView latest_time_tv;
    TextView line_price_tv;
    RelativeLayout second_bus_info_layout;

    /**
     * First arrival slot, used alone when one bus qualifies and also for the not-departed text.
     */
    RelativeLayout first_bus_info_layout;
    TextView first_zhanshu_tv;
    LinearLayout first_distance_info_layout;
    TextView first_distance_tv;
    TextView first_minute_tv;

    /**
     * Second arrival slot, shown only when at least two buses qualify.
     */
    TextView second_zhanshu_tv;
    LinearLayout second_distance_info_layout;
    TextView second_distance_tv;
    TextView second_minute_tv;

    /**
     * Direction code, "0" or "1" after a toggle in onViewClicked; initData overwrites the default
     * with the intent extra.
     */
    private String iDirection="0";//方向
    /**
     * Line identifier from the intent, also shown as the line number text.
     */
    private String lineId="";
    /**
     * Chosen station name: it starts from the intent, is replaced after each detail load by the
     * server's nearest station (or the first station), and gates every bus-list request.
     */
    private String zhanName="";
    /**
     * Station number of the chosen station, taken from the matching station item; buses whose
     * station number is at or below it count as approaching.
     */
    private int currentIndex=0;
    private BusDetailListAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    @Inject
    BusDetailPresenter presenter;
    /**
     * Last loaded detail, null until the first successful load; forwarded to the bus list screen.
     */
    private GetLineDetailBean stationList;
    /**
     * Latest bus list from the server before filtering; forwarded to the bus list screen.
     */
    private ArrayList<GetLineBusListBean> nearestBusList=new ArrayList<>();
    ScrollRecyclerView busDetailRv;
    /**
     * Refresh interval in milliseconds: 30 * 1000 = 30000, which is 30 seconds.
     */
    private int interation=30*1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: bind runs before initData and initView touch views, init injects
        // presenter before initPresenter uses it, and initView creates mAdapter before
        // initPresenter calls it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_detail_activity);
        ButterKnife.bind(BusDetailActivity.this);
        init();
        initData();
        initView();
        initPresenter();
    }

    private void initPresenter() {
        // With no station name nothing is requested; the direction toggle goes through this same
        // check.
        if(!StringUtils.isEmpty(zhanName)){
            mAdapter.setCurrentBusItemName(zhanName);
            showDialog("加载中...");
            presenter.togetLineDetail(this, lineId,iDirection);
        }
    }

    /**
     * Presenter callbacks; init hands a fresh instance to BusDetailModule, so results come back
     * through this class rather than through the activity itself.
     */
    private class MyQuanContract implements BusDetailContract.View {
        @Override
        public void upgetLineDetailSuccess(GetLineDetailBean bean) {
            dismissDialog();
            // A null or empty detail only closes the dialog, leaving the earlier screen content in
            // place.
            if (bean != null && bean.getStationList().size()!=0) {

                // The server's nearest station takes priority over the intent's name; if it is
                // empty, the first station of the list is used instead.
                zhanName=bean.getNearestStation().getChStationName();
                mAdapter.setCurrentBusItemName(zhanName);
                if(StringUtils.isEmpty(zhanName)){
                    zhanName=bean.getStationList().get(0).getChStationName();
                    mAdapter.setCurrentBusItemName(zhanName);
                }

                stationList=bean;
                mAdapter.setBUsInfo(bean.getStationList());
                // Finds the station whose name equals zhanName and scrolls so the target position
                // is twice its station number minus nine, clamped at zero. For example, station 7
                // gives 14 - 9 = 5, and station 3 gives -3, so position 0; the loop stops at the
                // first match.
                for(GetLineDetailBean.StationListBean item : bean.getStationList()){
                    if (!StringUtils.isEmpty(zhanName)) {
                        if(zhanName.equals(item.getChStationName())){
                            currentIndex=item.getIstationNo();
                            if(currentIndex*2-9 >= 0){
                                layoutManager.scrollToPositionWithOffset(currentIndex*2-9, 0);
                            }else{
                                layoutManager.scrollToPositionWithOffset(0, 0);
                            }
                            busDetailRv.setLayoutManager(layoutManager);
                            break;
                        }
                    }
                }

                // The first and last items supply the start and end names; an empty name leaves
                // the old text.
                if (!StringUtils.isEmpty(bean .getStationList().get(0).getChStationName())) {
                    start_station_tv.setText(bean .getStationList().get(0).getChStationName());
                }
                if (!StringUtils.isEmpty(bean .getStationList().get(bean .getStationList().size()-1).getChStationName())) {
                    end_station_tv.setText(bean .getStationList().get(bean .getStationList().size()-1).getChStationName());
                }

                // Times and fare are set only when the up-direction end time is non-empty,
                // whichever direction is shown.
                if (!StringUtils.isEmpty(bean .getIsrunTimeE())) {
                    // Direction 0 reads the Is* running times and any other direction reads the
                    // Ix* ones; each is cut to its first five characters when longer than five, so
                    // a value like 06:30:00 shows as 06:30.
                    if(bean.getIdirection()==0){
                        if(!StringUtils.isEmpty(bean.getIsrunTimeF())&&bean.getIsrunTimeF().length()>5){
                            earliest_time_tv.setText(bean.getIsrunTimeF().substring(0,5));
                        }
                        if(!StringUtils.isEmpty(bean.getIsrunTimeE())&&bean.getIsrunTimeE().length()>5){
                            latest_time_tv.setText(bean.getIsrunTimeE().substring(0,5));
                        }
                    }else{
                        if(!StringUtils.isEmpty(bean.getIxrunTimeF())&&bean.getIxrunTimeF().length()>5){
                            earliest_time_tv.setText(bean.getIxrunTimeF().substring(0,5));
                        }
                        if(!StringUtils.isEmpty(bean.getIxrunTimeE())&&bean.getIxrunTimeE().length()>5){
                            latest_time_tv.setText(bean.getIxrunTimeE().substring(0,5));
                        }
                    }

                    line_price_tv.setText(bean .getPrice()+"");
                }
                // The arrival request is chained here because its filter needs the currentIndex
                // found by the loop above.
                if(!StringUtils.isEmpty(zhanName)){
                    showDialog("加载中...");
                    presenter.togetLineBusList(BusDetailActivity.this,lineId,iDirection,zhanName);
                }
            }
        }

        @Override
        public void upgetLineBusListSuccess(ArrayList<GetLineBusListBean> bean) {
            // Also reached from the silent 30-second refresh, where no dialog was shown.
            dismissDialog();
            if(bean!=null){
                nearestBusList=bean;
                mAdapter.setBusList(bean);
                ArrayList<GetLineBusListBean> busNearList=new ArrayList<>();
                // Keeps buses at or before the chosen station; with currentIndex 6, buses at
                // stations 3, 5 and 7 leave 3 and 5.
                for(GetLineBusListBean item :bean){
                    if(item.getIstationNo()<=currentIndex){
                        busNearList.add(item);
                    }
                }

                if(busNearList.size()>0){
                    if(busNearList.size()==1){
                        second_bus_info_layout.setVisibility(View.GONE);
                        first_bus_info_layout.setVisibility(View.VISIBLE);
                        // Zero stations left while on the station shows 到站 and hides the distance;
                        // one left and not on the station shows 即将到站; any other count shows, for
                        // example, 3站. Zero left while not on the station sets no text, so the
                        // earlier text stays.
                        if(busNearList.get(0).getWaitingStationNum()==0){//到站
                            if(busNearList.get(0).isIonStation()){
                                first_zhanshu_tv.setText("到站");
                                first_distance_info_layout.setVisibility(View.GONE);
                            }
                        }else{
                            if(busNearList.get(0).getWaitingStationNum()==1&&!busNearList.get(0).isIonStation()){//即将到站
                                first_zhanshu_tv.setText("即将到站");
                                first_distance_info_layout.setVisibility(View.VISIBLE);
                            }else{
                                first_zhanshu_tv.setText(busNearList.get(0).getWaitingStationNum()+"站");
                                first_distance_info_layout.setVisibility(View.VISIBLE);
                            }
                        }

                        // A distance of -1 is skipped. Below 1000 it shows whole metres, so 850.0
                        // gives /850米; otherwise it shows kilometres to one decimal, so 1530 /
                        // 1000 = 1.53 gives /1.5公里.
                        if(busNearList.get(0).getWaitingDistanceInMeter()!=-1){
                            if(busNearList.get(0).getWaitingDistanceInMeter()<1000){
                                first_distance_tv.setText("/"+(int)busNearList.get(0).getWaitingDistanceInMeter()+"米");
                            }else{
                                first_distance_tv.setText("/"+String.format("%.1f",busNearList.get(0).getWaitingDistanceInMeter()/1000)+"公里");
                            }
                        }

                        // Minutes are shown only when positive; otherwise the earlier text stays.
                        if(busNearList.get(0).getWaitingMinutes()>0){
                            first_minute_tv.setText(busNearList.get(0).getWaitingMinutes()+"分");
                        }
                    }else{
                        // the bus at the highest station number comes first, then the next highest
                        int temp=busNearList.get(0).getIstationNo();
                        // The strict > keeps the first of equal station numbers. For stations 3,
                        // 5, 4 the first pass picks index 1 (5); after its removal the list is 3,
                        // 4 and the second pass picks 4. At least two items exist here, so get(0)
                        // after the removal has an element.
                        int ii=0;
                        for(int i=0;i<busNearList.size();i++){
                            if(busNearList.get(i).getIstationNo()>temp){
                                temp=busNearList.get(i).getIstationNo();
                                ii=i;
                            }
                        }

                        GetLineBusListBean item1=busNearList.get(ii);
                        busNearList.remove(ii);
                        // iii indexes the shortened list, not the original one.
                        int temp2=busNearList.get(0).getIstationNo();
                        int iii=0;
                        for(int i=0;i<busNearList.size();i++){
                            if(busNearList.get(i).getIstationNo()>temp2){
                                temp2=busNearList.get(i).getIstationNo();
                                iii=i;
                            }
                        }

                        GetLineBusListBean item2=busNearList.get(iii);

                        // When both buses are the same number of stations away, the one with the
                        // smaller fromMe distance moves into the first slot.
                        if(item2.getWaitingStationNum()==item1.getWaitingStationNum()){
                            if(item2.getFromMeDistanceInMeter()<item1.getFromMeDistanceInMeter()){
                                GetLineBusListBean item3;
                                item3=item2;
                                item2=item1;
                                item1=item3;
                            }
                        }
                        second_bus_info_layout.setVisibility(View.VISIBLE);
                        first_bus_info_layout.setVisibility(View.VISIBLE);
                        // Both distance rows start hidden and are reopened below only for buses
                        // that have not yet arrived.
                        first_distance_info_layout.setVisibility(View.GONE);
                        second_distance_info_layout.setVisibility(View.GONE);

                        if(item1.getWaitingStationNum()==0){//到站
                            if(item1.isIonStation()){
                                first_zhanshu_tv.setText("到站");
                                first_distance_info_layout.setVisibility(View.GONE);
                            }
                        }else{
                            if(item1.getWaitingStationNum()==1&&!item1.isIonStation()){//即将到站
                                first_zhanshu_tv.setText("即将到站");
                                first_distance_info_layout.setVisibility(View.VISIBLE);
                            }else{
                                first_zhanshu_tv.setText(item1.getWaitingStationNum()+"站");
                                first_distance_info_layout.setVisibility(View.VISIBLE);
                            }

                        }
                        if(item1.getWaitingDistanceInMeter()!=-1){
                            if(item1.getWaitingDistanceInMeter()<1000){
                                first_distance_tv.setText("/"+(int)item1.getWaitingDistanceInMeter()+"米");
                            }else{
                                first_distance_tv.setText("/"+String.format("%.1f",item1.getWaitingDistanceInMeter()/1000)+"公里");
                            }

                        }

                        if(item1.getWaitingMinutes()>0){
                            first_minute_tv.setText(item1.getWaitingMinutes()+"分");
                        }

                        // The second slot follows the same text, distance and minute rules as the
                        // first.
                        if(item2.getWaitingStationNum()==0){//到站
                            if(item2.isIonStation()){
                                second_zhanshu_tv.setText("到站");
                                second_distance_info_layout.setVisibility(View.GONE);
                            }
                        }else{
                            if(item2.getWaitingStationNum()==1&&!item2.isIonStation()){//即将到站
                                second_zhanshu_tv.setText("即将到站");
                                second_distance_info_layout.setVisibility(View.VISIBLE);
                            }else{
                                second_zhanshu_tv.setText(item2.getWaitingStationNum()+"站");
                                second_distance_info_layout.setVisibility(View.VISIBLE);
                            }
                        }

                        if(item2.getWaitingDistanceInMeter()!=-1){
                            if(item2.getWaitingDistanceInMeter()<1000){
                                second_distance_tv.setText("/"+(int)item2.getWaitingDistanceInMeter()+"米");
                            }else{
                                second_distance_tv.setText("/"+String.format("%.1f",item2.getWaitingDistanceInMeter()/1000)+"公里");
                            }

                        }

                        if(item2.getWaitingMinutes()>0){
                            second_minute_tv.setText(item2.getWaitingMinutes()+"分");
                        }
                    }
                }else{
                    // When no bus is approaching, only the first slot shows, with the 未发车 text.
                    second_bus_info_layout.setVisibility(View.GONE);
                    first_bus_info_layout.setVisibility(View.VISIBLE);
                    first_zhanshu_tv.setText("未发车");
                    first_distance_info_layout.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void getFailure(String message) {
            // Only closes the dialog; views keep whatever the last successful load set.
            dismissDialog();
        }
    }

    private void init() {
        // Builds the Dagger graph on top of the application-wide NetComponent; inject then sets
        // presenter on this activity.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerBusDetailComponent.builder().netComponent(netComponent).busDetailModule(new BusDetailModule(new MyQuanContract())).build().inject(this);
    }

    public void initView() {
        // The horizontal station list; the detail callback reuses mAdapter for names and
        // layoutManager for scrolling.
        mAdapter=new BusDetailListAdapter(this);
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        busDetailRv.setLayoutManager(layoutManager);
        busDetailRv.setAdapter(mAdapter);
    }

    private void initData() {
        // These are the same three extra keys that onViewClicked passes on to the bus list screen.
        lineId=getIntent().getStringExtra("line_id");
        zhanName=getIntent().getStringExtra("zhan_name");
        iDirection=getIntent().getStringExtra("iDirection");
        lineno_tv.setText(lineId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","mainaty");
        // Removing the pending refresh stops the handler from running it after the activity is
        // gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onDestroy","mainaty onPause");
        // The refresh runs only between onResume and onPause.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onDestroy","mainaty onResume");
        // The first refresh fires 30 seconds after resume, and the runnable then reschedules
        // itself.
        handler.postDelayed(runnable,interation);
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // With no station the request is skipped, but the next run is still scheduled.
            if(!StringUtils.isEmpty(zhanName)){
                presenter.togetLineBusList(BusDetailActivity.this,lineId,iDirection,zhanName);
            }
            handler.postDelayed(this,interation);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bound by the binding class to the back, direction and bus_list_layout views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bus_list_layout:
                Intent intent = new Intent(BusDetailActivity.this, BusDetailListActivity.class);
                intent.putExtra("line_id", lineId);
                intent.putExtra("zhan_name", zhanName);
                intent.putExtra("iDirection", iDirection);
                // The detail and the list travel as extras, so their types must stay Serializable
                // or Parcelable; the detail is null if no load has succeeded yet.
                intent.putExtra("stationList",stationList);
                intent.putExtra("nearestBusList",nearestBusList);
                startActivity(intent);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right_direction:
                // Any value other than "0" becomes "0". The reload uses the current zhanName,
                // which may be the server's nearest station rather than the intent's.
                if(iDirection.equals("0")){
                    iDirection="1";
                }else{
                    iDirection="0";
                }
                initPresenter();
            default:

                break;
        }
    }
}
