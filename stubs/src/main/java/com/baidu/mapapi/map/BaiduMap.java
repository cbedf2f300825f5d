// Stand-in for the Baidu Map SDK's BaiduMap (not served here): keeps status, overlays and the info window, fires the listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    final List<Overlay> overlays = new ArrayList<>();
    InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusListener;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.status.over(status), REASON_DEVELOPER_ANIMATION);
    }

    void moveTo(MapStatus next, int reason) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, reason);
        }
        status = next;
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
        view.requestLayout();
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        int i = overlays.size();
        while (i > 0 && overlays.get(i - 1).zIndex > overlay.zIndex) i--;
        overlays.add(i, overlay);
        view.invalidate();
        return overlay;
    }

    void remove(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.addView(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** Called by the view for a tap: the topmost marker within 24 dp of the tap is clicked. */
    boolean tap(float x, float y) {
        // A fixed 24 dp radius around the marker's position stands in for the hit test, which in
        // the SDK goes by the bounds of the marker's icon.
        float slop = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) continue;
            Marker m = (Marker) overlays.get(i);
            float[] p = view.toScreen(m.position);
            if (Math.hypot(p[0] - x, p[1] - y) <= slop) {
                return markerClickListener != null && markerClickListener.onMarkerClick(m);
            }
        }
        return false;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        // Only stored here: nothing in this stub can read it back or draw it, while the SDK shows
        // a location marker there once setMyLocationEnabled(true) is set.
        myLocationData = data;
    }
}
