/*
 * Lets the user pick an address on an AMap 2D map and hands it back to the launching screen. Once
 * the map is set up, every camera stop after the first runs a 500-metre POI search around the view
 * centre. Matching results fill poiItems and a wheel of their snippets. The chosen entry is kept
 * in the static currentPoiItem. Clicking the wheel copies its coordinates and snippet into the
 * launching intent, returns it with setResult and finishes. Each lifecycle callback is forwarded
 * to the MapView.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zallatix.R;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.util.PermissionUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.KJLoger;

/**
 * @类名: LocationMapAty
 * @类功能描述: 地图选择位置页面
 */
public class LocationMapAty extends NRBBaseAty implements AMap.OnMarkerDragListener,
        AMap.OnMapLoadedListener, View.OnClickListener,
        PoiSearch.OnPoiSearchListener,
        AMap.OnCameraChangeListener {

    /**
     * Result code passed to setResult together with the chosen address when the wheel view is
     * clicked.
     */
    private static final int RETURN_CODE = 9;
    private AMap aMap;
    /**
     * Static, so the last chosen POI is shared by all instances and outlives this activity. It is
     * set by showItemSelect and the wheel listener, and read by setIntent().
     */
    private static PoiItem currentPoiItem;
    /**
     * Results of the latest matching search; wheel index n maps to element n - 1 of this list.
     */
    private List<PoiItem> poiItems;
    private PoiResult poiResult;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private Marker marker;
    private boolean isSelect = false;
    private List<String> addressStr;
    /**
     * Launching intent, refreshed in onResume. Extras are added to it and it is returned as the
     * result, so any extras the caller sent come back as well.
     */
    private Intent intent;
    /**
     * Counts finished camera changes so that the first one, caused by the initial zoom, does not
     * start a search.
     */
    private int first = 0;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    @BindView(id = R.id.map)
    private MapView mapView;
    @BindView(id = R.id.ll_location_select)
    private LinearLayout ll_location_select;
    @BindView(id = R.id.wv_location_select, click = true)
    private WheelView wv_location_select;

    @BindView(id = R.id.title_right)
    public LinearLayout title_right;// 标题右侧容器

    @BindView(id = R.id.title_left, click = true)
    public LinearLayout title_left;// 标题左侧容器

    @BindView(id = R.id.title_name)
    public TextView title_name;// 标题文本

    @BindView(id = R.id.area_tv)
    public TextView area_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        // 定义父类布局资源 ，定义标题栏资源
        this.setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        this.setRootViewResId(R.layout.nrb_aty_map_location);
        this.setTitileResId(R.layout.view_title_location);
        this.setIsSwip(false);
        // The layout, title and swipe settings are set before super.onCreate so the base activity
        // can use them while building its views.
        super.onCreate(savedInstanceState);

        // 此方法必须重写
        // 初始化高德地图
        mapView = (MapView) findViewById(R.id.map);
        // Must run before init(), since getMap is only usable after the MapView has received
        // onCreate.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        PermissionUtil.openGPS(this);
        init();
        initWheelView();
    }

    /**
     * @描述: 初始化控件
     */
    @Override
    public void initWidget() {
        super.initWidget();

        title_name.setText("选择地址");
        title_name.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Read again on every resume; onNewIntent stores newer intents, so the result is always
        // built on the latest one.
        intent = getIntent();
        AMapLocation currentLoctionMsg = GPSService.getInstance()
                .getCurrentLoctionMsg();
        if (currentLoctionMsg != null) {
            double longitude = currentLoctionMsg.getLongitude();
            double latitude = currentLoctionMsg.getLatitude();
            // A fix with both coordinates below 10 is treated as not yet valid, for example (0,
            // 0), and message 100 is posted after 200 ms. A fix like (30.5, 114.3) shows its
            // district instead. Because the test uses &&, a fix with only one small coordinate
            // passes.
            if (longitude < 10 && latitude < 10) {
                // 定位数据无效，稍后重试
                mHandler.sendEmptyMessageDelayed(100, 200L);
            } else {
                String area = currentLoctionMsg.getDistrict();// 城区信息
                area_tv.setText(area);
            }
        } else {
            area_tv.setText("");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calls the Activity's one-argument setIntent, not the private no-argument method of the
        // same name below.
        setIntent(intent);
    }

    /**
     * 初始化AMap地图对象，设置一些amap的属性
     */
    private void init() {
        // Guard so the map is fetched and its listeners registered only once.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * @方法功能: 将选中的位置信息放入返回的Intent
     */
    private void setIntent() {
        // Assumes a POI has already been chosen by a search or by the wheel.
        PoiItem poiItem = currentPoiItem;
        this.intent.putExtra("latitude", poiItem.getLatLonPoint().getLatitude());
        this.intent.putExtra("longitude", poiItem.getLatLonPoint().getLongitude());
        this.intent.putExtra("address", poiItem.getSnippet());

    }

    private void initWheelView() {
        wv_location_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                // The wheel is offset by one, so indexes are shifted: selectedIndex 3 picks
                // poiItems.get(2). Index 0 or one past the list is ignored and keeps the previous
                // choice.
                if (selectedIndex > 0
                        && selectedIndex <= poiItems.size()) {
                    currentPoiItem = poiItems.get(selectedIndex - 1);
                }
                KJLoger.debug("selectedIndex: " + selectedIndex
                        + ", item: " + item);
            }

            @Override
            public void onViewClick(View v) {
                super.onViewClick(v);
                // Confirms the current choice: extras are written, the result is set, and the
                // screen closes.
                setIntent();
                setResult(RETURN_CODE, intent);
                finish();
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Zoom level 15 is the starting view; this camera move also produces the first
        // camera-change event that is skipped.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));// 设置地图默认缩放级别15
        aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        aMap.setOnCameraChangeListener(this);// 设置可视区域改变监听器
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 设置点击事件
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left:// 返回
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 在地图上添加marker
     */
    private void addMarker(LatLng latlng) {
        // A bounds holding one point makes the camera centre on latlng, with 10 px padding.
        LatLngBounds bounds = new LatLngBounds.Builder().include(latlng)
                .build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        // Anchor (.5, .5) centres the icon on the point, and the marker is left draggable so the
        // drag callbacks fire.
        marker = aMap.addMarker(new MarkerOptions().anchor(.5f, .5f)
                .position(latlng).draggable(true));
    }

    private void moveMarker(LatLng latlng) {
        // Requires that addMarker has already run, because the old marker is removed before the
        // new one is placed.
        marker.remove();
        addMarker(latlng);
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        KJLoger.debug("onMarkerDragStart 开始拖动marker事件");
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        String curDes = marker.getTitle() + "拖动时当前位置:(lat,lng)\n("
                + marker.getPosition().latitude + ","
                + marker.getPosition().longitude + ")";
        KJLoger.debug("onMarkerDragStart:" + curDes);
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        KJLoger.debug("onMarkerDragEnd 拖动marker结束");

    }

    /**
     * 监听amap地图加载成功事件回调
     */
    @Override
    public void onMapLoaded() {
        // Gives the loaded map to the shared GPS service.
        GPSService.getInstance().addLoctionToMap(aMap);
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(LatLng lng) {
        // The selection panel stays hidden until showItemSelect gets results, so stale entries are
        // not shown while a search runs.
        ll_location_select.setVisibility(View.INVISIBLE);
        aMap.setOnMapClickListener(null);// 进行poi搜索时清除掉地图点击事件
        // Empty keyword and type, so every POI in the bound matches. The query is kept in a field
        // so onPoiSearched can drop results from older searches.
        query = new PoiSearch.Query("", "");
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        // With a null target no search starts and the panel simply stays hidden.
        if (lng != null) {
            LatLonPoint lp = new LatLonPoint(lng.latitude, lng.longitude);
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 500, true));// 设置搜索区域为以lp点为圆心，其周围500米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only rCode 1000 is handled; any other code leaves the panel hidden without a message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops results from an earlier query that finished after a newer search began.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    KJLoger.debug("poiItems:" + (poiItems == null ? 0 : poiItems.size()));
                    // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();
                    // When there are no POIs but suggested cities exist, nothing is shown or
                    // announced.
                    if (poiItems != null && poiItems.size() > 0) {
                        addressStr = new ArrayList<String>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            addressStr.add(poiItems.get(i).getSnippet());
                        }
                        showItemSelect(addressStr);
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {// 搜索poi的建议城市
                    } else {
                        toast("无结果");
                    }
                }
            } else {
                toast("无结果");
            }
        }

    }

    private void showItemSelect(List<String> address) {
        wv_location_select.setItems(address);
        // An offset of 1 is what makes wheel indexes one-based in onSelected.
        wv_location_select.setOffset(1);
        if (poiItems != null && poiItems.size() > 0) {
            // The first POI is preselected, so confirming without scrolling returns it.
            currentPoiItem = poiItems.get(0);
        }
        if (!ll_location_select.isShown()) {
            ll_location_select.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // 首次视野变化不触发搜索
        if (first != 0) {
            doSearchQuery(position.target);
        }
        first++;
    }
}
