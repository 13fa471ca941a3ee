/* Stand-in for the AMap 3D map SDK (its native renderer is not served): the points and look of a line. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();
    /**
     * Width, color, texture and geodesic settings are only kept in this stub and never drawn,
     * unlike AMap, which renders the line with them.
     */
    float width = 10f;
    int color = 0xff000000;
    boolean useTexture;
    boolean geodesic;
    BitmapDescriptor customTexture;
    List<BitmapDescriptor> customTextureList;
    List<Integer> customTextureIndex;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions setUseTexture(boolean useTexture) {
        this.useTexture = useTexture;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        this.customTexture = texture;
        return this;
    }

    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> textures) {
        this.customTextureList = textures;
        return this;
    }

    public PolylineOptions setCustomTextureIndex(List<Integer> indexes) {
        this.customTextureIndex = indexes;
        return this;
    }
}
