/*
 * At most one of the two methods runs for each request.
 */
package com.melmelix.client.base;

import java.util.List;

/**
 * Result of BaseActivity.onRuntimePermissionRequest: all asked permissions granted, or the list of
 * those refused.
 */
public interface PermissionListener {
    void onGranted();

    /**
     * The list may be empty when the system returned no results.
     */
    void onDenied(List<String> deniedPermissions);
}
