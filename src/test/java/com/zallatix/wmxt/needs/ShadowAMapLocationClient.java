package com.zallatix.wmxt.needs;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's location for the AMap location SDK: starting location reports one fix in 仙桃. */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void startLocation() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.3642);
        fix.setLongitude(113.4551);
        fix.setAddress("湖北省仙桃市沔阳大道1号");
        fix.setDistrict("仙桃市");
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        if (listener != null) listener.onLocationChanged(fix);
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
