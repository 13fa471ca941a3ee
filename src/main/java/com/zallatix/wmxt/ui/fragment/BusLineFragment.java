/*
 * Lists nearby bus stations grouped by name and refreshes them while the page is resumed. getdata
 * asks the injected BusLinePresenter. getNearZhandianListSuccess rebuilds rightRecyclerData,
 * setTagAction inserts group headers, and the adapter shows the result. The first fetch is gated
 * by isPrepare from onActivityCreated and isVisible from setUserVisibleHint. The visibility hint
 * also starts and stops GPSService. A Handler reruns the fetch every 30 seconds between onResume
 * and onPause. PanDuanGps decides whether the location prompt rl_power appears.
 */
package com.zallatix.wmxt.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerBusLineComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.BusLineModule;
import com.zallatix.wmxt.business.mvp.contract.BusLineContract;
import com.zallatix.wmxt.business.mvp.present.BusLinePresenter;
import com.zallatix.wmxt.model.NearZhandianListBean;
import com.zallatix.wmxt.model.RightBusLineBean;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.ui.adapter.RightBusLinAdapter;
import com.zallatix.wmxt.ui.user.AMapRouteActivity;
import com.zallatix.wmxt.ui.user.BusAllListActivity;
import com.zallatix.wmxt.ui.user.BusSearchActivity;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BusLineFragment extends Fragment implements BusLineContract.View {
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.iv_center)
    ImageView iv_center;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.rv_xianlu)
    RecyclerView rv_xianlu;
    @BindView(R.id.ll_list)
    RelativeLayout ll_list;

    @BindView(R.id.rl_power)
    RelativeLayout rl_power;
    @BindView(R.id.fl_center)
    FrameLayout fl_center;
    @BindView(R.id.fl_collection)
    FrameLayout fl_collection;
    @BindView(R.id.tv_opengps)
    TextView tv_opengps;
    /**
     * Scratch state for setTagAction: the current group's name, distance and coordinates, plus
     * those read from the entry being examined; all are reset at the start of each call.
     */
    private String currentTagName;
    private String distanceInMeterName;
    private double Flatitude;
    private double Flongitude;
    private String nextTagName;
    private String nextTagInMeterName;
    private double Flatitudename;
    private double Flongitudename;
    /**
     * loaddata fetches only when both flags are true; either callback may come first, so each sets
     * its flag and then calls loaddata.
     */
    private boolean isVisible = false;
    private boolean isPrepare = false;
    private boolean misFrist = true;
    private boolean mIsCheckMsg = false;
    private RightBusLinAdapter rightBusLinAdapter;
    /**
     * Reused across results: cleared and refilled on each success, and its station objects are
     * retagged in place by setTagAction.
     */
    private List<RightBusLineBean> rightRecyclerData = new ArrayList<>();
    /**
     * Milliseconds, so 30 * 1000 gives one fetch every 30 seconds.
     */
    private int interation = 30 * 1000;//轮询时长
    Handler handler = new Handler();
    /**
     * Fetches and then reposts itself, so a single post in onResume keeps it running until
     * removeCallbacks; it does not look at isVisible.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getdata();
            handler.postDelayed(this, interation);
        }
    };
    @Inject
    BusLinePresenter mPresenter;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read after super so the branch follows the value just stored; location updates run only
        // while the page is shown.
        if (this.getUserVisibleHint()) {
            GPSService.getInstance().startLoction(getContext());
            Log.i("visble1_mine", "------>" + this.getUserVisibleHint());
            isVisible = true;
            // If this arrives before onActivityCreated, isPrepare is still false and nothing
            // loads; onActivityCreated repeats the call.
            loaddata();
        } else {
            GPSService.getInstance().stopLoction();
            Log.i("visble2_mine", "------>" + this.getUserVisibleHint());
            isVisible = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the view.
        View view = inflater.inflate(R.layout.fragment_busline, null);
        ButterKnife.bind(this, view);
        Log.i("csqd", "oncreate----->mefragment");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("visble_mine_onCreated", "------>" + this.getUserVisibleHint());
        // Set before loaddata so a page already marked visible loads at once.
        isPrepare = true;
        // Injection must come before loaddata, because getdata calls mPresenter.
        initData();
        loaddata();

    }



    private void initData()
    {
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerBusLineComponent.builder().netComponent(netComponent).busLineModule(new BusLineModule(this)).build().inject(this);
    }
    private void loaddata() {
        if (isPrepare && isVisible) {
            getdata();
            PanDuanGps();
        }


    }

    private static final int PERMISSIONS_REQUEST_LOCATION = 1;
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 3;
    private LocationManager lm;

    /**
     * Three checks decide the outcome. GPS on, API 23 or higher and fine location not granted:
     * request the permission with code 200, show rl_power unless SpUtils.cannot, and show a toast.
     * GPS on and granted, or API below 23: hide rl_power. GPS off: show rl_power unless cannot;
     * otherwise rl_power keeps its current visibility.
     */
    private void PanDuanGps() {
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Code 200 is the value onRequestPermissionsResult matches.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                    // SpUtils.cannot is a static flag set by tapping cannot_iv, so once dismissed
                    // the prompt stays hidden on later checks.
                    if (!SpUtils.cannot)
                        rl_power.setVisibility(View.VISIBLE);
                    MyUtils.showCenterToast(getActivity(), "定位权限被拒绝，请开启");
                } else rl_power.setVisibility(View.GONE);
            } else rl_power.setVisibility(View.GONE);
        } else {
            if (!SpUtils.cannot)
                rl_power.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // An empty grantResults array counts as not granted, as does a refusal of the first
            // permission.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                MyUtils.showCenterToast(getActivity(), "未开启定位权限,请手动到设置去开启权限");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onDestroy", "mainaty onResume");
        // The first poll fires one interval after resuming; the immediate fetch comes from
        // loaddata.
        handler.postDelayed(runnable, interation);//开始轮询
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("onDestroy", "mainaty onPause");
        // Removing the self-reposting Runnable here is the only thing that stops polling while
        // paused.
        handler.removeCallbacks(runnable);//停止轮询
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops location here, covering destruction while the page was still visible and the
        // hint never turned false.
        GPSService.getInstance().stopLoction();
        Log.e("onDestroy", "mainaty");
        handler.removeCallbacks(runnable);//停止轮询
    }
    private void getdata() {
        // The result returns through getNearZhandianListSuccess or getNearZhandianListFailure.
        mPresenter.getNearZhandianList(getActivity());
    }
    /**
     * Dispatches by view id. tv_opengps opens the system location settings, and ll_center and
     * ll_collection switch tabs. ll_list and ll_search open other screens, and cannot_iv hides the
     * location prompt.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_opengps:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1315);
                break;
            case R.id.ll_center:
                // Each tab case sets the views of both tabs, so tapping the same tab again leaves
                // the same state.
                tv_center.setTypeface(Typeface.DEFAULT_BOLD);
                tv_collection.setTypeface(Typeface.DEFAULT);
                iv_center.setVisibility(View.VISIBLE);
                iv_collection.setVisibility(View.GONE);
                fl_center.setVisibility(View.VISIBLE);
                fl_collection.setVisibility(View.GONE);
                break;
            case R.id.ll_collection:
                tv_collection.setTypeface(Typeface.DEFAULT_BOLD);
                tv_center.setTypeface(Typeface.DEFAULT);
                iv_collection.setVisibility(View.VISIBLE);
                iv_center.setVisibility(View.GONE);
                fl_center.setVisibility(View.GONE);
                fl_collection.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_list:
                startActivity(new Intent(getActivity(), BusAllListActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), BusSearchActivity.class));
                break;
            case R.id.cannot_iv:
                rl_power.setVisibility(View.GONE);
                // Later PanDuanGps calls will not show rl_power again while this static flag stays
                // true.
                SpUtils.cannot = true;
                break;
        }
    }

    @Override
    public void getNearZhandianListSuccess(ArrayList<NearZhandianListBean> bean) {
        // A null or empty result returns early, so the list keeps showing the previous stations.
        if (bean == null || bean.size() == 0) {
            return;
        }
        if (rightRecyclerData != null)
            rightRecyclerData.clear();
        for (int i = 0; i < bean.size(); i++) {
            // Each station gets its list index as id, and its distance is turned into a String by
            // concatenation.
            rightRecyclerData.add(new RightBusLineBean(i, bean.get(i).getChStationName(), bean.get(i).getDistanceInMeter() + "", bean.get(i).getStationDetailList(), bean.get(i).getFlatitude(), bean.get(i).getFlongitude()));
        }
        setadapterMoreModule();
    }

    @Override
    public void upOrUpdateUsrFavoriteSuccess() {

    }

    private void setadapterMoreModule() {
        // The adapter is reused only while it is still the one attached to rv_xianlu. Otherwise a
        // new adapter, click listener and single-column layout manager are installed.
        if (rightBusLinAdapter != null && rv_xianlu.getAdapter() == rightBusLinAdapter) {
            rightBusLinAdapter.updataList(setTagAction(rightRecyclerData));
        } else {
            rightBusLinAdapter = new RightBusLinAdapter(getActivity(), setTagAction(rightRecyclerData));
            rightBusLinAdapter.setOnRvItemClickListener(new MyListClickListener());
            rv_xianlu.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rv_xianlu.setNestedScrollingEnabled(false);
            rv_xianlu.setAdapter(rightBusLinAdapter);
        }
    }

    private class MyListClickListener implements RightBusLinAdapter.onRvItemClickListener {

        @Override
        public void onClick(int position, View view, RightBusLineBean shoppingCartBean) {
            enterMap(shoppingCartBean);
        }
    }

    private void enterMap(RightBusLineBean rightBusLineBean) {
        Intent intent = new Intent(getActivity(), AMapRouteActivity.class);
        intent.putExtra("zhan_name", rightBusLineBean.getCategoryName());
        intent.putExtra("Flatitude", rightBusLineBean.getFlatitude());
        intent.putExtra("Flongitude", rightBusLineBean.getFlongitude());
        startActivity(intent);
    }

    // Inserts a header entry (tag 11) before each run of stations with the same name; station entries get tag 1.
    private List<RightBusLineBean> setTagAction(List<RightBusLineBean> Right) {
        // Returns null rather than an empty list; getNearZhandianListSuccess never passes an empty
        // list, so that path never hands the adapter null.
        if (Right == null || Right.size() == 0) {
            return null;
        }
        List<RightBusLineBean> RightBusLineBean = new ArrayList<>();
        // Seeding from element 0 emits the first header before the loop, so the loop's first pass
        // matches it and adds only the station.
        currentTagName = Right.get(0).getCategoryName() + "";
        distanceInMeterName = Right.get(0).getDistanceInMeter() + "";
        Flatitude = Right.get(0).getFlatitude();
        Flongitude = Right.get(0).getFlongitude();
        nextTagName = null;
        nextTagInMeterName = null;
        Flatitudename = 0.0;
        Flongitudename = 0.0;

        RightBusLineBean ad = new RightBusLineBean(0, currentTagName, distanceInMeterName, Flatitude, Flongitude);
        ad.setTag(11);
        RightBusLineBean.add(ad);
        // Example: names A, A, B, A give header A, A, A, header B, B, header A, A. Only adjacent
        // repeats share a header, and every input station is retagged 1 in place.
        for (int i = 0; i < Right.size(); i++) {
            nextTagName = Right.get(i).getCategoryName() + "";
            nextTagInMeterName = Right.get(i).getDistanceInMeter() + "";
            Flatitudename = Right.get(i).getFlatitude();
            Flongitudename = Right.get(i).getFlongitude();
            if (currentTagName.equals(nextTagName)) {
                Right.get(i).setTag(1);
                RightBusLineBean.add(Right.get(i));
            } else {
                currentTagName = nextTagName;
                distanceInMeterName = nextTagInMeterName;
                Flatitude = Flatitudename;
                Flongitude = Flongitudename;
                // The header takes id 0 and the new group's name, distance and coordinates from
                // its first station.
                RightBusLineBean RightBusLine = new RightBusLineBean(0, currentTagName, distanceInMeterName, Flatitude, Flongitude);
                RightBusLine.setTag(11);
                RightBusLineBean.add(RightBusLine);
                Right.get(i).setTag(1);
                RightBusLineBean.add(Right.get(i));
            }
        }

        return RightBusLineBean;
    }

    @Override
    public void getNearZhandianListFailure(String msg) {
        MyUtils.showCenterToast(getActivity(), msg);
    }
}
