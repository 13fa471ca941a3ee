/* Stand-in for the AMap 3D map SDK (its native renderer is not served): a line the AMap keeps. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final String id;
    private final PolylineOptions options;

    /** Made by AMap.addPolyline. */
    public Polyline(String id, PolylineOptions options) {
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }
}
