// Stand-in for the Baidu Search SDK's PoiCitySearchOption (not served here).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city, keyword;
    int pageCapacity = 10, scope = 1;
    boolean cityLimit = true;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int n) {
        pageCapacity = n;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean limit) {
        cityLimit = limit;
        return this;
    }

    /**
     * Stored only and never read by this stub's searches; in the SDK, scope 2 asks for detailed
     * place data.
     */
    public PoiCitySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }
}
