/*
 * Shows an image guide in a ViewPager, one page per image id. A row of fixed dots sits under the
 * pages, and a highlight bar slides across the dots as the pages scroll. initData builds one dot
 * and one page view for each image, and the page listener moves the bar by changing its left
 * margin. The go button appears only on the last page, and tapping it finishes the activity.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Context;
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
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class IntroductionActivity extends BaseActivity {
    @BindView(R.id.viewpager_guide)
    ViewPager viewpager_guide;

    @BindView(R.id.group_guide)
    RelativeLayout group_guide;

    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;

    @BindView(R.id.splash_btn_go)
    Button splash_btn_go;

    Activity activity = this;

    private ArrayList<View> pageViews = new ArrayList<View>();
    /**
     * The length of this array sets both the number of pages and the number of dots.
     */
    private int[] guideImageIds = new int[]{R.drawable.introduction_1, R.drawable.introduction_2};

    private View indicator;
    private RelativeLayout.LayoutParams indicatorParams;

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduction;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Scales dp by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. At density 1.5, 5dp gives 7.5 + 0.5 = 8px; at density 2, 15dp gives 30.5, which
     * truncates to 30px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    protected void initData() {
        // 引导图片
        for (int i = 0; i < guideImageIds.length; i++) {
            View pointView = new View(this);
            pointView.setBackgroundResource(R.drawable.general_bg_point_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(activity, 15), dpToPx(activity, 2));
            // Each dot is 15dp wide, and every dot after the first has a 5dp left gap, so dots
            // start 20dp apart. onPageScrolled relies on this 20dp step.
            if (i != 0) {
                params.leftMargin = dpToPx(activity, 5);
            }
            params.rightMargin = 0;
            pointView.setLayoutParams(params);
            ll_guide.addView(pointView);
            // 引导图片
            View layout = View.inflate(activity, R.layout.fragment_guide, null);
            // The image is loaded at full screen size into the guide layout's image view.
            Glide.with(this).load(guideImageIds[i]).override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).into((ImageView) layout
                    .findViewById(R.id.splash_iv_guide));
            pageViews.add(layout);
        }
        indicator = new View(this);
        indicator.setBackgroundResource(R.drawable.general_bg_point_select);
        indicatorParams = new RelativeLayout.LayoutParams(dpToPx(activity, 15), dpToPx(activity, 2));
        indicator.setLayoutParams(indicatorParams);
        // The bar starts with no left margin, so it begins at the first dot's position.
        group_guide.addView(indicator);

        viewpager_guide.setAdapter(new GuidePagerAdapter(pageViews));
        // The button starts hidden and is made visible by onPageSelected.
        splash_btn_go.setVisibility(View.GONE);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        viewpager_guide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {

            }

            public void onPageSelected(int position) {
                // With two images, only position 1 shows the button.
                splash_btn_go.setVisibility(position == pageViews.size() - 1 ? View.VISIBLE : View.GONE);
            }

            // Moves the indicator along with the page scroll
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The bar's offset is the current page plus the scroll fraction, times the 20dp
                // dot step. At density 2, position 0 with offset 0.5 gives 0*40 + 0.5*40 = 20px,
                // halfway to the second dot. The params are set again so that the view lays itself
                // out anew.
                indicatorParams.leftMargin = (int) (position * dpToPx(activity, 20) + positionOffset * dpToPx(activity, 20));
                indicator.setLayoutParams(indicatorParams);
            }
        });
    }

    /**
     * Only the go button is bound, so the default branch does nothing.
     */
    @OnClick({R.id.splash_btn_go})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_btn_go:
                activity.finish();
                break;
            default:
        }
    }

    /**
     * The pages are views built in advance. The adapter adds and removes them in the pager and
     * uses each view as its own key object.
     */
    class GuidePagerAdapter extends PagerAdapter {
        private ArrayList<View> pages;

        public GuidePagerAdapter(ArrayList<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so a reference comparison matches a
            // view to its key.
            return view == object;
        }

    }
}
