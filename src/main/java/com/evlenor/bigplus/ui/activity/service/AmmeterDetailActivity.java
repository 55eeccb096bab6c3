/*
 * Shows two tabs, recharge details and electricity-usage details, for one meter contract, passing
 * three string ids from the launching intent to a tab adapter that supplies the page fragments.
 * start packs uuid, contractId and rechargeId as extras, and initData copies them into fields.
 * setListeners then builds the tab strip and pager from those fields, so initData has to run
 * before setListeners. The titles, the indicator and the pager stay in step through
 * ViewPagerHelper in one direction and the title click listeners in the other.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.ServiceTabsAdapter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AmmeterDetailActivity extends BaseActivity {
    private String uuid;
    private String contractId;
    private String rechargeId;
    private ServiceTabsAdapter pagerAdapter;
    @BindView(R.id.tab_indicator)
    MagicIndicator tabIndicator;
    @BindView(R.id.tab_viewpager)
    ViewPager tabViewpager;
    /**
     * Array order sets tab order, with index 0 for recharge details and 1 for usage details; the
     * navigator's count and the adapter's titles both come from here.
     */
    private String[] tabTitles = new String[]{"充值明细", "用电明细"};

    /**
     * Any id may be null, and it then reaches initData as null through getStringExtra and is
     * passed on unchanged.
     */
    public static void start(Context context, String uuid, String contractId, String rechargeId) {
        Intent intent = new Intent(context, AmmeterDetailActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("contractId", contractId);
        intent.putExtra("rechargeId", rechargeId);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        uuid = getIntent().getStringExtra("uuid");
        contractId = getIntent().getStringExtra("contractId");
        rechargeId = getIntent().getStringExtra("rechargeId");
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the full width instead of scrolling them, which
        // suits two fixed tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed indicator_line_width rather than
                // stretching it to the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.indicator_line_width));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.indicator_line_height));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.text_dark));
                titleView.setSelectedColor(getResources().getColor(R.color.text_red));
                titleView.setText(tabTitles[index]);
                // The dimension is already converted to pixels, so the unit is px to avoid scaling
                // it a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.value_18sp));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        tabViewpager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }
        });
        tabIndicator.setBackgroundColor(getResources().getColor(R.color.bg_white));
        tabIndicator.setNavigator(commonNavigator);
        // Reads the ids that initData copied; if initData has not run, all three reach the
        // fragments as null.
        pagerAdapter = new ServiceTabsAdapter(getSupportFragmentManager(), tabTitles, uuid, contractId, rechargeId);
        tabViewpager.setAdapter(pagerAdapter);
        // With only two tabs, a limit of one keeps both pages attached while the user switches
        // between them.
        tabViewpager.setOffscreenPageLimit(1);
        // Forwards page scrolling and selection to the indicator, so swiping moves the underline
        // and blends the title colours.
        ViewPagerHelper.bind(tabIndicator, tabViewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_ammeter;
    }

    @Override
    protected void loadData() {
    }

}
