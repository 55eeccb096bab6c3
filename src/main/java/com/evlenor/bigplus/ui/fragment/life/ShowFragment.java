/*
 * Hosts three tabbed pages in a view pager under a tab bar with a line indicator, and a header
 * that shows the chosen city and opens the city picker when tapped. setRetryListeners builds the
 * tab bar and the pager, then calls updateCurrentTab. updateCurrentTab reads and clears static
 * flags set on other screens to pick a tab. A life refresh event reloads the city from preferences
 * and applies those flags again. A city choice event only updates the header text, and onDestroy
 * disposes both subscriptions.
 */
package com.evlenor.bigplus.ui.fragment.life;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.show.LifeFragmentPagerAdapter;
import com.evlenor.bigplus.event2.CityChooseEvent;
import com.evlenor.bigplus.tracking.LifeRefreshEvent;
import com.evlenor.bigplus.ui.activity.others.CityChooseActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.ui.fragment.home.HomeFragment;
import com.evlenor.bigplus.ui.fragment.mine.MyRegisterFragment;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@SensorsDataFragmentTitle(title = "SHOW")
public class ShowFragment extends BaseFragment {
    @BindView(R.id.show_indicator)
    MagicIndicator showIndicator;
    @BindView(R.id.show_view_pager)
    public ViewPager showViewPager;
    @BindView(R.id.mTVLocation)
    protected TextView mTVLocation;
    @BindView(R.id.mTVTitle)
    protected TextView mTVTitle;
    @BindView(R.id.mIVMessage)
    protected ImageView mIVMessage;
    private LifeFragmentPagerAdapter pagerAdapter;
    /**
     * Tab titles in pager order. The indicator count, each title view and the pager adapter all
     * use this array, so its order fixes the tab indexes 0 to 2 that updateCurrentTab relies on.
     */
    private String[] titles = {"社群活动", "碧趣生活", "碧范儿故事"};
    /**
     * Holds the LifeRefreshEvent subscription, while locationDisposable holds the CityChooseEvent
     * one. Both are disposed in onDestroy.
     */
    private Disposable cityDisposable;
    private Disposable locationDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        mTVTitle.setText(getString(R.string.hom_fm_show));
        // Falls back to the default city string when no city has been saved.
        mTVLocation.setText(SpUtils.getString("choose_city", getString(R.string.ums_default_city)));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        cityDisposable = RxBus.getInstance().toObservable(LifeRefreshEvent.class).subscribe(new Consumer<LifeRefreshEvent>() {
            @Override
            public void accept(LifeRefreshEvent refresh) throws Exception {
                // No default is passed here, unlike in initViews, so a city that was never saved
                // shows as an empty string.
                String city = SpUtils.getString("choose_city", "");
                mTVLocation.setText(city);
                updateCurrentTab();
            }
        });
        locationDisposable = RxBus.getInstance().toObservable(CityChooseEvent.class).subscribe(new Consumer<CityChooseEvent>() {
            @Override
            public void accept(CityChooseEvent cityChooseEvent) throws Exception {
                // An empty or null name leaves the header unchanged.
                if (!TextUtils.isEmpty(cityChooseEvent.getCityName())) {
                    mTVLocation.setText(cityChooseEvent.getCityName());
                }
            }
        });
    }

    @Override
    protected void setRetryListeners() {
        // Adjust mode spreads the tab titles evenly across the width of the bar.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next, instead of matching the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.layout_width_75));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.layout_width_7));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.tab_state));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.black50));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize_12));
                // Tapping a title tracks the click with that title's text and moves the pager to
                // its index. index is final so this listener can capture it.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SensorDataHelper.INSTANCE.trackAppClick(
                                SensorDataHelper.SensorPropertyPage.SHOW_PAGE.getPageName(),
                                SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(),
                                titles[index]);
                        showViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        showIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        showIndicator.setNavigator(commonNavigator);
        // The pager uses the child fragment manager. An offscreen limit of 3 keeps all three pages
        // alive while another tab is showing.
        pagerAdapter = new LifeFragmentPagerAdapter(getChildFragmentManager(), titles);
        showViewPager.setAdapter(pagerAdapter);
        showViewPager.setOffscreenPageLimit(3);
        // Ties page scrolling to the indicator, so the line and the title colors follow swipes.
        ViewPagerHelper.bind(showIndicator, showViewPager);
        // Runs after the pager has its adapter, so the chosen tab exists.
        updateCurrentTab();
    }

    // 根据其他页面设置的标志切换到对应标签，并清除标志
    public void updateCurrentTab() {
        // The register flag is checked on its own. The three home flags form a chain in which only
        // the first one set is applied and cleared. For example, with needRefreshOnResume and
        // plusShowRequested both set, tab 1 is shown and plusShowRequested stays set for the next
        // call. A home flag also overrides the tab chosen by the register flag.
        if (MyRegisterFragment.needRefresh) {
            showViewPager.setCurrentItem(0);
            MyRegisterFragment.needRefresh = false;
        }
        if (HomeFragment.needRefreshOnResume) {
            showViewPager.setCurrentItem(1);
            HomeFragment.needRefreshOnResume = false;
        } else if (HomeFragment.plusShowRequested) {
            showViewPager.setCurrentItem(0);
            HomeFragment.plusShowRequested = false;
        } else if (HomeFragment.cityUpdatePending) {
            showViewPager.setCurrentItem(2);
            HomeFragment.cityUpdatePending = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are assigned in initListeners. Only the first is checked before it is
        // disposed.
        if (cityDisposable.isDisposed() == false)
            cityDisposable.dispose();
        locationDisposable.dispose();
    }

    /**
     * Opens the city picker. The header changes only when a CityChooseEvent or LifeRefreshEvent
     * later arrives.
     */
    @OnClick(R.id.mTVLocation)
    public void onViewClicked() {
        startActivity(new Intent(mContext, CityChooseActivity.class));
    }
}
