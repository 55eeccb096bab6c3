/*
 * Shows a screen with two swipeable pages and a tab strip above them, titled from the two-entry
 * titles array. getLayoutId supplies the layout and also hides the soft keyboard. setListeners
 * then builds the tab strip, installs MyRecordPagerAdapter with the same titles, and binds the
 * strip and pager so each follows the other. initViews, loadData and initData do nothing here. On
 * destruction the screen posts an AttentionPageClosedEvent on the RxBus so subscribers learn it
 * has closed.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.mine.adapter.MyRecordPagerAdapter;
import com.evlenor.bigplus.event.mine.AttentionPageClosedEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.RxBus;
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

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseActivity {

    /**
     * Created in setListeners; it is null before that runs.
     */
    private MyRecordPagerAdapter pagerAdapter;
    @BindView(R.id.myattention_indicator)
    MagicIndicator myattentionIndicator;
    @BindView(R.id.my_view_pager)
    ViewPager viewPager;
    /**
     * Drives both the tab count and the pager adapter, so tabs and pages line up by index:
     * position 0 is the first entry and position 1 the second.
     */
    private String[] titles  = {"我报名的", "我评论的"};


    @Override
    protected int getLayoutId() {
        //设置软键盘弹出模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return R.layout.activity_myattention;
    }

    @Override
    protected void initViews() {

    }



    @Override
    protected void setListeners() {
        // The base call goes first. The bound view fields must already be set here, because the
        // code below uses them.
        super.setListeners();

        final CommonNavigator navigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the full strip width instead of letting the strip
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 2 for the current array; the null guard only matters if titles were
                // cleared.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed indicator_width rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.indicator_width));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.indicator_line_height));
                indicator.setColors(getResources()
                                            .getColor(R.color.main_theme));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.normal_color));
                titleView.setSelectedColor(getResources().getColor(R.color.zhuti));
                titleView.setText(titles[position]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_15));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the binding made below updates the
                        // strip in turn.
                        viewPager.setCurrentItem(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }
        });
        myattentionIndicator.setBackgroundColor(getResources().getColor(R.color.primary_dark_color));
        myattentionIndicator.setNavigator(navigator);
        pagerAdapter = new MyRecordPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of one keeps the other page alive, so switching tabs does not
        // recreate it.
        viewPager.setOffscreenPageLimit(1);
        ViewPagerHelper.bind(myattentionIndicator, viewPager);

    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy runs.
        RxBus.getInstance().post(new AttentionPageClosedEvent());

        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

}
