/* Stand-in for the AMap 3D map SDK (its native renderer is not served): where the camera looks and how far it is zoomed. */
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
