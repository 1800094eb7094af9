/*
 * Checks one rule that MainActivity's update check rests on: versions are compared by their
 * numeric parts, so with the app at 1.9 a stored 1.10 is offered. AppInfo.versionName is static
 * and shared, so it is saved and restored in finally to keep other tests unaffected.
 */
package com.melmelix.client.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.melmelix.client.AppInfo;
import com.melmelix.client.BackendTestCase;
import com.melmelix.client.MainActivity;
import com.melmelix.server.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A rule of the helpers that a job rests on (the update check of MainActivity). */
public class HelpersTest extends BackendTestCase {

    /** The update check compares versions by number: 1.9 is older than 1.10. */
    @Test
    public void mainScreenOffersANewerVersionByNumber() {
        String version = AppInfo.versionName;
        AppInfo.versionName = "1.9";
        try {
            // Compared as strings, 1.10 sorts before 1.9; only a numeric compare of the parts (9 <
            // 10) finds it newer.
            server.state().insert("app_versions", "id", State.obj("update_version_sn", "1.10", "update_url",
                    "http://127.0.0.1/app.apk", "update_content", "新功能", "update_type", 0, "update_ismust", 0));
            start(MainActivity.class);
            Dialog offer = null;
            // The loop keeps the last AlertDialog shown, which is the update offer. If none was
            // shown, offer stays null and the assertion below fails with a NullPointerException.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                offer = dialog instanceof AlertDialog ? dialog : offer;
            }
            assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString()
                    .startsWith("已有新版本: 1.10"));
        } finally {
            AppInfo.versionName = version;
        }
    }
}
