/*
 * Shows one read-only marker on an AMap 2D map at coordinates passed in the launching intent,
 * drawn from an inflated layout that holds a round thumbnail. onCreate forwards the saved state to
 * the MapView. init then gets the AMap once, and setUpMap zooms, registers listeners and places
 * the marker, with a Runnable running the placement again 3000 ms later. initWidget reads the
 * latitude, longtitude, image and type extras that the marker and title depend on. onResume fills
 * area_tv from GPSService's current fix, and every lifecycle callback is passed on to the MapView.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.com.generalfw.lib.CircleImageView;
import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.util.StatusBarUtil;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.KJLoger;
import org.sytalor.utils.StringUtils;

public class ShowAddressMapAty extends NRBBaseAty implements AMap.OnMarkerDragListener, AMap.OnMapLoadedListener, View.OnClickListener {

    @BindView(id = R.id.map)
    private MapView mapView;
    @BindView(id = R.id.area_tv)
    public TextView area_tv;
    /**
     * Null until init runs; the null check there makes map setup happen once.
     */
    private AMap aMap;
    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;
    @BindView(id = R.id.title_name)
    public TextView title_name;
    @BindView(id = R.id.title_right)
    public LinearLayout title_right;

    /**
     * Filled from intent extras in initWidget; getDoubleExtra falls back to 0, so a missing extra
     * puts the marker at (0, 0).
     */
    private double latitude;
    private double longtitude;
    /**
     * Thumbnail source for the marker; null or empty selects the bundled user_map drawable
     * instead.
     */
    private String image;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar, title mode, layouts and swipe flag are all set before super.onCreate; the
        // map view is looked up only afterwards, once the content view exists.
        StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.nrb_aty_map_address);
        setTitileResId(R.layout.view_title_location);
        setIsSwip(false);

        super.onCreate(savedInstanceState);
        mapView = (MapView) this.findViewById(R.id.map);
        // MapView gets its own onCreate with the saved state before getMap is used in init;
        // onResume, onPause, onSaveInstanceState and onDestroy forward in the same way.
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        latitude = intent.getDoubleExtra("latitude", 0);
        longtitude = intent.getDoubleExtra("longtitude", 0);
        image = intent.getStringExtra("image");
        type = intent.getStringExtra("type");
        // Only "0" and "1" pick a title; any other type, including null, leaves whatever text the
        // title view already has.
        if ("0".equals(type)) {
            title_name.setText("附近校友圈位置");
        } else if ("1".equals(type)) {
            title_name.setText("求助单位置");
        }
        title_name.getPaint().setFakeBoldText(true);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        if (v.getId()==R.id.title_left){
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        // The fix can be null, in which case the area text is cleared.
        AMapLocation loctionMsg = GPSService.getInstance().getCurrentLoctionMsg();
        if (loctionMsg != null) {
            double currentLongitude = loctionMsg.getLongitude();
            double currentLatitude = loctionMsg.getLatitude();
            // A fix with both longitude and latitude below 10, such as (0, 0), is not shown;
            // message 100 is posted to mHandler after 200 ms instead and area_tv keeps its current
            // text.
            if (currentLongitude < 10 && currentLatitude < 10) {
                mHandler.sendEmptyMessageDelayed(100, 200);
            } else {
                String area = loctionMsg.getDistrict();
                area_tv.setText(area);
            }
        } else {
            area_tv.setText("");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setOnMarkerDragListener(this);// 绑定marker拖拽事件
        aMap.setOnMapLoadedListener(this);// 绑定amap加载完成事件

        addIconToMap();
        // After 3000 ms mRunnable calls addIconToMap again, which adds another marker at the same
        // point and re-centres the camera.
        mHandler.postDelayed(mRunnable, 3000);
    }

    private void addIconToMap() {

        LatLng latLng = new LatLng(latitude, longtitude);

        // Bounds built from a single point collapse to that point, so the camera centres on it
        // with 10 px padding; the marker is anchored at its centre and cannot be dragged.
        LatLngBounds bounds = new LatLngBounds.Builder().include(latLng).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        BitmapDescriptor bitmapDescriptor = getBitmapDescriptor(getView());
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).icon(bitmapDescriptor).draggable(false));
    }

    private BitmapDescriptor getBitmapDescriptor(View view) {
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * Inflates a fresh marker layout on each call; a non-empty image goes to
     * GlobalVarible.kjb.display, otherwise user_map is set, and fromView then turns the view into
     * the marker icon.
     */
    private View getView() {
        View markerIconView = getLayoutInflater().inflate(R.layout.nrb_show_address_window, null);
        CircleImageView thumbView = (CircleImageView) markerIconView.findViewById(R.id.userimg_iv);
        if (!StringUtils.isEmpty(image)) {
            GlobalVarible.kjb.display(thumbView, image);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.user_map);
            thumbView.setImageDrawable(drawable);
        }
        return markerIconView;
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

    private Runnable mRunnable = new Runnable() {
        public void run() {
            addIconToMap();
        }
    };

    /**
     * Drag callbacks only log, because the marker is created with draggable(false).
     */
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
    }

    /**
     * Registered in setUpMap but does nothing.
     */
    @Override
    public void onMapLoaded() {

    }
}
