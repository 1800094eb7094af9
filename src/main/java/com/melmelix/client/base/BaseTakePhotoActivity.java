/*
 * Standalone twin of BaseActivity for screens that pick or shoot photos. It holds one lazily built
 * TakePhoto, feeds every activity result to it, and routes its outcomes to three empty callbacks
 * for subclasses to override. Runtime permissions reuse BaseActivity's static request and
 * dispatch, so both bases share one pending request.
 */
package com.melmelix.client.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * Activity base over TakePhoto: picks come back through takeSuccess / takeFail / takeCancel.
 * Hooks run as initView, initData, setListener, loadNetData (setListener may use what initData
 * creates).
 */
public abstract class BaseTakePhotoActivity extends AppCompatActivity
        implements View.OnClickListener, TakePhoto.TakeResultListener {
    /**
     * Null until getTakePhoto is first called; after that, the same instance serves the whole
     * activity.
     */
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        initData();
        setListener();
        loadNetData();
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void initData();

    protected abstract void loadNetData();

    /**
     * Created on first use; configCompress sees it before it is handed out.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
            // Configured once, at creation; later calls return the same configured instance
            // untouched.
            configCompress(takePhoto);
        }
        return takePhoto;
    }

    /**
     * Applies no compression by default; override it to set options on the new instance.
     */
    protected void configCompress(TakePhoto takePhoto) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto before super, which creates the instance if it is still
        // null.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The default callbacks ignore the outcome; override them to use the picked files or the
     * failure message.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    public static void onRuntimePermissionRequest(String[] permissions, PermissionListener listener) {
        // Delegates, so both bases share one pending listener and one request code.
        BaseActivity.onRuntimePermissionRequest(permissions, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this, the answer to a request made on this screen would never reach the
        // listener.
        BaseActivity.dispatchPermissionsResult(requestCode, permissions, grantResults);
    }
}
