package com.melmelix.client.util;

public class ApiConfig {
    /**
     * Every request address is built from this one mutable static value.
     */
    public static String baseUrl = "https://api.example/index_AES.php";
    /**
     * Where PayOrderActivity fetches a UnionPay trade number (tn); mutable like baseUrl.
     */
    public static String tnUrl = "http://101.231.204.84:8091/sim/getacptn";
}
