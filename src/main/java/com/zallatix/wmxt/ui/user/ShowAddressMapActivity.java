/*
 * Shows one point, passed in the intent as latitude, longitude and an image address, on an AMap
 * map with a round avatar marker. onCreate hands the saved state to the MapView and then reads the
 * extras; init sets the map up once, zooms in and starts the marker. The marker is built
 * asynchronously: Glide loads the image into an inflated marker layout, that view is rendered to a
 * bitmap, and the bitmap is added at the point, with the error icon used if loading fails.
 * Lifecycle calls are forwarded to the MapView, and onResume checks the current GPS fix.
 */
package com.zallatix.wmxt.ui.user;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.ui.fragment.NeedFragment;
import com.zallatix.wmxt.utils.GlideCircleTransform;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.ResultListener;
import com.snow.layout.image.SnImageView;

public class ShowAddressMapActivity extends BaseActivity implements
        AMap.OnMapLoadedListener, View.OnClickListener {

    /**
     * Both default to 0 and are replaced in initData; the longitude extra key is spelled
     * "longtitude", so the sender must use that spelling.
     */
    private double latitude = 0;
    private double longtitude = 0;
    private String image;
    /**
     * 地图
     */
    MapView mapView;
    private AMap aMap;

    /**
     * Each run calls addIconToMap, which starts another image load and adds one more marker at the
     * current coordinates.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            addIconToMap();
        }
    };

    /**
     * Message 100 shows a toast asking the user to allow location access and reopen the app;
     * onResume sends it with a 200 ms delay.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            if (type == 100) {
                MyUtils.showCenterToast(ShowAddressMapActivity.this, "请允许获取定位权限，并重新开启应用！");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.aty_map_address);
        ButterKnife.bind(this);
        //高德地图的加载
        mapView =(MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * The null check makes map setup run once; getMap relies on mapView.onCreate having already
     * run in onCreate.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * onMapLoaded is empty, so registering this listener has no visible effect; the zoom to 15 is
     * applied again by addIconToMap.
     */
    private void setUpMap() {
        // 绑定地图加载完成后回调接口
        aMap.setOnMapLoadedListener(this);

        //设置室内地图
        aMap.showIndoorMap(true);
        //进入地图界面显示请求
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        addIconToMap();
    }


    /**
     * Bounds containing only this one point centre the camera on it with 10 px padding, and the
     * second move sets the zoom to 15 whatever level the bounds move chose; the marker itself
     * comes from the Glide callbacks started by getView, not from the returned descriptor.
     */
    private void addIconToMap() {
        LatLng mLatLng = new LatLng(latitude, longtitude);
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(mLatLng).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        getBitmapDescriptor(getView());
    }

    private BitmapDescriptor getBitmapDescriptor(View view) {
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
        return bd;
    }

    /**
     * Inflates the marker layout and starts loading the image into its avatar view; the view is
     * returned before the load finishes.
     */
    private View getView() {
        View view = getLayoutInflater().inflate(R.layout.show_address_window,
                null);
        SnImageView userImg = (SnImageView) view
                .findViewById(R.id.userimg_iv);
        returnPicView(image, userImg, view, new ResultListener() {
            @Override
            public void onReturnResult(Object result) {
            }
        });
        return view;
    }

    /**
     * On success or failure the whole marker view, with its avatar now set, is rendered to a
     * bitmap by NeedFragment.convertViewToBitmap and added as a draggable marker at the stored
     * coordinates.
     */
    private void returnPicView(String SceneIcon, final SnImageView shop_Img,
                               final View view, final ResultListener resultListener) {
        // The marker is added in onResourceReady, after the round image has been set on the
        // icon view, or in onLoadFailed with the error icon.
        Glide.with(this)
                .load(SceneIcon)
                .transform(new GlideCircleTransform(this))
                .error(R.mipmap.user_map)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        shop_Img.setImageDrawable(errorDrawable);
                        Bitmap bitmap = NeedFragment.convertViewToBitmap(view);
                        // An anchor of 0.5, 0.5 centres the icon on the point rather than placing
                        // its bottom edge there.
                        aMap.addMarker(new MarkerOptions()
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                .draggable(true)
                                .position(new LatLng(latitude, longtitude)));
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                                GlideAnimation<? super GlideDrawable> glideAnimation) {
                        shop_Img.setImageDrawable(resource);// 设置图片
                        Bitmap bitmap = NeedFragment.convertViewToBitmap(view);
                        MarkerOptions markerOption = new MarkerOptions()
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                // 图标
                                .draggable(true)
                                .position(new LatLng(latitude, longtitude));
                        aMap.addMarker(markerOption);
                    }
                });
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A missing latitude or longitude extra falls back to 0, and image is null when its extra is
     * absent; init runs last because addIconToMap reads these fields.
     */
    private void initData() {
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longtitude = getIntent().getDoubleExtra("longtitude", 0);
        image = getIntent().getStringExtra("image");
        init();
    }

    private void initView() {
        setTopTitle("朋友圈位置");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView must receive each activity lifecycle call, so onPause, onSaveInstanceState,
        // onDestroy and onResume all forward to it.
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

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        AMapLocation aMapLocation = GPSService.getInstance()
                .getCurrentLoctionMsg();
        double mLongitude;
        double mLatitude;
        String mLocationName;
        if (null != aMapLocation) {
            mLongitude = aMapLocation.getLongitude();
            mLatitude = aMapLocation.getLatitude();
            // Both coordinates below 10 count as no usable fix; for example 0.0, 0.0 from an unset
            // location schedules the permission toast and returns.
            if (mLongitude < 10 && mLatitude < 10) {
                mHandler.sendEmptyMessageDelayed(100, 200);
                return;
            }
            mLocationName = aMapLocation.getDistrict();
        }
    }

}
