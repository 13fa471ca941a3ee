/*
 * Lets the user pick a place on an AMap 2D map and returns its coordinates and address to the
 * caller. A map tap places or moves a draggable marker and starts an asynchronous POI search
 * around it, and dropping the marker after a drag searches again. While a search runs, the
 * selector panel is hidden and map taps are ignored. onPoiSearched turns taps back on and, on
 * success, loads the POI snippets into the wheel. The chosen entry is kept in currentPoiItem, and
 * tapping the wheel writes it into the intent taken in onResume, sets RETURN_CODE as the result
 * and finishes.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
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
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.KJLoger;

public class ShowLocationMapAty extends NRBBaseAty implements AMap.OnMarkerDragListener, AMap.OnMapLoadedListener, View.OnClickListener, AMap.OnMapClickListener, PoiSearch.OnPoiSearchListener {

    @BindView(id = R.id.map)
    private MapView mapView;
    private AMap aMap;
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Passed to setResult as the result code when a place is confirmed.
     */
    private static final int RETURN_CODE = 9;// 弹出页面返回的code
    @BindView(id = R.id.wv_location_select, click = true)
    private WheelView wv_location_select;
    /**
     * Snippets in the same order as poiItems, so wheel index n, counted from 1, maps to
     * poiItems.get(n - 1).
     */
    private List<String> addressStr;
    private Marker marker;// 地图上的marker
    /**
     * False until the first map tap creates marker; after that, taps move the marker instead of
     * adding another.
     */
    private boolean isSelect = false;
    private PoiResult poiResult; // poi返回的结果
    /**
     * Replaced on every search; onPoiSearched keeps a result only if its query equals this one, so
     * answers to older searches are dropped.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private List<PoiItem> poiItems;// poi数据
    /**
     * Static, so the value outlives this activity and is shared by all its instances; it is set by
     * showItemSelect and the wheel listener and read by setIntent.
     */
    private static PoiItem currentPoiItem;
    @BindView(id = R.id.ll_location_select)
    private LinearLayout ll_location_select;
    /**
     * Taken from getIntent in each onResume and filled by setIntent() before being returned
     * through setResult.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
        setRootViewResId(R.layout.nrb_aty_map_location);
        setIsSwip(false);

        super.onCreate(savedInstanceState);
        mapView = (MapView) this.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        init();
        initWheelView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        intent = getIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the activity intent makes the next onResume pick up this newer intent as the
        // one that carries the result.
        setIntent(intent);
    }

    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * Copies the chosen POI's latitude, longitude and snippet into intent; it needs currentPoiItem
     * set and intent already taken in onResume.
     */
    private void setIntent() {
        PoiItem poiItem = currentPoiItem;
        intent.putExtra("latitude", poiItem.getLatLonPoint().getLatitude());
        intent.putExtra("longitude", poiItem.getLatLonPoint().getLongitude());
        intent.putExtra("address", poiItem.getSnippet());
    }

    private void initWheelView() {
        wv_location_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

                // Index 0 maps to no POI, and an index from 1 to poiItems.size() selects
                // poiItems.get(index - 1); for example, index 3 picks the third POI. Other indexes
                // keep the previous choice.
                if (selectedIndex > 0 && selectedIndex <= poiItems.size()) {
                    currentPoiItem = poiItems.get(selectedIndex - 1);
                }
                KJLoger.debug("selectedIndex: " + selectedIndex + ", item: " + item);
            }

            @Override
            public void onViewClick(View view) {
                super.onViewClick(view);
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
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // Only map taps and marker drops start searches; onMapLoaded later hands the map to
        // GPSService.addLoctionToMap.
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerDragListener(this);// 绑定marker拖拽事件
        aMap.setOnMapLoadedListener(this);// 绑定amap加载完成事件
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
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
    }

    /**
     * Centres the camera on the point, since the bounds of one point are that point, and stores
     * the new draggable marker so it can be removed later.
     */
    private void addMarker(LatLng latLng) {

        LatLngBounds bounds = new LatLngBounds.Builder().include(latLng).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).draggable(true));
    }

    private void moveMarker(LatLng latLng) {
        // marker is non-null here because onMapClick calls this only once isSelect is true, and
        // the first addMarker call, made in the same step that sets isSelect, creates it.
        marker.remove();
        addMarker(latLng);
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        KJLoger.debug("onMarkerDragStart 开始拖动marker事件");
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        String curDes = marker.getTitle() + "拖动时当前位置:(lat,lng)\n" +
                "(" + marker.getPosition().latitude + "," +
                marker.getPosition().longitude + ")";

        KJLoger.debug("onMarkerDragStart:" + curDes);
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        KJLoger.debug("onMarkerDragEnd 拖动marker结束");
        // Searches around the spot where the marker was dropped.
        doSearchQuery(marker.getPosition());
    }

    @Override
    public void onMapLoaded() {
        GPSService.getInstance().addLoctionToMap(aMap);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The first tap creates the marker; later taps replace it at the new point.
        if (!isSelect) {
            isSelect = true;
            addMarker(latLng);
        } else {
            moveMarker(latLng);
        }
        doSearchQuery(latLng);
    }

    protected void doSearchQuery(LatLng latLng) {
        // The panel is hidden and map taps are turned off until onPoiSearched runs, so taps cannot
        // start another search meanwhile.
        ll_location_select.setVisibility(View.INVISIBLE);
        aMap.setOnMapClickListener(null);
        query = new PoiSearch.Query("", "");
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查询页码
        if (latLng != null) {
            LatLonPoint lp = new LatLonPoint(latLng.latitude, latLng.longitude);
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以lp点为圆心，其周围500米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 500, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Map taps come back for every result code, whether the search succeeded or not.
        aMap.setOnMapClickListener(this);
        // 1000 is the AMap services success code. Any other code shows a failure message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    poiItems = poiResult.getPois();
                    KJLoger.debug("poiItems:" + (poiItems == null ? 0 : poiItems.size()));
                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();
                    // Each POI gives one wheel entry, its snippet; with no POIs and no suggested
                    // cities a no-results toast is shown, and with only suggested cities nothing
                    // is shown.
                    if (poiItems != null && poiItems.size() > 0) {
                        addressStr = new ArrayList<>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            addressStr.add(poiItems.get(i).getSnippet());
                        }
                        showItemSelect(addressStr);
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {

                    } else {
                        toast("无结果");
                    }
                }
            } else {
                toast("无结果");
            }
        } else {
            toast("搜索失败:" + rCode);
        }
    }

    private void showItemSelect(List<String> list) {
        wv_location_select.setItems(list);
        wv_location_select.setOffset(1);
        if (poiItems != null && poiItems.size() > 0) {
            // The first POI becomes the default choice, so confirming without scrolling returns
            // poiItems.get(0).
            currentPoiItem = poiItems.get(0);
        }
        // The panel hidden by doSearchQuery is shown again only once there is a list to pick from.
        if (!ll_location_select.isShown()) {
            ll_location_select.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
