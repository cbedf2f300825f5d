// Stand-in for the Baidu Search SDK's PoiSearch (not served here): searches the shipped place file,
// delivers the result on the main thread like the SDK.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption o) {
        if (o.city == null || o.keyword == null) return false;
        List<PoiInfo> found = new ArrayList<>();
        // The matching, and on the first call the file read, run on the calling thread; only
        // delivery is posted, while the SDK searches in the background.
        for (PoiInfo p : PoiInfo.places()) {
            if (found.size() < o.pageCapacity && p.matches(o.keyword, o.cityLimit ? o.city : null)) found.add(p);
        }
        deliver(found);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption o) {
        if (o.location == null || o.keyword == null) return false;
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : PoiInfo.places()) {
            if (found.size() < o.pageCapacity && p.matches(o.keyword, null) && p.location.distanceTo(o.location) <= o.radius) found.add(p);
        }
        deliver(found);
        return true;
    }

    private void deliver(List<PoiInfo> found) {
        main.post(() -> {
            if (listener != null) listener.onGetPoiResult(new PoiResult(found));
        });
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
