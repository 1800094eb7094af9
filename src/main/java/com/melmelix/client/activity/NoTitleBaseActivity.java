/*
 * Subclasses must live in this package, because the three hooks are package-private. They can rely
 * on the activity field being set before their initView runs.
 */
package com.melmelix.client.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

/**
 * Activity base of the older screens: no title bar, activity = this, then initView, setLinstener
 * and initData in that order (listeners are in place before initData selects a page).
 */
public abstract class NoTitleBaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content view is set, which is why it
        // comes ahead of super.onCreate and of the subclass's initView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        activity = this;
        initView(savedInstanceState);
        setLinstener();
        initData();
    }

    abstract void initView(Bundle savedInstanceState);

    abstract void setLinstener();

    abstract void initData();
}
