/*
 * Builds the toast from the application context instead of the given one; the returned toast lets
 * the caller cancel or replace it.
 */
package com.melmelix.client.util2;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast and returns it.
 */
public class ToastUtils {

    public static Toast showToast(Context context, String message) {
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
