package host;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in of the AMap location client that hands the app the device's GPS fix. The served SDK
 * does take GPS fixes from the platform's LocationManager here, but its network half has no AMap
 * servers to ask, so its first answer waits for its interval (2–4 s), later than the app's first
 * requests come back, where on a device it answers a start at once. This client answers as the
 * SDK does on a device: the GPS provider's last fix right after startLocation, then each fix the
 * GPS reports while it runs (once: the first only). Without a GPS fix it reports nothing. The
 * address the SDK gets from AMap's servers (needAddress) is that of the device's place, DeviceGps.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener gps;

    @Implementation
    protected void __constructor__(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption o) {
        option = o;
    }

    @Implementation
    protected void startLocation() {
        if (gps != null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return;
        gps = this::deliver;
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) main.post(() -> deliver(last));
        if (!option.isOnceLocation()) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0, gps, Looper.getMainLooper());
        }
    }

    private void deliver(Location fix) {
        if (gps == null || listener == null) return;
        AMapLocation location = new AMapLocation(fix);
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        if (option.isNeedAddress()) {
            location.setProvince(DeviceGps.PROVINCE);
            location.setCity(DeviceGps.CITY);
            location.setDistrict(DeviceGps.CITY);
            location.setAddress(DeviceGps.ADDRESS);
        }
        listener.onLocationChanged(location);
        if (option.isOnceLocation()) stopLocation();
    }

    @Implementation
    protected void stopLocation() {
        if (gps != null) locationManager.removeUpdates(gps);
        gps = null;
    }

    @Implementation
    protected boolean isStarted() {
        return gps != null;
    }

    @Implementation
    protected void onDestroy() {
        stopLocation();
    }
}
