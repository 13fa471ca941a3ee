/* Stand-in for the AMap 3D map SDK (its native renderer is not served): one point of a point collection. */
package com.amap.api.maps.model;

public class MultiPointItem {

    private final LatLng latLng;
    private String title;

    public MultiPointItem(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /** No caller sets a title: null. */
    public String getTitle() {
        return title;
    }
}
