/*
 * Shows a coupon screen with three tabs, each labelled with a title and a count. When the user is
 * logged in, loadData shows a loading state and asks the presenter created in initViews for the
 * counts. The presenter answers through showCouponCardNum or onFail. The counts are stored, the
 * tab strip built and the pager given its adapter only on success, so until then the indicator and
 * pager have no content. The titles and counts arrays are shared by index with the tab adapter.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.mine.adapter.CouponPagerAdapter;
import com.evlenor.bigplus.entity.mine.CouponCardNumEntity;
import com.evlenor.bigplus.presenter.mine.CouponCardPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.mine.CouponCardNumView;
import com.evlenor.bigpluslib.widget.NumberViewPagerTitleView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyCouponActivity extends BaseActivity implements CouponCardNumView {

    @BindView(R.id.magic_indicator)
    protected MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;

    private CouponCardPresenter presenter;
    private CommonNavigatorAdapter navigatorAdapter;

    /**
     * Tab order: index i of titles, counts and the pager pages refers to the same coupon state.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};
    /**
     * Starts at zero for each tab and is overwritten by each successful response.
     */
    private Long[] counts = new Long[]{0L,0L,0L};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }


    @Override
    protected void initViews() {
        presenter = new CouponCardPresenter(this);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
    }


    @Override
    protected void loadData() {
        // Skips the request when not logged in, leaving the loading layout and the tabs untouched.
        if (checkLogin()) {
            loadingLayout.showLoadingLayout();
            presenter.loadCouponCardNum(TAG);
        }
    }

    @Override
    protected void initData() {
    }


    @Override
    public void showCouponCardNum(CouponCardNumEntity entity) {
        // A null loadingLayout makes the response a no-op, so a reply that arrives after the views
        // are gone does not touch them.
        if (loadingLayout == null) return;

        loadingLayout.showNetLayout();

        // Example: a response reporting 3 unused, 1 used and 0 expired makes counts {3, 1, 0}, and
        // the tabs then read 3, 1 and 0 in title order.
        counts[0] = entity.getNoUseNum();
        counts[1] = entity.getUsedNum();
        counts[2] = entity.getExpiratNum();

        // Each successful response builds a new navigator and pager adapter rather than updating
        // the old ones.
        navigatorAdapter = new CouponNavigatorAdapter();
        final CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(true);
        navigator.setAdapter(navigatorAdapter);
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.primary_dark_color));
        mMagicIndicator.setNavigator(navigator);
        CouponPagerAdapter pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), titles);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive once it has been created.
        mViewPager.setOffscreenPageLimit(3);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        // Uses the same guard as the success path; errors then go to handleApiError.
        if (loadingLayout == null) return;
        handleApiError(errorCode, errorMsg);
    }

    private class CouponNavigatorAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.indicator_width));
            indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.indicator_line_height));
            indicator.setColors(getResources().getColor(R.color.main_theme));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            // The inflated layout's root must be a NumberViewPagerTitleView or this cast throws.
            // The layout must also contain tv_title and tv_count.
            final NumberViewPagerTitleView titleView = (NumberViewPagerTitleView) View.inflate(MyCouponActivity.this.context, R.layout.number_viewpager_title, null);
            titleView.setNormalColor(getResources().getColor(R.color.normal_color));
            titleView.setSelectedColor(getResources().getColor(R.color.zhuti));

            TextView titleTV = titleView.findViewById(R.id.tv_title);
            TextView countTV = titleView.findViewById(R.id.tv_count);

            titleTV.setText(String.valueOf(titles[position]));
            // Reads counts at the moment the strip asks for the view, so the numbers shown are the
            // ones stored just before the navigator was set.
            countTV.setText(String.valueOf(counts[position]));
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return titleView;
        }
    }

}
