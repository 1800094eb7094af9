// Stand-in for the Baidu search SDK (not the real SDK): a keyword search within a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * The page number is dropped here, while the SDK returns that page of results.
     */
    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }
}
