/*
 * Subclasses must implement V themselves, because the activity casts itself to V when attaching.
 * createPresent may return null, in which case mPresent is simply not used.
 */
package com.melmelix.client.base;

import android.content.Context;
import android.os.Bundle;

import com.melmelix.client.presenter.BasePresenter;

/**
 * mvp模式基类 (activity twin of BaseMvpFragment): the presenter is created and attached before
 * the BaseActivity hooks run, and detached in onDestroy.
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends BaseActivity {
    protected T mPresent;
    protected Context mContext;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mPresent = createPresent();
        if (mPresent != null) {
            // The cast is unchecked, so a subclass that does not implement V gets no error here.
            mPresent.attachView((V) this);
        }
        // The presenter is attached first, so initView, setListener and initData can already call
        // it.
        super.onCreate(savedInstanceState);
    }

    //    创建对应的presenter
    protected abstract T createPresent();

    @Override
    protected void onDestroy() {
        if (mPresent != null) {
            // Detached before super.onDestroy, so the presenter drops the view before the activity
            // finishes tearing down.
            mPresent.detachView();
        }
        super.onDestroy();
    }
}
