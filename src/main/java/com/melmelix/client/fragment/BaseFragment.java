package com.melmelix.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment基类
 */

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView, so it is only usable from the start of initView onward.
     */
    public Activity activity;

    /*子类实现*/
    abstract View initView();

    /*子类实现*/
    abstract void setListener();

    /*子类实现*/
    abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获取宿主Activity
        activity = getActivity();

        // Order matters: initView creates the views that setListener and initData use.
        View view=initView();
        setListener();
        initData();
        return view;
    }

    /**
     * Keeps a tab index in the arguments, which the system hands back to a fragment it recreates
     * through the no-argument constructor.
     */
    protected void keepIndex(int index) {
        Bundle arguments = new Bundle();
        arguments.putInt("index", index);
        setArguments(arguments);
    }

    /** The index that keepIndex kept, or the given one when there are no arguments. */
    protected int keptIndex(int index) {
        return getArguments() != null ? getArguments().getInt("index") : index;
    }
}
