/* Stand-in for the AMap 3D map SDK (its native renderer is not served): a marker the AMap keeps. */
package com.amap.api.maps.model;

public class Marker {

    private final String id;
    private final MarkerOptions options;
    private Object object;

    /** Made by AMap.addMarker. */
    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /** No caller sets a title: always null. */
    public String getTitle() {
        return null;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
