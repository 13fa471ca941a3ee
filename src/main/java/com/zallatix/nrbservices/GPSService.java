/*
 * Keeps one shared AMap location client, stores the latest fix it reports, and places that fix or
 * given coordinates on AMap 2D maps. startLoction builds the client through initLoction when none
 * exists and starts periodic updates. onLocationChanged stores every non-null result, and
 * stopLoction destroys the client so that the next start builds a new one. Readers swap near-zero
 * coordinates (absolute value below 10) for DefaultGPSService's current location.
 */
package com.zallatix.nrbservices;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.zallatix.NRBApplication;
import com.zallatix.R;

import org.sytalor.utils.KJLoger;

public class GPSService implements AMapLocationListener {

    // 声明mlocationClient对象
    private AMapLocationClient locationClient = null;
    // 声明mLocationOption对象
    private AMapLocationClientOption locationOption = null;//设置定位参数
    /**
     * Holds the last non-null result, even one that carries an error code; it stays null until the
     * first callback arrives.
     */
    private AMapLocation amapLocation;
    private boolean isNeedAddress = true;                 //设置是否返回地址信息(可选参数)
    private long locationInterval = 1000;                 //设置定位间隔时间(可选参数)
    /**
     * Stops startLoction from starting the client twice, and lets stopLoction call stopLocation
     * only when a start actually happened.
     */
    private boolean locationStart = false;                //是否已启动定位

    /**
     * The instance is created eagerly, so the null check in getInstance only matters if the field
     * is ever cleared.
     */
    private static GPSService instance = new GPSService();

    private GPSService() {
    }

    public static GPSService getInstance() {
        if (instance == null) {
            instance = new GPSService();
        }
        return instance;
    }

    /**
     * When either coordinate has an absolute value below 10, the default service's latitude,
     * longitude and address are written into the stored object itself; for example, a (0.0, 0.0)
     * fix comes back with the default values, and later reads return them as well until a new fix
     * replaces the object. With no fix yet, the method returns null.
     */
    public AMapLocation getCurrentLoctionMsg() {
        if (amapLocation == null || Math.abs(amapLocation.getLatitude()) < 10 || Math.abs(amapLocation.getLongitude()) < 10) {
            if (amapLocation != null) {
                amapLocation.setLatitude(DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude());
                amapLocation.setLongitude(DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude());
                amapLocation.setAddress(DefaultGPSService.getInstance().getCurrentLoctionMsg().getAddress());
                return amapLocation;
            } else {
                return null;
            }
        } else {
            return amapLocation;
        }
    }

    /**
     * @return latitude, longitude
     */
    public static String[] getGPSInfo() {
        String[] gps = new String[2];

        gps[0] = "1";
        gps[1] = "2";
        return gps;
    }

    /**
     * If building the client throws, locationClient stays null, and startLoction checks for that
     * and gives up.
     */
    public void initLoction() {
        try {
            locationClient = new AMapLocationClient(NRBApplication.mApplication);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位参数
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Results arrive through onLocationChanged on this singleton.
        locationClient.setLocationListener(this);//设置定位回调监听
    }

    public void startLoction() {
        if (locationClient == null) {
            initLoction();
            if (locationClient == null) {
                return;
            }
        }
        if (locationStart) {
            return;
        }
        // The options are applied on every start because initLoction builds a fresh option object
        // each time a client is created.
        locationOption.setNeedAddress(isNeedAddress);
        locationOption.setInterval(locationInterval);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();                    //启动定位
        locationStart = true;
    }

    /**
     * The client is always destroyed and nulled here, so a later startLoction goes through
     * initLoction again.
     */
    public void stopLoction() {
        if (locationClient != null && locationStart) {
            locationClient.stopLocation();                //停止定位
            locationStart = false;
        }
        if (locationClient != null) {
            locationClient.onDestroy();                    //销毁定位客户端。
        }
        this.locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (null != loc) {
            //解析定位结果
            amapLocation = loc;
            Log.e("AmapErr", "定位信息," + loc.getErrorCode() + ": " + loc.getErrorInfo());
        } else {
            Log.e("AmapErr", "定位失败");
        }
    }

    /**
     * amapLocation must be non-null here. Unlike getCurrentLoctionMsg, the fallback applies only
     * when both coordinates are below 10, so (5, 120) is kept as it is.
     */
    public void addLoctionToMap(AMap aMap) {
        double latitude = amapLocation.getLatitude();
        double longitude = amapLocation.getLongitude();
        if (Math.abs(latitude) < 10 && Math.abs(longitude) < 10) {
            latitude = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude();
            longitude = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude();
        }
        KJLoger.debug("latitude:" + latitude);
        LatLng latLng = new LatLng(latitude, longitude);
        // Bounds made from a single point, with 10 as padding, center the camera on that point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(latLng).build(), 10));
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng));
    }

    /**
     * Adds the same fallback-adjusted point to a caller's builder, so the caller can fit the
     * camera around several points.
     */
    public void addLoctionToBuild(LatLngBounds.Builder builder) {
        double latitude = amapLocation.getLatitude();
        double longitude = amapLocation.getLongitude();
        if (Math.abs(latitude) < 10 && Math.abs(longitude) < 10) {
            latitude = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude();
            longitude = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude();
        }
        LatLng latLng = new LatLng(latitude, longitude);
        builder.include(latLng);
    }

    public void addAddressToMap(AMap aMap, double latitude, double longitude) {
        KJLoger.debug("latitude:" + latitude);
        LatLng latLng = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(latLng).build(), 10));
        // Same camera move as addLoctionToMap, but for given coordinates and with the
        // R.drawable.me marker icon.
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.me)));
    }

    public void addAddressToMapNoIcon(AMap aMap, double latitude, double longitude) {
        KJLoger.debug("latitude:" + latitude);
        LatLng latLng = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(latLng).build(), 10));
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).icon(null));
    }
}
