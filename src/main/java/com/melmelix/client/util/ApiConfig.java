package com.melmelix.client.util;

public class ApiConfig {
    /**
     * Every request address is built from this one mutable static value.
     */
    public static String baseUrl = "https://api.example/index_AES.php";
}
