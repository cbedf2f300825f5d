// Stand-in for the Baidu Search SDK's PoiDetailSearchResult (not served here): the stand-in makes no detail or indoor searches.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
