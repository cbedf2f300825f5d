// Stand-in for the Baidu Search SDK's SuggestionSearch (not served here): suggests places of the shipped
// place file whose name or address holds the keyword, on the main thread like the SDK.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption o) {
        if (o.keyword == null || o.city == null) return false;
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        // Matches are gathered on the calling thread and only the result is posted, while the SDK
        // runs the request in the background.
        for (PoiInfo p : PoiInfo.places()) {
            if (!p.matches(o.keyword, o.cityLimit ? o.city : null)) continue;
            SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
            s.key = p.name;
            s.city = p.city;
            s.address = p.address;
            s.pt = p.location;
            found.add(s);
        }
        main.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(new SuggestionResult(found));
        });
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
