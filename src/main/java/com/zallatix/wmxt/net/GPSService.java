/*
 * Wraps the AMap location client in one shared instance. initLoction builds the client in
 * high-accuracy mode and registers this object as its listener. startLoction applies the address
 * and interval options and starts continuous updates, and stopLoction stops and destroys the
 * client so a later start builds a new one. Each callback replaces the stored fix and sets the
 * flag that openGPSSEtting checks before prompting. getCurrentLoctionMsg and the two map helpers
 * read the stored fix and swap in DefaultGPSService values when its coordinates are near zero.
 */
package com.zallatix.wmxt.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.zallatix.wmxt.base.BaseApplication;

public class GPSService implements AMapLocationListener {
    /**
     * Created eagerly when the class loads, so getInstance returns this object unless the field
     * has been set to null.
     */
    private static GPSService instance = new GPSService();
    private AMapLocation amapLocation;

    /**
     * Applied to the option in each startLoction call, so these values take effect only when
     * location is started.
     */
    private boolean isNeedAddress = true;
    private long locationInterval = 3000;
    /**
     * Guards against starting twice; set by startLoction and cleared by stopLoction.
     */
    private boolean locationStart = false;
    /**
     * True after a callback with a non-zero error code; openGPSSEtting does nothing while it is
     * false.
     */
    private boolean mIsOpenCheck = false;

    private GPSService() {

    }

    public static GPSService getInstance() {
        if (instance == null) {
            instance = new GPSService();
        }
        return instance;
    }

    /**
     * 获取当前定位，坐标无效时使用默认定位的坐标和地址
     */
    public AMapLocation getCurrentLoctionMsg() {
        // A fix is kept as-is only if both |lat| and |lon| are at least 10; for example, 39.9 and
        // 116.4 pass, while 5.0 and 116.4 fall through.
        if (amapLocation != null && (Math.abs(amapLocation.getLatitude()) >= 10 && Math.abs(amapLocation.getLongitude()) >= 10)) {
            return amapLocation;
        } else {
            // Overwrites the stored fix in place with the default coordinates and address, so
            // later reads of amapLocation also see the default values.
            if (amapLocation != null) {
                amapLocation.setLatitude(DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude());
                amapLocation.setLongitude(DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude());
                amapLocation.setAddress(DefaultGPSService.getInstance().getCurrentLoctionMsg().getAddress());
                return amapLocation;
            } else {
                return null;
            }
        }
    }



    /**
     * 定位类
     */
    private AMapLocationClient locationClient = null;
    /**
     * 定位参数设置类
     */
    private AMapLocationClientOption locationOption = null;

    //---------------------------------高德定位----------------------------------

    public void initLoction(Context context) {

        // Privacy consent is reported to the AMap SDK before the client is constructed.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);

        if (null == locationClient) {
            try {
                // Uses the application context from BaseApplication, not the passed context; if
                // construction throws, the exception is printed and locationClient stays null.
                locationClient = new AMapLocationClient(BaseApplication.mApplication);
                locationOption = new AMapLocationClientOption();
                locationOption
                        .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationClient.setLocationListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void startLoction(Context context) {
        // Lazily initialises the client; if initialisation failed, the method returns without
        // starting.
        if (null == locationClient) {
            initLoction(context);
            if (null == locationClient) {
                return;
            }
        }

        if (locationStart) {
            return;
        }
        // The options are re-applied on every real start, so changing isNeedAddress or
        // locationInterval only matters before the next start.
        locationOption.setNeedAddress(isNeedAddress);
        locationOption.setInterval(locationInterval);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        locationStart = true;
    }

    public void stopLoction() {
        if (null != locationClient && locationStart) {
            locationClient.stopLocation();
            locationStart = false;
        }
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        // Always cleared, so the next startLoction goes through initLoction again.
        locationClient = null;
    }


    /**
     * 在地图上显示当前文的位置
     *
     * @param aMap 地图
     */
    public void addLoctionToMap(AMap aMap) {
        double lat;
        double lon;
        // Reads the last fix stored by onLocationChanged.
        lat = amapLocation.getLatitude();
        lon = amapLocation.getLongitude();
        // Falls back only when both coordinates are under 10 in magnitude; for example, 5.0 and
        // 116.4 keep the real fix here, although getCurrentLoctionMsg would replace it.
        if (Math.abs(lat) < 10 && Math.abs(lon) < 10) {
            lat = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude();
            lon = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude();
        }
        LatLng latLng = new LatLng(lat, lon);
        // Bounds built from a single point with 10 px padding centre the camera on that point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(latLng).build(), 10));
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng));
    }

    public void addLoctionToBuild(LatLngBounds.Builder builder) {
        double lat;
        double lon;
        lat = amapLocation.getLatitude();
        lon = amapLocation.getLongitude();
        // Applies the same both-below-10 fallback rule as addLoctionToMap, then only widens the
        // caller's bounds builder.
        if (Math.abs(lat) < 10 && Math.abs(lon) < 10) {
            lat = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude();
            lon = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude();
        }
        LatLng latLng = new LatLng(lat, lon);
        builder.include(latLng);
    }

    /**
     * 高德定位回调，保存定位信息并记录是否需要提示打开GPS
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null callback is logged and leaves the previous fix and the prompt flag unchanged.
        if (aMapLocation != null) {
            amapLocation = aMapLocation;
            Log.e("AmapErr", "定位信息," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            // Error code 0 marks a successful fix; any other code enables the GPS prompt.
            if (amapLocation.getErrorCode() == 0) {
                mIsOpenCheck = false;
            } else {
                mIsOpenCheck = true;
            }
        } else {
            Log.e("AmapErr", "定位失败,");
        }
    }

    /**
     * GPS开启提示
     */
    public void openGPSSEtting(final Activity context) {
        // Skips everything until a failed fix has been reported.
        if (!mIsOpenCheck) return;

        // If the GPS provider is already on, it tries to start location (a no-op if already
        // started) instead of showing the dialog.
        if (checkGpsIsOpen(context)) {
            startLoction(context);
        } else {
            // The dialog is not cancelable, so it closes only through one of its two buttons.
            new AlertDialog.Builder(context).setTitle("GPS未打开,定位信息可能不准确，是否打开？")
                    .setMessage("去打开").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system location settings screen; location is not restarted from
                    // here.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(intent);
                }
            }).setCancelable(false).show();
        }

    }

    /**
     * Reports only the GPS provider's state; network location is not considered.
     */
    private boolean checkGpsIsOpen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isOpenGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpenGps;
    }
}
