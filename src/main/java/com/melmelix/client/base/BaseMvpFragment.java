/*
 * MVP base fragment. onCreateView asks the subclass for a presenter, attaches this fragment to it
 * as the view, stores the activity, and then runs initView, setListener and initData in that
 * order. onDestroy detaches the presenter.
 */
package com.melmelix.client.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmelix.client.presenter.BasePresenter;

/**
 * mvp模式基类
 */
public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends Fragment
        implements View.OnClickListener {
    protected T mPresent;
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresent = createPresent();
        // A null presenter is allowed; attaching here and detaching in onDestroy are then both
        // skipped.
        if (!(mPresent == null || mPresent.equals(""))) {
            // The cast is unchecked, so the subclass must itself implement V.
            mPresent.attachView((V) this);
        }
        activity = getActivity();
        View view = initView();
        setListener();
        initData();
        return view;

    }

    //    创建对应的presenter
    protected abstract T createPresent();

    //	初始化视图
    protected abstract View initView();

    //	点击事件
    protected abstract void setListener();

    //    初始化数据
    protected abstract void initData();

    @Override
    public void onDestroy() {
        if (!(mPresent == null || mPresent.equals(""))){
            mPresent.detachView();
        }

        super.onDestroy();
    }

}
