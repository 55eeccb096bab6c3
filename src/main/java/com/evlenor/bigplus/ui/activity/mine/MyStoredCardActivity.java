/*
 * Shows the user's stored cards in two tabs, usable and unusable, with a count in each tab title.
 * initViews creates the presenter, loadData asks it for the counts once ensureLogin passes, and
 * the presenter answers through showCouponCardNum or onFail. showCouponCardNum stores the counts,
 * builds the tab strip from titles and cardCounts, sets the pager adapter and links strip and
 * pager so swipes and taps stay in step. titles and cardCounts share one index order: 0 is usable,
 * 1 is unusable.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.mine.adapter.MyStoredCardPagerAdapter;
import com.evlenor.bigplus.entity.mine.CouponCardNumEntity;
import com.evlenor.bigplus.presenter.mine.CouponCardPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.mine.CouponCardNumView;
import com.evlenor.bigpluslib.widget.NumberViewPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyStoredCardActivity extends BaseActivity implements CouponCardNumView {

    @BindView(R.id.magic_indicator)
    protected MagicIndicator mMagicIndicator;// 指示器
    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;// 滑动视图

    private CommonNavigatorAdapter indicatorAdapter;
    /**
     * Tab labels; the same array also goes to the pager adapter, so tabs and pages share one
     * order.
     */
    private String[] titles = new String[]{"可使用", "不可使用"};
    /**
     * Both stay 0 until the counts arrive; for example, 3 usable and 1 unusable give tabs showing
     * 3 and 1.
     */
    private long[] cardCounts = new long[]{0, 0};//可使用和不可使用数量

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();
    }

    /**
     * When ensureLogin returns false, no request is made and the tabs are never built.
     */
    @Override
    protected void loadData() {
        //必须登录
        if (ensureLogin()) {
            loadingLayout.showLoadingLayout();
            presenter.loadCouponCardNum(TAG);//加载可使用和不可使用数量
        }
    }

    /**
     * Set in initViews. loadData calls it, so it must be created before loadData runs.
     */
    private CouponCardPresenter presenter;

    @Override
    protected void initViews() {
        presenter = new CouponCardPresenter(this);
    }

    @Override
    public void onFail(String code, String message) {
        // A null loadingLayout is taken to mean the screen is gone, so the result is dropped.
        if(loadingLayout==null){//界面销毁
            return;
        }
        handleApiError(code,message);
    }

    @Override
    public void showCouponCardNum(CouponCardNumEntity numInfo) {
        if(loadingLayout==null){//界面销毁
            return;
        }
        loadingLayout.showNetLayout();
        // Counts are stored before the navigator is built, because getTitleView reads them while
        // creating the tabs.
        cardCounts[0] = numInfo.getEnabledCardNum();
        cardCounts[1] = numInfo.getUnabledCardNum();
        // Every response builds a new navigator and a new pager adapter rather than updating the
        // existing ones.
        indicatorAdapter = new StoredCardTabAdapter();
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(indicatorAdapter);
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.colorF4f4f4));
        mMagicIndicator.setNavigator(commonNavigator);
        MyStoredCardPagerAdapter pagerAdapter = new MyStoredCardPagerAdapter(getSupportFragmentManager(),titles);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current page alive when the user switches
        // pages.
        mViewPager.setOffscreenPageLimit(3);
        // Links the indicator and the pager so that scrolling the pager moves the indicator.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    /**
     * Tab count comes from titles, and each tab reads the count at its own index in cardCounts.
     */
    private class StoredCardTabAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // With MODE_EXACTLY the line uses the fixed width set next, not the width of the tab
            // text.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.width_large));
            indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.height_small));
            //    设置指示器颜色
            indicator.setColors(getResources().getColor(R.color.color_DB7217));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(final Context context, final int index) {
            // Inflated with the activity's context; the cast needs the root of tag_title to be a
            // NumberViewPagerTitleView.
            NumberViewPagerTitleView titleView = (NumberViewPagerTitleView) View.inflate(MyStoredCardActivity.this.context, R.layout.tag_title, null);
            titleView.setNormalColor(getResources().getColor(R.color.color_666666));
            titleView.setSelectedColor(getResources().getColor(R.color.color_tab_selected));
            TextView textView = titleView.findViewById(R.id.txt_tab_title);
            TextView countTextView = titleView.findViewById(R.id.txt_tab_count);
            textView.setText(String.valueOf(titles[index]));
            countTextView.setText(String.valueOf(cardCounts[index]));
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a tab moves the pager, and the bound indicator follows.
                    mViewPager.setCurrentItem(index);
                }
            });
            return titleView;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_stored_card;
    }
}
