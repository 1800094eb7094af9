/*
 * Base fragment that builds its view from a data binding supplied by subclasses and runs setup
 * hooks once the view exists. It drives a lazy-load hook from both view creation and page
 * visibility. onViewCreated calls init, then setEventListener, sets isPrepared and calls lazyLoad.
 * setUserVisibleHint flips isVisible, calls onVisible or onInvisible, and reports page start or
 * end to the analytics agent under the class's simple name. The ScrollableContainer methods are
 * left to subclasses.
 */
package com.melmelix.client.view.view;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.melmelix.client.util2.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class ScrollAbleFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
    protected boolean isPrepared;
    public Activity mActivity;
    protected boolean isVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The instance is kept across configuration changes, so its fields survive the activity
        // being recreated.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initBinding must return a non-null binding, since its root is used directly as the
        // fragment's view.
        ViewDataBinding binding = initBinding(inflater, container, savedInstanceState);
        View view = binding.getRoot();
        return view;
    }

    protected abstract ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void init() {

    }

    protected void setEventListener() {

    }

    protected void lazyLoad() {

    }

    protected void onVisible() {
        // lazyLoad can run several times and may run before the view exists, because the
        // visibility hint can arrive before onViewCreated; overrides should check isPrepared and
        // isVisible themselves.
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * Relies on mActivity, which is assigned in onAttach.
     */
    protected void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        setEventListener();
        // isPrepared turns true only after init and setEventListener, so a lazyLoad that sees it
        // set can use the wired views.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected void showToast(String str) {
        ToastUtils.showToast(mActivity, str);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
            MobclickAgent.onPageStart(getClass().getSimpleName());
        } else {
            isVisible = false;
            onInvisible();
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
    }
}
