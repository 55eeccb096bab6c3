/*
 * Shows a special hotel page. It reads a homePageId from the launching intent, picks a default
 * date range, requests the page data for that id and range, then fills an auto-playing image
 * banner and a city-tabbed pager of stores. The range lives in startDate/endDate and is shared by
 * the request, the time-slot view, the pager adapter and banner clicks into gift detail. Choosing
 * a new range in DateRangePicker replaces both dates and reloads everything. The title bar fades
 * from transparent to white as the page scrolls, and its back icon and title switch colour with
 * it.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.gift.GiftCityPagerAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.gift.GiftSpecialEntity;
import com.evlenor.bigplus.entity.gift.HomePageBannersEntity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.activity.show.ShowDetailActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.ui.fragment.gift.GiftFragment;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.weiget.NestedScrollViewX;
import com.evlenor.bigplus.weiget.TimeSlotView;
import com.evlenor.bigplus.weiget.room.DateRangePicker;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.banner.Banner;
import com.evlenor.bigpluslib.widget.banner.listener.OnIndexChangedListener;
import com.evlenor.bigpluslib.widget.banner.loader.ImageLoader;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;
import okhttp3.Response;

public class GiftSpecialActivity extends BaseActivity {

    /**
     * The generated GiftSpecialActivity_ViewBinding sets these from the layout and sets them back
     * to null in unbind.
     */
    @BindView(R.id.banner)  Banner banner;
    @BindView(R.id.timeslot) TimeSlotView timeslot;
    @BindView(R.id.indicator) MagicIndicator indicator;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.scrollView) NestedScrollViewX scrollView;
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.topView) RelativeLayout topView;

    /**
     * initDateRange sets these, and the date picker replaces them. They are formatted as
     * yyyy-MM-dd for the request and passed on to the pager adapter and the detail screen.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Read from the "homePageId" intent extra in initData, then sent as the request's homePageId
     * parameter.
     */
    private String homePageId;
    /**
     * Null until the first successful response. Each successful reload replaces it, and the banner
     * click handler reads it.
     */
    private GiftSpecialEntity specialEntity;
    private GiftCityPagerAdapter cityPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gift_special;
    }

    @Override
    protected void initViews() {
    }

    // Maps the scroll offset to an alpha value, reaching the maximum after 144 px
    private int computeScrollAlpha(int scrollY, float maxAlpha) {
        // The ramp is linear from 0 to 144 px. For example, scrollY 72 with maxAlpha 255 gives
        // (255/144)*72 = 127.5, which the cast truncates to 127. Exactly 144 goes through the last
        // branch and gives 255, and negative overscroll gives 0.
        if (scrollY > 144) {
            return (int) maxAlpha;
        } else if (scrollY < 0) {
            return 0;
        } else {
            return (int) ((maxAlpha / 144) * scrollY);
        }
    }

    /**
     * isTop true means the bar is still transparent over the banner, so the back icon and title
     * are white; false means they switch to the dark back icon and text_333 colour.
     */
    private void updateTopStyle(boolean isTop) {
        ivBack.setImageResource(isTop ? R.drawable.icon_back_white : R.drawable.icon_back);
        tvTitle.setTextColor(getResources().getColor(isTop ? R.color.white : R.color.text_333));
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // One opaque white drawable sits behind the top bar, and only its alpha changes with
        // scrolling. It is set as the background first and then made fully transparent, so the bar
        // starts invisible.
        ColorDrawable cd = new ColorDrawable(0xFFFFFFFF);
        topView.setBackgroundDrawable(cd);
        cd.setAlpha(0);
        scrollView.setOnScrollViewListener(new NestedScrollViewX.OnScrollViewListener() {
            @Override
            public void onScrollChanged(NestedScrollViewX v, int l, int t, int oldl, int oldt) {
                // Any scroll position above 0 yields at least 1 (t=1 gives 1.77 truncated to 1),
                // so only t of 0 or below keeps the light style.
                int alpha = computeScrollAlpha(t, 255);
                if (alpha > 0) {
                    updateTopStyle(false);
                } else {
                    updateTopStyle(true);
                }
                cd.setAlpha(alpha);
            }
        });

        banner.setOnBannerListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int itemIndex) {
                // itemIndex indexes homePageBanners in the same order as the image URLs handed to
                // the banner in bindSpecialData.
                if (specialEntity.homePageBanners.isEmpty()) {
                    return;
                }
                HomePageBannersEntity items = specialEntity.homePageBanners.get(itemIndex);
                // Dispatches on bnJumpType. "02" goes to goods, "01" to the store screen, "04" to
                // an article detail, "05" to another special page, and any other value opens
                // bnStoreName as a web URL.
                if ("02".equals(items.getBnJumpType())){
                    if ("03".equals(items.getBnGoodsType())){
                        Intent intent = new Intent(context,WebViewActivity.class);
                        intent.putExtra("extra_title", "详情");
                        intent.putExtra("extra_url", items.getGdUrl());
                        context.startActivity(intent);
                    } else if (!"1".equals(items.getBnIsPreferential())){
                        // Takes this screen's startDate/endDate. When bnIsPreferential is "1", the click does nothing.
                        GiftDetailActivity.startWithDates(context,items.getBnRelationId(),"",items.getBnGoodsStoreId()
                                ,GiftFragment.belongCityId,GiftFragment.homeProjectId
                                ,startDate,endDate);
                    }
                } else if ("01".equals(items.getBnJumpType())){
                    GiftStoreActivity.start(context,items.getBnRelationId());
                } else if ("04".equals(items.getBnJumpType())){
                    Intent intent = new Intent(context,ShowDetailActivity.class);
                    intent.putExtra("title", "文章详情");
                    // The article id is read from bnStoreName. Long.parseLong throws
                    // NumberFormatException when that text is not a decimal number.
                    intent.putExtra("id", Long.parseLong(items.getBnStoreName()));
                    startActivity(intent);
                } else if ("05".equals(items.getBnJumpType())){
                    // Uses start(), so the new special page is launched with
                    // FLAG_ACTIVITY_CLEAR_TOP and the chosen relation id as its homePageId.
                    GiftSpecialActivity.start(context,items.getBnRelationId());
                } else {
                    Intent intent = new Intent(context,WebViewActivity.class);
                    intent.putExtra("extra_title", "详情");
                    intent.putExtra("extra_url", items.getBnStoreName());
                    context.startActivity(intent);

                }

            }
        });

    }

    @Override
    protected void loadData() {
        fetchSpecialData();
    }

    /**
     * Builds the request from homePageId and the current range, with both dates formatted as
     * yyyy-MM-dd. The loading indicator is hidden in whichever callback runs.
     */
    private void fetchSpecialData() {
        HashMap<String, String> map = new HashMap<>();
        // 酒店首页id
        map.put("homePageId",homePageId);
        map.put("startDate", DateUtils.formatDate(startDate.getTimeInMillis(),"yyyy-MM-dd"));
        map.put("endDate", DateUtils.formatDate(endDate.getTimeInMillis(),"yyyy-MM-dd"));

        showLoading();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.hotelPageVo, this, map
                , new HttpCallback<BaseResponse<GiftSpecialEntity>>() {
                    @Override
                    public void onError(String code, String message) {
                        hideLoading();
                        // On error, specialEntity and the views keep whatever the previous
                        // successful load left.
                        handleApiCode(code,message,false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GiftSpecialEntity> response, Call call, Response res) {
                        hideLoading();
                        // The whole page is rebuilt from the new data, including a fresh navigator
                        // and pager adapter.
                        specialEntity = response.data;
                        bindSpecialData();
                    }
                });
    }

    private void bindSpecialData() {
        List<String> urls = new ArrayList<>();
        // The banner is only given images and started when the list is non-empty; otherwise it is
        // left untouched.
        if (StringUtils2.isNotEmpty(specialEntity.homePageBanners)){
            for (HomePageBannersEntity bannerBean : specialEntity.homePageBanners) {
                urls.add(NavigationUtils.toImageUrl(bannerBean.getBnPictureUrl()));
            }
            banner.setImages(urls);
            banner.start();
        }

        // Group the stores under their cities
        for (GiftSpecialEntity.City cityBean : specialEntity.cityList) {
            cityBean.storeList = new ArrayList<>();
            for (GiftSpecialEntity.Store storeBean : specialEntity.storeList) {
                if (cityBean.cityId.equals(storeBean.cityId)) {
                    cityBean.storeList.add(storeBean);
                }
            }
        }

        // The tab at index 0 has an empty id and reuses the response's full storeList. All later
        // tab indexes are therefore shifted by one relative to the response's cityList.
        specialEntity.cityList.add(0, new GiftSpecialEntity.City("", "全部", specialEntity.storeList));

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setSkimOver(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return specialEntity.cityList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(ScreenUtils2.dp2px(context, 30));
                indicator.setLineHeight(ScreenUtils2.dp2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.theme));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // Titles follow cityList order, so a tab's index is the same as its pager page
                // index.
                titleView.setText(specialEntity.cityList.get(index).cityName);
                titleView.setNormalColor(getResources().getColor(R.color.page_dot));
                titleView.setSelectedColor(getResources().getColor(R.color.theme));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Jumps straight to the page without the smooth-scroll animation.
                        viewpager.setCurrentItem(index,false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }
        });

        indicator.setBackgroundColor(getResources().getColor(R.color.white));
        indicator.setNavigator(navigator);

        // The adapter receives the same cityList, including the all-stores tab, and the current
        // date range for its pages.
        cityPagerAdapter = new GiftCityPagerAdapter(context, specialEntity.cityList);
        cityPagerAdapter.setDateRange(startDate,endDate);
        viewpager.setAdapter(cityPagerAdapter);
        // Keeps up to 3 pages on each side of the current one alive instead of recreating them.
        viewpager.setOffscreenPageLimit(3);
        // Keeps the indicator's selected tab in step with pager swipes.
        ViewPagerHelper.bind(indicator, viewpager);
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without the extra, a toast is shown and the activity finishes.
        if (intent.hasExtra("homePageId")) {
            homePageId = intent.getStringExtra("homePageId");
        } else {
            ToastUtils.showLong("酒店首页id未传过来");
            finish();
        }

        // Each banner slide stays for 4000 ms.
        banner.setDelayTime(4000);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is a URL produced by NavigationUtils.toImageUrl. Glide requests it at
                // 670x470 and shows default_big until it loads.
                Glide.with(context)
                        .load(path)
                        .override(670,470)
                        .placeholder(R.drawable.default_big)
                        .into(imageView);
            }
        });

        initDateRange();
    }

    private void initDateRange() {
        // The default range comes from DateUtils and is shown in the time-slot view until the user
        // picks another.
        startDate = DateUtils.getStartCalendar();
        endDate = DateUtils.getEndCalendar();

        timeslot.setDateRange(startDate,
                endDate);
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            // The banner is released before the base class tears the activity down.
            banner.releaseBanner();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            // Auto-play stops while the screen is not in the foreground and is restarted in
            // onResume.
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * Entry point for other screens. It passes homePageId as the extra that initData requires and
     * sets FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void start(Context context, String homePageId) {
        Intent intent = new Intent(context, GiftSpecialActivity.class);
        intent.putExtra("homePageId",homePageId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @OnClick({R.id.timeslot, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeslot:
                // The picker opens at the current range. On selection, both dates are replaced,
                // the time-slot view is updated and the page is reloaded.
                DateRangePicker.with(context).show(startDate,
                        endDate, new DateRangePicker.OnDateRangeSelectedListener() {
                            @Override
                            public void onDateRangeSelected(Calendar start, Calendar end) {
                                startDate = start;
                                endDate = end;
                                timeslot.setDateRange(startDate,
                                        endDate);

                                // Goes through fetchSpecialData again, so on success the tabs and
                                // pager adapter are rebuilt for the new range.
                                loadData();
                            }
                        });
                break;

            case R.id.ivBack:
                finish();
        }
    }
}
