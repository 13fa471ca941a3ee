/* Stand-in for the AMap 3D map SDK (its native renderer is not served): a camera move for AMap.moveCamera. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {

    private final LatLng target;
    private final LatLngBounds bounds;
    private final Float zoom;

    CameraUpdate(LatLng target, LatLngBounds bounds, Float zoom) {
        this.target = target;
        this.bounds = bounds;
        this.zoom = zoom;
    }

    /** The camera after this move: a bounds move looks at the middle of the box (zoom kept). */
    CameraPosition apply(CameraPosition current) {
        LatLng newTarget = current.target;
        if (target != null) {
            newTarget = target;
        } else if (bounds != null && bounds.southwest != null) {
            newTarget = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        }
        return new CameraPosition(newTarget, zoom != null ? zoom : current.zoom);
    }
}
