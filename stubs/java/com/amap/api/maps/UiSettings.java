/* Stand-in for the AMap 3D map SDK (its native renderer is not served): the map's control settings; kept, nothing is shown. */
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;
    private int zoomPosition;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setZoomPosition(int position) {
        this.zoomPosition = position;
    }
}
