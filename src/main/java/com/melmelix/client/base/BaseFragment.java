/*
 * Base fragment whose view comes from a data binding and whose data loads lazily, with two helpers
 * that fill a ViewPager and tab strip with fixed page sets. onCreate and onCreateView store the
 * host activity in mActivity. onCreateView takes the root view from the subclass's initBinding.
 * onViewCreated then runs init, setEventListener and lazyLoad in that order. setUserVisibleHint
 * updates isVisible, calls onVisible or onInvisible, and reports page start or end to
 * MobclickAgent. Because lazyLoad is reached both from onViewCreated and from every visible hint,
 * an override may run more than once.
 */
package com.melmelix.client.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.melmelix.client.adapter.MyFragmentNoPagerAdapter;
import com.melmelix.client.adapter.MyFragmentPagerAdapter;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.fragment.FinishFragment;
import com.melmelix.client.view.fragment.HaveOrderFragment;
import com.melmelix.client.view.fragment.MeReleaseFragment;
import com.melmelix.client.view.fragment.SystemRecommendFragment;
import com.melmelix.client.view.fragment.journey.JourneyGuideFragment;
import com.melmelix.client.view.fragment.journey.JourneyMyIssueFragment;
import com.melmelix.client.view.fragment.journey.JourneyPackageTourFragment;
import com.melmelix.client.view.view.PagerSlidingTabStrip;
import com.melmelix.client.view.view.ScrollAbleFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    /**
     * Host activity used by showToast and hideKeyBoard, so those helpers need the fragment to have
     * passed onCreate.
     */
    public Activity mActivity;
    /**
     * Fragment当前状态是否可见
     */
    protected boolean isVisible;
    /**
     * Becomes true once onViewCreated has run init and setEventListener. No shown code resets it,
     * so a lazyLoad override can test it to know whether the views exist yet.
     */
    protected boolean isPrepared;


    /**
     * 数据绑定
     */
    protected abstract ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化
     */
    protected void init() {

    }

    /**
     * 事件监听
     */
    protected void setEventListener() {

    }

    /**
     * 显示提示
     */
    protected void showToast(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
    }

    /**
     * 对用户可见时触发该方法
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 对用户不可见时触发该方法
     */
    protected void onInvisible() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Retaining the instance keeps the fragment object across configuration changes, so
        // mActivity is refreshed in onCreateView for each new activity.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // initBinding must return a non-null binding, since its root becomes this fragment's view.
        ViewDataBinding binding = initBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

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
        // Views are set up before listeners are attached, and isPrepared is set before lazyLoad so
        // the first load sees a ready fragment.
        init();
        setEventListener();
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 初始化Fragment
     */
    public void initFragmentPager(ViewPager viewPager, PagerSlidingTabStrip indicator) {
        // Four pages go into a list with four titles in the same order, so the adapter pairs page
        // i with title i. The pages are added through the child fragment manager, which nests them
        // inside this fragment.
        ArrayList<ScrollAbleFragment> fragments = new ArrayList<ScrollAbleFragment>();
        ScrollAbleFragment fragStatu = SystemRecommendFragment.newInstance();
        fragments.add(fragStatu);
        ScrollAbleFragment fragGallery = MeReleaseFragment.newInstance();
        fragments.add(fragGallery);
        ScrollAbleFragment fragNewes = HaveOrderFragment.newInstance();
        fragments.add(fragNewes);
        ScrollAbleFragment fragContent = FinishFragment.newInstance();
        fragments.add(fragContent);

        List<String> titles = new ArrayList<String>();
        titles.add("系统推荐");
        titles.add("我发布的");
        titles.add("已接优单");
        titles.add("  已完成 ");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);

        // The listener is registered on the indicator rather than on the ViewPager, and it only
        // logs the selected index.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("onPageSelected", "page:" + i);
            }
        });

        //设置默认页
        viewPager.setCurrentItem(0);
    }

    /**
     * 向导游
     */
    public void initFragmentNoPager(ViewPager viewPager, PagerSlidingTabStrip indicator) {
        // Three pages with three matching titles, added through the child fragment manager. They
        // are shown through the non-pager adapter variant.
        ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
        BaseFragment tJourney = new JourneyGuideFragment();
        fragments.add(tJourney);
        BaseFragment mPackageLine = new JourneyPackageTourFragment();
        fragments.add(mPackageLine);
        BaseFragment mFabu = new JourneyMyIssueFragment();
        fragments.add(mFabu);
        List<String> titles = new ArrayList<String>();
        titles.add("向导游");
        titles.add("跟团游");
        titles.add("我发布的");
        MyFragmentNoPagerAdapter adapter = new MyFragmentNoPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        //设置默认页
        viewPager.setCurrentItem(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it, so it matches isVisibleToUser.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
            // Page start and end are keyed by the concrete class's simple name. Each hint call
            // reports one of them, so a second true hint in a row reports a second start.
            MobclickAgent.onPageStart(getClass().getSimpleName());
        } else {
            isVisible = false;
            onInvisible();
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyBoard() {
        // Hides the soft keyboard for the activity's whole window by using the decor view's token,
        // so no focused view is needed.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
