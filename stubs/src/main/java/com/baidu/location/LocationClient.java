// Stand-in for the Baidu Location SDK's LocationClient (not served here). The device's position is a setting:
// assets file baidu_location.properties (keys latitude, longitude, city, address, radius), each key overridable
// by the Java system property baidu.location.<key>. Without latitude/longitude it reports TypeCriteriaException (62).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(tick);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(tick);
    }

    /** One more fix now, while started. */
    public void requestLocation() {
        if (started) main.post(this::report);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            report();
            if (option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    private void report() {
        BDLocation loc = read();
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(loc);
    }

    private BDLocation read() {
        Properties p = new Properties();
        try (InputStream in = context.getAssets().open("baidu_location.properties")) {
            p.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        for (String k : new String[]{"latitude", "longitude", "city", "address", "radius"}) {
            String v = System.getProperty("baidu.location." + k);
            if (v != null) p.setProperty(k, v);
        }
        BDLocation loc = new BDLocation();
        try {
            loc.latitude = Double.parseDouble(p.getProperty("latitude"));
            loc.longitude = Double.parseDouble(p.getProperty("longitude"));
            loc.radius = Float.parseFloat(p.getProperty("radius", "10"));
            // Every configured fix is reported as a GPS fix (61); the SDK also reports network
            // fixes, as 161.
            loc.locType = BDLocation.TypeGpsLocation;
            if (option.needAddress) {
                loc.city = p.getProperty("city");
                loc.address = p.getProperty("address");
            }
        } catch (RuntimeException e) {
            loc.locType = BDLocation.TypeCriteriaException;
        }
        return loc;
    }
}
