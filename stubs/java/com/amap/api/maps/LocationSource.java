/* Stand-in for the AMap 3D map SDK (its native renderer is not served): the app's location provider for the map's location layer. */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
