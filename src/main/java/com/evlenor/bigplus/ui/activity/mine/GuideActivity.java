/*
 * Shows a swipeable onboarding pager, one page for each guideImages entry, with a sliding
 * indicator, and opens MainActivity from a button on the last page. initViews builds, for each
 * image, a static dot in ll_guide and a page view that loads the image at screen size. It then
 * adds one moving indicator to group_guide and gives the pages to GuidePagerAdapter. setListeners
 * moves the indicator's left margin as the pager scrolls, and on the last page it swaps the
 * indicator group for the go button. All sizes go through dpToPx.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    // 用于实现跳转
    Activity activity = this;
    @BindView(R.id.viewpager_guide)
    ViewPager viewpager_guide;
    @BindView(R.id.group_guide)
    RelativeLayout group_guide;
    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;
    @BindView(R.id.splash_btn_go)
    Button splash_btn_go;

    /**
     * One view per guide image, built once in initViews and reused by the adapter on every pass.
     */
    private ArrayList<View> pageViews = new ArrayList<>();
    // 引导图片
    private int[] guideImages = {R.mipmap.guide_1, R.mipmap.guide_2};
    /**
     * A single bar, the same size as a dot, drawn over the row of dots and moved by changing its
     * left margin.
     */
    private View indicatorView;
    private RelativeLayout.LayoutParams indicatorParams;

    @Override
    protected void initViews() {
        // 设置下方显示条数以及指示器移动
        for (int i = 0; i < guideImages.length; i++) {
            View dot = new View(this);
            dot.setBackgroundResource(R.drawable.white_radius_shape);
            // Each dot is 15dp wide and every dot after the first has a 5dp left margin, so dots
            // start 20dp apart, which is the step used in onPageScrolled.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(activity, 15), dpToPx(activity, 2));
            if (i != 0)
                params.leftMargin = dpToPx(activity, 5);
            params.rightMargin = 0;
            dot.setLayoutParams(params);
            ll_guide.addView(dot);

            View v = View.inflate(activity, R.layout.item_pager_guide, null);
            ImageView iv = v.findViewById(R.id.iv_guide);
            // Glide scales each image to the full screen width and height before showing it.
            Glide.with(this).load(guideImages[i]).override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).into(iv);

            pageViews.add(v);
        }

        indicatorView = new View(this);
        indicatorView.setBackgroundResource(R.drawable.red_radius_shape);
        // The indicator starts with no left margin, so it covers the first dot.
        indicatorParams = new RelativeLayout.LayoutParams(dpToPx(activity, 15), dpToPx(activity, 2));
        indicatorView.setLayoutParams(indicatorParams);
        group_guide.addView(indicatorView);

        // 设置引导页面的数据
        final GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(pageViews);
        viewpager_guide.setAdapter(pagerAdapter);

        // 默认隐藏进入按钮
        splash_btn_go.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // 滑动事件的监听
        viewpager_guide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Offset = (position + positionOffset) × 20dp; e.g. position = 0, positionOffset = 0.5
                // at density 2 gives 0.5 × 40 = 20 px, halfway to the second dot.
                indicatorParams.leftMargin = (int) (position * dpToPx(activity, 20) + positionOffset * dpToPx(activity, 20));
                // The params object must be set again for the new margin to take effect in layout.
                indicatorView.setLayoutParams(indicatorParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // With two images, position 1 is the last page: the go button appears and
                // group_guide, which holds the indicator, is hidden. Swiping back restores them.
                if (position == guideImages.length - 1) {
                    // 如果切换到最后一个页面，显示button
                    splash_btn_go.setVisibility(View.VISIBLE);
                    group_guide.setVisibility(View.GONE);
                } else {
                    splash_btn_go.setVisibility(View.GONE);
                    group_guide.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_guide;
    }

    // 引导页数据适配器
    class GuidePagerAdapter extends PagerAdapter {

        /**
         * Holds the activity's pageViews list itself, not a copy.
         */
        private ArrayList<View> views;

        public GuidePagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached from the container; it stays in the list so that
            // instantiateItem can attach it again later.
            container.removeView(views.get(position));

        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            // The page view itself is returned as the item key, which isViewFromObject checks by
            // identity.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @OnClick({R.id.splash_btn_go})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_btn_go:
                // The guide finishes after starting MainActivity, so Back does not return to it.
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                activity.finish();
                break;
            default:
                break;
        }
    }

    // dp转px
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 5dp at density
        // 1.5 gives 7.5 + 0.5 = 8, so 8 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
