/*
 * Builds its map view in code rather than from a layout and injects the presenter through a Dagger
 * component. It then reads the stop's coordinates and name from the intent and places one marker.
 * Each lifecycle callback of the activity is passed on to the MapView, so the map view has to
 * exist before onResume or any later callback runs. Presenter failures only show a toast.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerBusMapRouteComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.BusMapRouteModule;
import com.zallatix.wmxt.business.mvp.contract.BusMapRouteContract;
import com.zallatix.wmxt.business.mvp.present.BusMapRoutePresenter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import javax.inject.Inject;

/**
 * A bus stop on the map: the map is centred on the "Flatitude"/"Flongitude" extras with a
 * marker, titled "zhan_name" (the extras AMapRouteActivity takes). Nothing opens it yet, and its
 * presenter makes no requests.
 */
public class BusMapRouteActivity extends BaseActivity implements BusMapRouteContract.View {

    @Inject
    BusMapRoutePresenter presenter;

    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("线路地图");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // Injection needs the application's NetComponent, and the module gets this activity as its
        // view.
        DaggerBusMapRouteComponent.builder()
                .netComponent(netComponent)
                .busMapRouteModule(new BusMapRouteModule(this))
                .build()
                .inject(this);

        mapView = new MapView(this);
        // -1 is MATCH_PARENT in both directions, so the map fills the whole content area.
        mapView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        setContentLayout(mapView);
        // The MapView gets onCreate with the saved state before getMap is called on it further
        // down.
        mapView.onCreate(savedInstanceState);

        // A missing extra reads as 0.
        double lat = getIntent().getDoubleExtra("Flatitude", 0);
        double lng = getIntent().getDoubleExtra("Flongitude", 0);
        String name = getIntent().getStringExtra("zhan_name");
        // Without a name the title stays "线路地图".
        if (!StringUtils.isEmpty(name)) {
            setTopTitle(name);
        }
        AMap aMap = mapView.getMap();
        // Both coordinates at 0 count as "no position", so with no extras the map keeps its
        // default view and gets no marker. One zero alone still counts, e.g. lat 0, lng 114.1 is
        // marked. Zoom 15 then centres on the stop.
        if (aMap != null && (lat != 0 || lng != 0)) {
            LatLng stop = new LatLng(lat, lng);
            aMap.addMarker(new MarkerOptions().position(stop));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(stop, 15));
        }
    }

    @Override
    public void getFailure(String message) {
        if (!StringUtils.isEmpty(message)) {
            MyUtils.showCenterToast(this, message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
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
        // The map is destroyed after the base class has run its own onDestroy.
        mapView.onDestroy();
    }
}
