/*
 * matches needs the whole string to fit, so spaces or a +86 prefix fail, and null gives false.
 */
package com.melmelix.client.util;

/**
 * Mainland China mobile numbers: 11 digits starting 13-19.
 */
public class PhoneUtils {

    public static boolean matchTel(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
