/*
 * Shows a toast by handing the context and message unchanged to ToastUtils.showToast.
 */
package com.melmelix.client.util;

import android.content.Context;

import com.melmelix.client.util2.ToastUtils;

/**
 * Older name of util2.ToastUtils.
 */
public class ToastUtil {

    public static void showToast(Context context, String message) {
        ToastUtils.showToast(context, message);
    }
}
