// Stand-in for the Baidu Search SDK's PoiResult (not served here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Holds only the list, unlike the SDK's PoiResult, which also carries an error code and paging
 * counts.
 */
public class PoiResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        this.pois = pois;
    }

    /** null when nothing was found, as in the SDK. */
    public List<PoiInfo> getAllPoi() {
        return pois.isEmpty() ? null : pois;
    }
}
