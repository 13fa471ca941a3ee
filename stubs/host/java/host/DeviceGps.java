package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowLocationManager;

/**
 * The device's GPS receiver, through the platform's LocationManager (Robolectric's): location is
 * on, the GPS provider is enabled and, as a receiver with a fix does, reports the device's
 * position in Xiantao once a second. Whatever asks the platform for GPS locations (the AMap
 * location SDK the app uses) gets them as on a device.
 */
public final class DeviceGps {

    public static final double LATITUDE = 30.3642;
    public static final double LONGITUDE = 113.4551;
    /** The address AMap's servers give for that place (the location client's needAddress). */
    public static final String PROVINCE = "湖北省";
    public static final String CITY = "仙桃市";
    public static final String ADDRESS = "湖北省仙桃市沔阳大道1号";

    private DeviceGps() {
    }

    /** Turns location and the GPS provider on; from now on the fix is reported every second. */
    public static void switchOn(Context context) {
        ShadowLocationManager gps = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                gps.simulateLocation(fix());
                handler.postDelayed(this, 1000);
            }
        });
    }

    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setAccuracy(5);
        fix.setAltitude(30);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }
}
