// Stand-in support for the AMap and Baidu search SDKs (not the real SDKs): the few places that their POI
// searches know, each {name, address, city, latitude, longitude}.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class StubPlaces {

    private static final String[][] PLACES = {
            {"故宫博物院", "东城区景山前街4号", "北京市", "39.9163", "116.3972"},
            {"天安门广场", "东城区东长安街", "北京市", "39.9055", "116.3976"},
            {"颐和园", "海淀区新建宫门路19号", "北京市", "39.9999", "116.2755"},
            {"外滩", "黄浦区中山东一路", "上海市", "31.2400", "121.4900"},
            {"东方明珠广播电视塔", "浦东新区世纪大道1号", "上海市", "31.2397", "121.4998"},
            {"广州塔", "海珠区阅江西路222号", "广州市", "23.1066", "113.3245"},
            {"世界之窗", "南山区深南大道9037号", "深圳市", "22.5360", "113.9730"},
            {"深圳湾公园", "南山区滨海大道", "深圳市", "22.5010", "113.9530"},
    };

    private StubPlaces() {
    }

    /** The places whose name or address holds the keyword, within the city when one is given. */
    public static List<String[]> find(String keyword, String city) {
        List<String[]> found = new ArrayList<>();
        for (String[] place : PLACES) {
            if ((place[0].contains(keyword) || place[1].contains(keyword)) && (city == null || place[2].contains(city))) {
                found.add(place);
            }
        }
        return found;
    }
}
