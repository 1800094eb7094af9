/*
 * Shows a first-run guide: four full-screen images in a ViewPager with one dot indicator per page
 * below them. Each page change highlights the dot for the current page and shows the start button
 * only on the last page. Tapping that button opens MainActivity and closes the guide.
 * initViewPager must run before initPoint, because the number of dots is taken from viewList.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.adapter.AppGuidePageAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.util2.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class AppGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager vp;
    private RelativeLayout ib_start;

    //Viewpager界面保存的LIST
    private List<View> viewList;
    private ImageView iv_point;
    /**
     * Holds one dot per page, indexed the same way as pager positions, so onPageSelected can
     * address dots by position.
     */
    private ImageView[] ivPointArray;
    //放置小圆点的容器
    private ViewGroup vg;

    //引导页的图片
    private int[] imageIdArray;



    /**
     * 初始化小圆点
     */
    private void initPoint() {
        //放置小圆点的容器
        vg = (ViewGroup) findViewById(R.id.guide_ll_point);

        //初始化小圆点的数组
        ivPointArray = new ImageView[viewList.size()];
        for (int i = 0; i < viewList.size(); i++) {
            //创建小圆点，宽等于高
            iv_point = new ImageView(this);
            // LinearLayout sizes are in pixels, so each dot is 20×20 px with 20 px side margins,
            // which puts 40 px between neighbouring dots. No image is set here; onPageSelected
            // assigns one.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.setMargins(20, 0, 20, 0);
            iv_point.setLayoutParams(layoutParams);
            //将生成的imageView保存到数组中
            ivPointArray[i] = iv_point;
            vg.addView(ivPointArray[i]);
        }
    }

    /**
     * 设置ViewPager
     */
    private void initViewPager() {

        vp = (ViewPager) findViewById(R.id.guide_vp);

        //实例化图片资源
        imageIdArray = new int[]{R.mipmap.guide1, R.mipmap.guide2,
                R.mipmap.guide3, R.mipmap.guide4};

        viewList = new ArrayList<View>();
        //设置每个图片下的View的参数，宽度高度都填充满
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // One ImageView is created per resource id, so the order of viewList, and therefore of the
        // pages, follows imageIdArray.
        for (int i = 0; i < imageIdArray.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setBackgroundResource(imageIdArray[i]);
            viewList.add(iv);
        }
        //设置ViewPager的适配器
        vp.setAdapter(new AppGuidePageAdapter(viewList));
        //设置页面监听事件
        vp.setOnPageChangeListener(this);

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.app_guide);

        StatusBarUtils.of(context).apply();

        ib_start = (RelativeLayout) findViewById(R.id.guide_ib_start);
        ib_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //跳转到主页面
                startActivity(new Intent(context, MainActivity.class));
                // Finishing after starting MainActivity keeps the guide out of the back stack.
                finish();
            }
        });

        initViewPager();

        initPoint();
    }

    @Override
    protected void initData() {
    }

    //监听滑动状态
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    //Viewpager页面滑动的时候调用的方法
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {

        // Assumes ivPointArray has one entry per image, four of each. For example, arg0 = 2 marks
        // dot 2 full and dots 0, 1 and 3 empty; the full image is simply reapplied on each pass.
        for (int i = 0; i < imageIdArray.length; i++) {

            ivPointArray[arg0].setBackgroundResource(R.mipmap.full_holo);

            if (arg0 != i) {
                ivPointArray[i].setBackgroundResource(R.mipmap.empty_holo);
            }
        }
        //判断是否是最后一页，若是则显示按钮
        if (arg0 == imageIdArray.length - 1) {
            ib_start.setVisibility(View.VISIBLE);
        } else {
            ib_start.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void setListener() {

    }
}
