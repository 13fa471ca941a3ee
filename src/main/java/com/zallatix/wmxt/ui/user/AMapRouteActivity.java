/*
 * Shows a walking route from the device's position to one station, whose coordinates and name
 * arrive as Intent extras, under a bottom sheet that lists the lines serving that station.
 * onCreate injects the presenter, reads the extras and sends two requests. The passing-lines reply
 * takes its first line and asks for that line's detail. The detail reply starts an async walk
 * search, and onWalkRouteSearched draws the path. The position comes from the map's LocationSource
 * callbacks, with GPSService's stored location as the fallback, and the list is re-requested every
 * 30 seconds while the activity is resumed.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerAMapRouteComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AMapRouteModule;
import com.zallatix.wmxt.business.mvp.contract.AMapRouteContract;
import com.zallatix.wmxt.business.mvp.present.AMapRoutePresenter;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.GetLineDetailBean;
import com.zallatix.wmxt.model.GetPassingLinesBean;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.ui.adapter.ItemAMapRouteAdapter;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own map, location and route-search listener; setUpMap registers it with the map and
 * the RouteSearch.
 */
public class AMapRouteActivity extends BaseActivity implements AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, RouteSearch.OnRouteSearchListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {
    /**
     * Filled by init() through the component, so it is null until init() has run and must not be
     * used before then.
     */
    @Inject
    AMapRoutePresenter presenter;
    private AMap aMap;
    MapView mapView;
    RelativeLayout rl_reverse;
    RelativeLayout fl_dw;
    /**
     * Latest fix: from the location client when it succeeds, otherwise GPSService's stored one;
     * null until the first callback or fallback.
     */
    private AMapLocation location;
    /**
     * Set by activate and cleared by deactivate; while it is null, onLocationChanged skips the
     * device fix and uses the GPSService fallback.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private String top = "定位权限使用说明";
    private String context = "用于找人办事、实时公交等场景";
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private String actualAddr;
    private Double actualLon;
    private Double actualLat;
    private RouteSearch routeSearch;
    private double Flatitude;
    private double Flongitude;
    /**
     * Route-type code that searchRouteResult accepts; upgetLineDetailSuccess passes the literal 3
     * with the same meaning.
     */
    private final int ROUTE_TYPE_WALK = 3;
    private String lineId = "";
    private String zhanName = "";
    /**
     * Overwritten with the first passing line's direction, then sent with the line-detail request.
     */
    private String iDirection = "0";
    /**
     * Direction for the line-list request only; the reverse button toggles it between "0" and "1",
     * and the 30-second refresh reuses it.
     */
    private String idirection = "0";
    private int currentIndex = -1;
    private List<GetLineDetailBean.StationListBean> stationList = new ArrayList<>();
    ImageView iv_down;
    CoordinatorLayout cl_layout;
    RelativeLayout bottom_sheet;
    TextView item_recycler_title;
    RecyclerView rv_msg;
    private BottomSheetBehavior<RelativeLayout> behavior;
    private ItemAMapRouteAdapter itemAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: mapView.onCreate must precede initMap's getMap, init must inject the
        // presenter before initPresenter, and initData must set zhanName before initPresenter
        // sends it.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_amap_route);
        ButterKnife.bind(this);
        checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initPresenter();
        initMap();
        initSheet();

    }


    /**
     * 初始化底部滑动视图
     */
    private void initSheet() {
        behavior = BottomSheetBehavior.from(bottom_sheet);
        // Starts collapsed, so the expanded-state branch runs only after the user drags the sheet
        // up.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);//初始化状态==折叠
        behavior.setBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {

                    //newState 有多种状态，这里只处理展开和折叠两种
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        switch (newState) {
                            case BottomSheetBehavior.STATE_EXPANDED:

                                // When expanded, the sheet covers the map, so the title bar
                                // appears with the station name and its left button closes the
                                // activity.
                                showTitle();
                                setTopTitle(zhanName);
                                getbtn_left().setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        AMapRouteActivity.this.finish();
                                    }
                                });
                                //展开时隐藏展开图标
                                iv_down.setVisibility(View.GONE);
                                break;
                            case BottomSheetBehavior.STATE_COLLAPSED:
                                //折叠时显示展开图标
                                iv_down.setVisibility(View.VISIBLE);
                                //折叠时隐藏标题栏
                                IshowTitle();


                                break;

                        }
                    }

                    //slideOffset 表示滑动时实时的偏移量
                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                        // Only logs the offset; no layout depends on it.
                        Log.d("BottomSheetDemo", "slideOffset:" + slideOffset);

                    }
                }

        );
    }

    private void initPresenter() {
        // One loading dialog covers both requests; each success or failure callback dismisses it.
        showDialog("加载中...");
        presenter.togetPassingLines(this, zhanName, iDirection);
        presenter.togetlistLines(this, zhanName, idirection);

    }


    private void initData() {
        // Missing coordinate extras default to 0, which would send the route search and camera
        // bounds to latitude 0, longitude 0.
        zhanName = getIntent().getStringExtra("zhan_name");
        Flatitude = getIntent().getDoubleExtra("Flatitude", 0);
        Flongitude = getIntent().getDoubleExtra("Flongitude", 0);
        item_recycler_title.setText(zhanName);

    }


    private void initMap() {
        // Guard keeps the map listeners and RouteSearch from being created twice.
        if (aMap == null) {
            aMap = mapView.getMap();
            routeSearch = new RouteSearch(this);
            setUpMap();
        }
    }

    private void setUpMap() {
        aMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
        aMap.setOnMarkerClickListener(this);// 对amap添加点击标记事件监听器
        routeSearch.setRouteSearchListener(this);
        aMap.setLocationSource(this);// 设置定位监听
        // Zoom level 15; the location button in onViewClicked uses the same level.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setOnMapLoadedListener(this);
        aMap.showIndoorMap(true);// 显示室内地图

        // 地图控件设置
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false); //隐藏自带的定位图标
        mUiSettings.setZoomPosition(-1);
        // Enabling the location layer makes the map call activate(), which starts the location
        // client.
        aMap.setMyLocationEnabled(true);// 设置可触发定位并显示定位层


    }

    private void initView() {

        IshowTitle();


    }

    private void init() {
        NetComponent build = BaseApplication.get(this)
                .getNetComponent();
        DaggerAMapRouteComponent.builder()
                .netComponent(build)
                .aMapRouteModule(new AMapRouteModule(new MyQuanContract()))
                .build().inject(this);
    }


    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Any earlier client is stopped and destroyed first, so at most one client feeds this
        // activity.
        mListener = onLocationChangedListener;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位监听
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息

        mLocationOption.setOnceLocation(false); //不使用单次定位
        mLocationOption.setWifiActiveScan(true);//设置是否强制刷新WIFI
        mLocationOption.setMockEnable(false); //不允许模拟位置
        // Requests a fix every 20000 ms (20 s), but onLocationChanged stops the client after the
        // first delivered callback while mListener is set.
        mLocationOption.setInterval(20000);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        location = aMapLocation;
        // There are three outcomes: a successful fix is stored; a fix with a nonzero error code is
        // replaced by GPSService's location; a null fix or a deactivated source takes GPSService's
        // location and shows a failure toast.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                LatLng mylocation = new LatLng(location.getLatitude(),location.getLongitude());
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                // Stops updates after one fix, so actualLat and actualLon stay at that first
                // position.
                mLocationClient.stopLocation();
            } else {
                AMapLocation currentLoctionMsg = GPSService.getInstance().getCurrentLoctionMsg();
                LatLng mylocation = new LatLng(currentLoctionMsg.getLatitude(),currentLoctionMsg.getLongitude());
                actualAddr = currentLoctionMsg.getAddress();
                actualLon = currentLoctionMsg.getLongitude();
                actualLat = currentLoctionMsg.getLatitude();
                location = currentLoctionMsg;
                mLocationClient.stopLocation();
            }
        } else {
            location = GPSService.getInstance().getCurrentLoctionMsg();
            MyUtils.showCenterToast(this, "定位失败");
        }

    }


    /**
     * 步行路径规划 启动
     */
    private void searchRouteResult(int routeType, int mode, double startLatitude, double startLongitude, double mEndLatitude, double mEndLongitude) {
        // Builds the start-to-end pair that the async query uses; the result arrives in
        // onWalkRouteSearched.
        final LatLonPoint mStartPoint = new LatLonPoint(startLatitude, startLongitude);
        final LatLonPoint mEndPoint = new LatLonPoint(mEndLatitude, mEndLongitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);


        // Only the walk type is handled; any other routeType sends no query and draws nothing.
        if (routeType == ROUTE_TYPE_WALK) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询

        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        if (aMap != null) {
            // Clears every overlay before redrawing, so earlier routes, labels and markers
            // disappear; the position marker is added back on the next line.
            aMap.clear();// 清理地图上的所有覆盖物
        }
        GPSService.getInstance().addLoctionToMap(aMap);// 为地图添加定位点
        // 1000 is the success code here; 3003 is reported to the user as the distance being too
        // far; any other code shows nothing.
        if (errorCode == 1000) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    List<WalkPath> walkPaths = walkRouteResult.getPaths();
                    List<LatLng> latLngList = new ArrayList<>();
                    // Flattens every step's polyline of every path into one list; for example, one
                    // path with steps of 3 and 4 points yields 7 points in order.
                    for (WalkPath path : walkPaths) {
                        List<WalkStep> walkSteps = path.getSteps();
                        for (WalkStep step : walkSteps) {
                            List<LatLonPoint> latLngs = step.getPolyline();
                            for (LatLonPoint latLonPoint : latLngs) {
                                latLngList.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));

                            }
                        }
                    }

                    // Draws markers and a textured line first, then a second line with the walking
                    // texture over the same points.
                    initBusMap(latLngList);
                    aMap.addPolyline(new PolylineOptions().addAll(latLngList)
                            .width(20)
                            .setUseTexture(true)
                            .geodesic(false)
                            .setCustomTexture(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.buxing)))
                            .color(Color.argb(200, 0, 0, 0)));
                } else if (walkRouteResult != null && walkRouteResult.getPaths() == null) {
                    MyUtils.showCenterToast(this, "");
                }

            }
        } else if (errorCode == 3003) {
            MyUtils.showCenterToast(this, "距离过远,无法获取路线信息");

        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onMapLoaded() {

    }


    private void initBusMap(List<LatLng> latLngList) {
        // One texture with index 0 is applied to every segment of this line.
        List<BitmapDescriptor> texture = new ArrayList<BitmapDescriptor>();
        texture.add(BitmapDescriptorFactory.fromResource(R.mipmap.bg_gjk_list));
        List<Integer> textIndex = new ArrayList<Integer>();
        textIndex.add(0);
        PolylineOptions options = new PolylineOptions();
        options.width(20);
        List<MultiPointItem> items = new ArrayList<MultiPointItem>();
        for (int i = 0; i < latLngList.size(); i++) {
            LatLng latLng = latLngList.get(i);
            LatLng temlatLng = new LatLng(latLng.latitude, latLng.longitude);
            // The first point gets the start marker and the last point gets the end marker. With a
            // single point only the start marker is drawn, because the i == 0 branch is checked
            // first.
            if (i == 0) {
                Marker marker = aMap.addMarker((new MarkerOptions()).position(temlatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
                // Stores the LatLng as the marker object, which the click listener below uses to
                // tell these markers apart from station markers.
                marker.setObject(latLng);
            } else if (i == latLngList.size() - 1) {
                Marker marker = aMap.addMarker((new MarkerOptions()).position(temlatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
                marker.setObject(latLng);
            } else {
                MultiPointItem item = new MultiPointItem(temlatLng);

                items.add(item);

            }

            // Every point, the endpoints included, goes into this polyline.
            options.add(temlatLng);

        }

        options.setCustomTextureList(texture);
        options.setCustomTextureIndex(textIndex);
        aMap.addPolyline(options);
        // Replaces the activity's own marker listener that setUpMap registered, for as long as
        // this map instance lives.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Object object = marker.getObject();
                // 起点、终点标记保存的是坐标，不是站点
                if (!(object instanceof GetLineDetailBean.StationListBean)) {
                    return false;
                }
                GetLineDetailBean.StationListBean stationListBean = (GetLineDetailBean.StationListBean) object;
                double la = stationListBean.getFlatitude();
                double ln = stationListBean.getFlongitude();
                LatLng Latlng = new LatLng(la, ln);
                String title = stationListBean.getChStationName();
                // Each tap adds a new label marker; repeated taps stack markers until the next
                // clear in onWalkRouteSearched.
                aMap.addMarker(new MarkerOptions()
                        .position(Latlng)
                        .icon(BitmapDescriptorFactory.fromView(getView(title))));
                return false;
            }
        });
        aMap.setOnMultiPointClickListener(new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem multiPointItem) {
                // Labels the tapped point with its title, using the same view as station labels.
                LatLng Latlng = multiPointItem.getLatLng();
                String title = multiPointItem.getTitle();
                aMap.addMarker(new MarkerOptions()
                        .position(Latlng)
                        .icon(BitmapDescriptorFactory.fromView(getView(title))));
                return false;
            }
        });


    }


    /**
     * 自定义marker覆盖物
     */
    private View getView(String txt) {
        // Inflated without a parent only to be turned into a bitmap by
        // BitmapDescriptorFactory.fromView.
        View view = getLayoutInflater().inflate(R.layout.bus_map_marker, null);
        TextView zhan_tv = (TextView) view.findViewById(R.id.zhan_tv);
        zhan_tv.setText(txt);
        return view;
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        Log.e("onDestroy", "mainaty onResume");
        // The first refresh runs 30 s after resuming, not immediately; onPause removes it, so no
        // refresh runs while paused.
        handler.postDelayed(runnable, interation);
    }

    /**
     * Delay in milliseconds between line-list refreshes.
     */
    private int interation = 30000;//30s会调用一次
    Handler handler = new Handler();

    /**
     * Reposts itself after each run, so the list is requested every 30 s until removeCallbacks is
     * called.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showDialog("加载中...");
            // Uses the current idirection, so a reversed direction stays in effect across
            // refreshes.
            presenter.togetlistLines(AMapRouteActivity.this, zhanName, idirection);
            handler.postDelayed(this, interation);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        Log.e("onDestroy", "mainaty onPause");
        // Removing the callback here stops the repeating refresh; onResume schedules a new one.
        handler.removeCallbacks(runnable);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mapView.onDestroy();
        Log.e("onDestroy", "mainaty");
        // Also removes the refresh and releases the location client, in case the activity is
        // destroyed without a matching deactivate.
        handler.removeCallbacks(runnable);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    /**
     * Shared click handler that dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.fl_dw://定位

                // Recenters on the last stored fix at zoom 15, the same level setUpMap uses.
                LatLng mylocation = new LatLng(location.getLatitude(),location.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mylocation, 15));
                break;
            case R.id.ll_search:
                // Opens the search screen and finishes this one, so going back does not return
                // here.
                Intent intent = new Intent(this, BusSearchActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_reverse://方向翻转
                // Toggles between "0" and "1"; any other value stays unchanged but the list is
                // still requested again.
                if (idirection.equals("0")) {
                    idirection = "1";
                } else if (idirection.equals("1")) {
                    idirection = "0";
                }
                showDialog("加载中...");
                presenter.togetlistLines(this, zhanName, idirection);

                break;
        }
    }


    private void checkPermissions(String... permissions) {
        // Before Android M, permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        /**
         * 需要请求权限时，先显示权限使用说明，再请求权限
         */
        if (MyPermissionCheck.checkPermission(this, permissions)) {
            // Posted to cl_layout so the explanation popup opens once the layout is attached,
            // above the system permission prompt that the next call starts.
            cl_layout.post(() -> {
                // Kept in a static holder so onRequestPermissionsResult can dismiss it whatever
                // the user answered.
                Constants.permissionDialog = new PermissionDialog(this, top, context);
                Constants.permissionDialog.showAtLocation(cl_layout,
                        Gravity.TOP, 0, 0);
                permissionPopup = Constants.permissionDialog;
            });
            MyPermissionCheck.toRequestPermis(this, null, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the explanation popup after any permission answer, granted or denied.
        if (Constants.permissionDialog != null && Constants.permissionDialog.isShowing()) {
            Constants.permissionDialog.dismiss();
        }
    }


    /**
     * Receives the presenter's results; every callback dismisses the loading dialog first.
     */
    private class MyQuanContract implements AMapRouteContract.View {
        @Override
        public void upgetLineDetailSuccess(GetLineDetailBean bean) {
            dismissDialog();
            // Falls back to GPSService if no fix has arrived; if there is still no location, or no
            // bean, no route is drawn.
            if (location == null) location = GPSService.getInstance().getCurrentLoctionMsg();
            if (bean == null || location == null) {
                return;
            } else {
                // Type 3 is the walk type and mode 0 is passed through to WalkRouteQuery; the
                // route runs from the current position to the station.
                searchRouteResult(3, 0, location.getLatitude(), location.getLongitude(), Flatitude, Flongitude);//显示轨迹
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(new LatLng(location.getLatitude(), location.getLongitude()));//转成地理经纬度坐标
                builder.include(new LatLng(Flatitude, Flongitude));//转成地理经纬度坐标

                // Frames both the position and the station with 30 px of padding, so both end
                // points stay on screen.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));// 设置当前地图显示为两个点包含的区域
            }


        }

        @Override
        public void upgetPassingLinesSuccess(ArrayList<GetPassingLinesBean> bean) {
            dismissDialog();
            // An empty list stops the chain, so no line detail and no route are requested.
            if (bean.size() == 0) {
                return;
            }
            // Only the first line is used to fetch the detail that triggers the route drawing.
            GetPassingLinesBean getPassingLinesBean = bean.get(0);
            String startStation = getPassingLinesBean.getStartStation();
            lineId = getPassingLinesBean.getChLineID();
            // Converts the bean's direction to the string form the presenter takes; for example, 1
            // becomes "1".
            iDirection = getPassingLinesBean.getIDirection() + "";
            showDialog("加载中...");
            presenter.togetLineDetail(AMapRouteActivity.this, lineId, iDirection);
        }

        @Override
        public void upgetlistLinesSuccess(ArrayList<GetPassingLinesBean> bean) {
            dismissDialog();
            // An empty result leaves the current list unchanged rather than clearing it.
            if (bean.size() == 0) {
                return;
            }
            // Reuses the adapter so periodic refreshes update the list in place; the first result
            // creates it with a one-column grid.
            if (itemAdapter != null) {
                itemAdapter.updataList(bean);
            } else {
                itemAdapter = new ItemAMapRouteAdapter(AMapRouteActivity.this, bean);
                rv_msg.setLayoutManager(new GridLayoutManager(AMapRouteActivity.this, 1));
                rv_msg.setAdapter(itemAdapter);
            }
        }

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            // Shows the presenter's message as a centered toast.
            MyUtils.showCenterToast(AMapRouteActivity.this, msg);
        }
    }

}
