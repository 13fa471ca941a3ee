/*
 * Lets the user pick an address by panning an AMap map, then returns that address to the caller.
 * Every camera move after the first starts an asynchronous POI search within 500 m of the new map
 * centre. The results feed the wheel list, whose choice is held in currentPoiItem. Confirming the
 * wheel copies that POI into the intent and finishes with result code 9. A search result is used
 * only if its query matches the query field, so a reply from an older search is dropped. The map
 * view gets each lifecycle call forwarded from the activity.
 */
package com.zallatix.wmxt.ui.gps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.gps.PermissionUtil;
import com.zallatix.wmxt.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class LocationMapAty extends BaseActivity implements AMap.OnMarkerDragListener, AMap.OnMapLoadedListener,
        View.OnClickListener, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {
    MapView mapView;
    LinearLayout ll_location_select;
    WheelView wv_location_select;
    private AMap aMap;
    private Marker marker;
    private Intent intent;
    /**
     * Passed to setResult as the result code, not as a request code, so the caller checks for 9 in
     * its result handling.
     */
    private static final int RETURN_CODE = 9;
    //poi搜索
    private PoiResult poiResult; // poi返回的结果
    /**
     * Counts finished camera moves; while it is 0, onCameraChangeFinish skips the search for the
     * map's first settle.
     */
    private int first = 0;
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * Static, so the selection is shared by every instance of this activity and outlives each one;
     * it starts as the first result and the wheel changes it.
     */
    private static PoiItem currentPoiItem;
    private PoiSearch poiSearch;// POI搜索
    private List<String> addressStr;// 地址集合
    private List<PoiItem> poiItems;// poi数据


    /**
     * Message 100 is posted from onResume when the location looks unset, and this switch takes no
     * further action for it.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.aty_map_location);
        setTopTitle("个人信息");
        ButterKnife.bind(this);
        mapView = (MapView) findViewById(R.id.map);
        // MapView needs the activity's lifecycle calls forwarded; this one, and those in onResume,
        // onPause, onDestroy and onSaveInstanceState, keep the map in step.
        mapView.onCreate(savedInstanceState);
        PermissionUtil.openGPS(this);
        init();
        initWheelView();

    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Re-read on each resume so the extras are written into the latest intent, including one
        // passed in through onNewIntent.
        intent = getIntent();
        AMapLocation location = GPSService.getInstance().getCurrentLoctionMsg();
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            // Both coordinates below 10 (for example 0,0) are treated as no real fix, so the
            // district is only shown for a usable location.
            if (longitude < 10 && latitude < 10) {
                mHandler.sendEmptyMessageDelayed(100, 200);
            } else {
                String city = location.getDistrict();
                getbtn_right().setText(city);
            }
        } else {
            getbtn_right().setText("");
        }
    }

    private void init() {
        // The guard makes setUpMap register the listeners only once, even if init runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    private void initWheelView() {
        setTopTitle("请选择地址");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wv_location_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Wheel indices are shifted by one because of setOffset(1): index 1 maps to
                // poiItems[0], and 3 maps to [2]. Index 0, or any index past the list, keeps the
                // earlier selection.
                if (selectedIndex > 0 && selectedIndex <= poiItems.size()) {
                    currentPoiItem = poiItems.get(selectedIndex - 1);
                }
            }

            @Override
            public void onViewClick(View view) {
                super.onViewClick(view);
                // Fills the extras from currentPoiItem, which must already be set by
                // showItemSelect before the wheel is confirmed.
                setIntent();
                setResult(RETURN_CODE, intent);
                finish();
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Copies coordinates, snippet and province, city and district names into the held intent under
     * fixed keys the caller reads.
     */
    private void setIntent() {
        PoiItem poiItem = currentPoiItem;
        intent.putExtra("latitude", poiItem.getLatLonPoint().getLatitude());
        intent.putExtra("longitude", poiItem.getLatLonPoint().getLongitude());
        intent.putExtra("address", poiItem.getSnippet());
        intent.putExtra("sheng", poiItem.getProvinceName());
        intent.putExtra("shi", poiItem.getCityName());
        intent.putExtra("qu", poiItem.getAdName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));// 设置地图的缩放比例为15
        aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        aMap.setOnCameraChangeListener(this);// 设置地图加载change监听器
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        MyUtils.showCenterToast(this,
                "onMarkerDragStart " + "开始拖动marker事件");
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        String curDes = marker.getTitle() + "拖动时当前位置:(lat,lng)\n"
                + "(" + marker.getPosition().latitude + ","
                + marker.getPosition().longitude + ")";
        MyUtils.showCenterToast(this, "onMarkerDragStart:"
                + curDes);
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        MyUtils.showCenterToast(this, "onMarkerDragEnd " + "拖动marker结束");
    }

    @Override
    public void onMapLoaded() {
        // Once the map has loaded, the location service draws the current position on it.
        GPSService.getInstance().addLoctionToMap(aMap);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // AMap reports success as 1000; each other listed code only picks which failure toast to
        // show.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {
                // Drops any reply whose query is not the latest one built in doSearchQuery.
                if (result.getQuery().equals(query)) {
                    this.poiResult = result;
                    poiItems = poiResult.getPois();
                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        // addressStr is kept parallel to poiItems, so wheel position i minus one
                        // picks the POI whose snippet is shown there.
                        addressStr = new ArrayList<String>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            String string = poiItems.get(i).getSnippet();
                            addressStr.add(string);
                        }
                        showItemSelect(addressStr);
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        // 在暂无地址的情况下,无需展示wheelview,直接隐藏
                    } else {
                        MyUtils.showCenterToast(this, "无结果");
                    }
                }
            } else {
                MyUtils.showCenterToast(this, "无结果");
            }
        } else if (rcode == 1008) {
            MyUtils.showCenterToast(this, "定位失败,MD5安全码未通过验证!");
        } else if (rcode == 1012) {
            MyUtils.showCenterToast(this, "定位失败,请检查您的权限!");
        } else if (rcode == 1200) {
            MyUtils.showCenterToast(this, "定位失败,请检查您的定位服务是否已经开启!");
        } else if (rcode == 1802 || rcode == 1804 || rcode == 1806) {
            MyUtils.showCenterToast(this, "定位失败,请检查您的网络!");
        } else {
            MyUtils.showCenterToast(this, "定位失败!");
        }
    }

    private void showItemSelect(List<String> addressStr) {
        wv_location_select.setItems(addressStr);
        // The offset of 1 is why onSelected subtracts one from the index.
        wv_location_select.setOffset(1);
        if (poiItems != null
                && poiItems.size() > 0) {
            // Defaults to the first POI, so confirming without scrolling still returns an address.
            currentPoiItem = poiItems.get(0);
        }
        if (!ll_location_select.isShown()) {
            ll_location_select.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // 去除第一次进入地图刷新poi
        if (first != 0) {
            doSearchQuery(position.target);
        }
        first++;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 搜索poi，拖动结束后地图的中心点经纬度就变了
     */
    protected void doSearchQuery(LatLng position) {
        // Hidden while searching; showItemSelect shows it again only when results arrive.
        ll_location_select.setVisibility(View.INVISIBLE);//隐藏
        aMap.setOnMapClickListener(null);// 进行poi搜索时清除掉地图点击事件
        // Empty keyword and type, so the search is limited only by the circular bound set below.
        query = new PoiSearch.Query("", "");
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        // A null centre skips the search and leaves the wheel hidden.
        if (position != null) {
            LatLonPoint p = new LatLonPoint(position.latitude,
                    position.longitude);
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Searches a 500 m radius around the map centre, with results sorted by distance; only
            // the first page of up to 10 items is requested.
            poiSearch.setBound(new PoiSearch.SearchBound(p, 500, true));
            poiSearch.searchPOIAsyn();
        }
    }

}
