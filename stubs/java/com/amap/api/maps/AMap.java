/* Stand-in for the AMap 3D map SDK (its native renderer is not served): the map object; it draws nothing but keeps the markers, lines and camera position the app sets and hands them back, and calls the app's map-loaded, camera and location-source listeners. */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10f);
    private int nextId;

    private boolean loaded;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapLoadedListener notifiedLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMultiPointClickListener multiPointClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnMarkerDragListener markerDragListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private boolean indoorMap;

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("Marker" + (++nextId), options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("Polyline" + (++nextId), options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** The markers added since the last clear(), oldest first. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every marker added since the last clear(), wherever the camera is, unlike AMap,
        // which gives only the markers now on screen.
        return new ArrayList<>(markers);
    }

    /** The lines added since the last clear(), oldest first. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /**
     * Moves the camera at once; the camera-change listener then hears onCameraChange and
     * onCameraChangeFinish on the main thread.
     */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
        final CameraPosition position = cameraPosition;
        main().post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = cameraChangeListener;
                if (listener != null) {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void showIndoorMap(boolean enabled) {
        // Only stored in this stub, which draws nothing, while AMap shows or hides indoor maps by
        // this flag.
        this.indoorMap = enabled;
    }

    /** The map counts as loaded once its MapView is attached to a window. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
        if (loaded) {
            postMapLoaded();
        }
    }

    void onViewAttached() {
        if (!loaded) {
            loaded = true;
            postMapLoaded();
        }
    }

    private void postMapLoaded() {
        main().post(new Runnable() {
            @Override
            public void run() {
                OnMapLoadedListener listener = mapLoadedListener;
                if (listener != null && listener != notifiedLoadedListener) {
                    notifiedLoadedListener = listener;
                    listener.onMapLoaded();
                }
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /**
     * The click, touch, drag and info-window listeners and adapter set here are only stored in
     * this stub and never called, while AMap calls them on user taps, drags and info windows.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        this.multiPointClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    /**
     * Turning the location layer on activates the location source, which then reports fixes to
     * the map (kept as getMyLocation); turning it off deactivates the source.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    /** The last fix the location source reported, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
