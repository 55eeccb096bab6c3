/*
 * Shows the signed-in user's points total above a two-tab pager of points tasks and points
 * details. loadData checks login, then calls loadIntegral and builds the tabs; loadIntegral
 * requests the points endpoint and writes totalPoints into integralNumber. The same request runs
 * again whenever an IntegralRefreshEvent arrives on RxBus, through a subscription that onDestroy
 * disposes. The title bar's right view opens the points rules screen, and the mall button opens
 * the points mall.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.mine.adapter.IntegralPagerAdapter;
import com.evlenor.bigplus.entity.mine.MyIntegralEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.TitleView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import okhttp3.Call;
import okhttp3.Response;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.event.mine.IntegralRefreshEvent;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import io.reactivex.disposables.Disposable;

/**
 * 我的积分
 */

public class MyIntegralActivity extends BaseActivity {

    /**
     * Filled by MyIntegralActivity_ViewBinding from the layout's views, and cleared back to null
     * by its unbind.
     */
    @BindView(R.id.indicator)
    MagicIndicator integralIndicator;
    @BindView(R.id.viewpager)
    ViewPager integralViewpage;
    @BindView(R.id.integral_number)
    TextView integralNumber;

    /**
     * Built in initTabs, so it exists only after a successful login check in loadData.
     */
    private IntegralPagerAdapter pagerAdapter;

    //指标
    private String[] tabTitles = new String[]{"积分任务", "积分明细"};

    //订阅
    private Disposable pointsSubscription;

    //初始化指标栏
    private void initTabs() {
        // The navigator and the ViewPager both take their page count and titles from tabTitles, so
        // the tabs and pages stay matched.
        CommonNavigator commonNavigator = new CommonNavigator(this.context);
        // Adjust mode spreads the title views across the full indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Falls back to 0 when tabTitles is null; with the two titles here it returns 2,
                // so title views are asked for indexes 0 and 1.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // 固定线宽模式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Width and height come from dimension resources, already converted to whole
                // pixels.
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.tab_dot_line_width));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.tab_dot_line_height));
                indicator.setColors(getResources().getColor(R.color.comm_blue));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.grey3));
                titleView.setSelectedColor(getResources().getColor(R.color.highlight_color));
                titleView.setText(tabTitles[index]);
                // COMPLEX_UNIT_PX is needed because getDimensionPixelSize already returns pixels,
                // and any other unit would scale the size a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.tab_textsize));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Clicking title index 1 selects page 1, and the bind at the end of
                        // initTabs moves the indicator line to match.
                        integralViewpage.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }
        });

        integralIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        integralIndicator.setNavigator(commonNavigator);

        // The adapter gets the same tabTitles array, so its page count matches the navigator's
        // getCount.
        pagerAdapter = new IntegralPagerAdapter(getSupportFragmentManager(), tabTitles);

        integralViewpage.setAdapter(pagerAdapter);
        // A limit of 1 keeps one page on each side alive; with only two pages, both stay created
        // while the user switches tabs.
        integralViewpage.setOffscreenPageLimit(1);
        // Forwards the pager's scroll and selection changes to the indicator, so the line and the
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(integralIndicator, integralViewpage);
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initEvents() {
        super.initEvents();
        // Each event starts another points request; the Disposable is kept so onDestroy can end
        // the subscription.
        pointsSubscription = RxBus.getInstance().toObservable(IntegralRefreshEvent.class).subscribe(new Consumer<IntegralRefreshEvent>() {
            @Override
            public void accept(IntegralRefreshEvent event) throws Exception {
                loadIntegral();
            }
        });

    }

    @Override
    protected void setListeners() {
        super.setListeners();

        titleView.setOnRightViewListener(new TitleView.OnRightViewListener() {
            @Override
            public void onRightViewClick(View view) {
                // The rules screen opens without any extras.
                startActivity(new Intent(context, IntegralRuleActivity.class));
            }
        });

    }

    /**
     * 获取积分
     */
    public void loadIntegral() {
        HashMap params = new HashMap<>();
        // The request carries an empty params map and this activity, and the callback is typed to
        // parse a MyIntegralEntity inside BaseResponse.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.myPoints, this, params, new HttpCallback<BaseResponse<MyIntegralEntity>>(){

            @Override
            public void onError(String code, String msg) {
                // Error handling is left entirely to the base HttpCallback.
                super.onError(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<MyIntegralEntity> response, Call call, Response rawResponse) {
                // Concatenating with an empty string turns the number into text, so a total of 120
                // is shown as "120".
                integralNumber.setText("" + response.data.totalPoints);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only when the subscription is still active.
        if (!pointsSubscription.isDisposed()) {
            pointsSubscription.dispose();
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
        // Without a login, this returns before the points request and before initTabs, so the
        // pager never gets an adapter.
        if (!ensureLogin()) return;
        loadIntegral();
        initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }


    @OnClick(R.id.btn_integral_mall)
    public void onViewClicked() {
        startActivity(new Intent(context, IntegralMallActivity.class));
    }

}
