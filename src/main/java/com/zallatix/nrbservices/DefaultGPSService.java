/*
 * Supplies a fixed fallback location: one shared instance whose method builds a new AMapLocation
 * carrying the default coordinates, the default address and a success error code.
 */
package com.zallatix.nrbservices;

import com.amap.api.location.AMapLocation;

/**
 * 默认定位：GPSService 还没有定位结果或坐标无效时使用的城区中心坐标与地址。
 */
public class DefaultGPSService {

    /**
     * 默认纬度（城区中心）
     */
    private static final double DEFAULT_LATITUDE = 30.364182;
    /**
     * 默认经度（城区中心）
     */
    private static final double DEFAULT_LONGITUDE = 113.455069;
    private static final String DEFAULT_ADDRESS = "市中心";

    /**
     * Created when the class loads, so getInstance returns this object.
     */
    private static DefaultGPSService instance = new DefaultGPSService();

    private DefaultGPSService() {
    }

    public static DefaultGPSService getInstance() {
        if (instance == null) {
            instance = new DefaultGPSService();
        }
        return instance;
    }

    /**
     * 每次返回新的默认定位对象：GPSService 会把其中的值写进自己缓存的定位对象，
     * 调用方改动返回值不会影响之后的结果。
     */
    public AMapLocation getCurrentLoctionMsg() {
        AMapLocation location = new AMapLocation("default");
        location.setLatitude(DEFAULT_LATITUDE);
        location.setLongitude(DEFAULT_LONGITUDE);
        location.setAddress(DEFAULT_ADDRESS);
        // Marked LOCATION_SUCCESS, so code that checks getErrorCode accepts the fallback like a
        // real fix.
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        return location;
    }
}
