/*
 * Wraps a Baidu LocationClient that repeats fixes while started and turns each result into a
 * success or error call on one listener. The constructor registers the callback; startLocation
 * tells the listener it began before starting the client, and finishLocation stops, unregisters
 * and drops the listener so later results go nowhere.
 */
package com.dravator.ydrm.common.map.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Baidu location for one screen: fixes every 10 s until stopped, reported to the listener.
 */
public class LocationHelper {
    private final LocationClient client;
    private LocationListener listener;

    /**
     * Runs on each SDK result; a null location becomes type 0 and is reported as an error carrying
     * that code.
     */
    private final BDAbstractLocationListener callback = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Results that arrive before a listener is set, or after finishLocation, are dropped.
            if (listener == null) return;
            int type = location == null ? 0 : location.getLocType();
            // 61 GPS, 161 network, 66 offline fix (BDLocation.TypeGpsLocation, TypeNetWorkLocation, TypeOffLineLocation)
            if (type == 61 || type == 161 || type == 66) {
                listener.locationSuccess(location.getLatitude(), location.getLongitude(), location.getAddrStr(), location);
            } else {
                listener.locationError("定位失败(" + type + ")");
            }
        }
    };

    public LocationHelper(Context context) {
        // Uses the application context so the client does not hold on to the screen's activity.
        client = new LocationClient(context.getApplicationContext());
        client.setLocOption(defaultOption(10000));
        client.registerLocationListener(callback);
    }

    /**
     * Shared with LocationService, which passes 0 for single fixes, while this helper passes 10000
     * ms for repeats.
     */
    public static LocationClientOption defaultOption(int scanSpan) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        return option;
    }

    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (listener != null) listener.locationStart();
        client.start();
    }

    public void start() {
        startLocation();
    }

    public void stopLocation() {
        client.stop();
    }

    public void stop() {
        stopLocation();
    }

    /** Stops and lets go of the listener, for when the screen closes. */
    public void finishLocation() {
        client.stop();
        client.unRegisterLocationListener(callback);
        listener = null;
    }

    public interface LocationListener {
        void locationStart();

        void locationError(String error);

        void locationSuccess(double latitude, double longitude, String address, BDLocation location);
    }
}
