// Stand-in for the Baidu Search SDK's PoiNearbySearchOption (not served here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    String keyword;
    LatLng location;
    int radius = 1000, pageCapacity = 10, scope = 1;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption radius(int metres) {
        radius = metres;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int n) {
        pageCapacity = n;
        return this;
    }

    /**
     * Stored only and never read by this stub's searches; in the SDK, scope 2 asks for detailed
     * place data.
     */
    public PoiNearbySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }
}
