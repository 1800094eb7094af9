/*
 * Gives every screen a fixed start-up order and one shared runtime-permission path. A request
 * finds the top activity through Providers, asks the system only for permissions not yet held, and
 * parks the listener in a static field. When the answer arrives, onRequestPermissionsResult hands
 * it to dispatchPermissionsResult, which clears the field and reports granted or denied once.
 */
package com.melmelix.client.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melmelix.client.a.provider.Providers;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity base: sets context, then runs initView, setListener and initData in that order.
 * Older screens override the no-arg initView(), which initView(Bundle) hands on to.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Marks results of requests made here; results with other request codes are ignored by the
     * dispatcher.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x2A1;
    /**
     * Only one request is pending at a time; a newer request replaces the older listener.
     */
    private static PermissionListener pendingListener;

    /**
     * Set before the hooks run, so initView and the later hooks can use it.
     */
    protected Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // initView receives the saved state; a subclass that overrides only the no-arg form never
        // sees it.
        initView(savedInstanceState);
        setListener();
        initData();
    }

    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Empty by default, so a subclass may override neither form of initView.
     */
    protected void initView() {
    }

    protected abstract void setListener();

    protected abstract void initData();

    /**
     * Does nothing; a subclass that registers this activity as a click listener overrides it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Asks the top activity for the permissions not yet granted. With none missing, onGranted runs
     * at once; otherwise the answer comes through onRequestPermissionsResult of that activity.
     */
    public static void onRuntimePermissionRequest(String[] permissions, PermissionListener listener) {
        // With no activity on the stack, the listener is never called, neither granted nor denied.
        Activity activity = Providers.getActivityStack().getTopActivity();
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are requested, e.g. asking for camera and storage while
            // camera is held sends just storage to the system.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else {
            // Stored before the request because the answer arrives later, through the activity.
            pendingListener = listener;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    static void dispatchPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result for another request code, or one with no listener waiting, is ignored. The
        // listener is cleared before it is called, so it runs at most once.
        if (requestCode != PERMISSION_REQUEST_CODE || pendingListener == null) {
            return;
        }
        PermissionListener listener = pendingListener;
        pendingListener = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result entry counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty grantResults always goes to onDenied, possibly with an empty denied list, and
        // never to onGranted.
        if (denied.isEmpty() && grantResults.length > 0) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every subclass sends its results here, which is how the static listener receives them.
        dispatchPermissionsResult(requestCode, permissions, grantResults);
    }
}
