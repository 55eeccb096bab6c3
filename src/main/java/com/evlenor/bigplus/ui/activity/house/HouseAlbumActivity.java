/*
 * Shows a full-screen gallery of house or store media passed in through the intent. Each picList
 * entry becomes one pager page, and each typeList entry becomes a category tab in the
 * MagicIndicator. initData picks a fragment per entry by picType: video for "999", a cropped image
 * that opens a VR page for "1000", and a plain image otherwise. After the first layout it lifts
 * the video player above the indicator. Tapping a tab jumps the pager to the position stored on
 * that tab's entry, and swiping updates the "n/total" counter, currentTypePos and the selected
 * tab. Back first gives the video fragment a chance to leave fullscreen.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao;
import com.evlenor.bigplus.entity.house.HousePicEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.ui.fragment.house.HouseCroppedImageFragment;
import com.evlenor.bigplus.ui.fragment.house.HouseImageFragment;
import com.evlenor.bigplus.ui.fragment.house.HouseVideoFragment;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.utils.SensorDataHelper.SensorPropertyModule;
import com.evlenor.bigplus.utils.SensorDataHelper.SensorPropertyPage;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HouseAlbumActivity extends BaseActivity {
    @BindView(R.id.album_back_iv)
    ImageView albumBackIv;
    @BindView(R.id.album_indicator)
    MagicIndicator albumIndicator;
    @BindView(R.id.album_title_tv)
    TextView albumTitleTv;
    @BindView(R.id.album_viewpager)
    ViewPager albumViewpager;

    /**
     * One fragment per picList entry, in the same order, so pager positions match picList indexes.
     */
    private List<Fragment> fragments;
    private List<HousePicEntity> picList;
    /**
     * Tab entries. Their picType is matched against the current page's picType to choose the
     * highlighted tab, and their position is the page a tab jumps to.
     */
    private List<HousePicEntity> typeList;

    /**
     * Holds the fragment built for the last "999" entry, or null when there is none. Back handling
     * and the margin fix use it.
     */
    private HouseVideoFragment videoFragment;
    private int pageType; //区分是门店页面还是房源页面
    private int startPosition;
    /**
     * typePos of the page currently shown. A selected tab's subtitle reads it.
     */
    private String currentTypePos = "";


    @Override
    protected void setListeners() {
        super.setListeners();
        albumBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initData() {
        // picList must be non-null and non-empty, because the loop and picList.get(0) below use it
        // directly. typeList may be null, and the tab adapter and page listener both allow for
        // that.
        picList = (List<HousePicEntity>) getIntent().getSerializableExtra("pic_list");
        typeList = (List<HousePicEntity>) getIntent().getSerializableExtra("type_list");
        startPosition = getIntent().getIntExtra("position", 0);
        // 0 means a house page and any other value a store page. This picks the title here and the
        // tracking page name on tab clicks.
        pageType = getIntent().getIntExtra("type", 0);

        setTitle(pageType == 0 ? "房源详情图片" : "门店详情图片");

        HouseFlexValuesDao dao = new HouseFlexValuesDao(getDatabaseHelper());
        // Dictionary entries under super code "3000000" supply the tab labels through
        // FlexValueUtils.houseCodeToName.
        List<HouseFlexValuesEntity> entities = dao.queryBySuperCode("3000000");

        // Runs before setCurrentItem so the page listener it registers is already in place when
        // the pager moves to startPosition.
        setupIndicator(entities);
        fragments = new ArrayList<>();
        for (HousePicEntity entity : picList) {
            if (StringUtils.equals(entity.picType, "999")) {
                // Only the video whose position equals the start position is marked to autoplay.
                entity.isAutoPlay = (entity.position == startPosition);
                videoFragment = HouseVideoFragment.factory.newInstance(entity);
                fragments.add(videoFragment);
            } else if (StringUtils.equals(entity.picType, "1000")) {
                HouseCroppedImageFragment fragment = HouseCroppedImageFragment.factory.newInstance(entity.picUrl, false);
                fragment.setOnClickListener((view) -> openVrPage(entity, view));
                fragments.add(fragment);
            } else {
                fragments.add(HouseImageFragment.factory.newInstance(entity.picUrl, false, false));
            }
        }
        albumViewpager.setAdapter(new AlbumPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps every fragment alive, so a video page is not
        // destroyed when the user swipes away from it.
        albumViewpager.setOffscreenPageLimit(fragments.size());
        // These starting values describe page 0. Other pages rely on the page-change listener from
        // setupIndicator to update the counter and currentTypePos.
        albumTitleTv.setText("1/" + picList.size());
        currentTypePos = picList.get(0).typePos;
        albumViewpager.setCurrentItem(startPosition, false);
        // The indicator has no height before layout, so the margin is set on the first global
        // layout. The listener removes itself to run once. Bottom margin is the indicator height
        // plus 40dp in pixels, applied only when the player uses RelativeLayout params.
        albumIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                albumIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (videoFragment != null && videoFragment.getPlayerView() != null
                        && videoFragment.getPlayerView().getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoFragment.getPlayerView().getLayoutParams();
                    params.setMargins(0, 0, 0, albumIndicator.getHeight() + SizeUtils.dp2px(40));
                }
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_album;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onBackPressed() {
        // exitFullscreen returning true means the back press only left fullscreen and must not
        // close the activity.
        if (videoFragment != null && videoFragment.exitFullscreen()) {
            return;
        }
        super.onBackPressed();
    }

    private void setupIndicator(List<HouseFlexValuesEntity> entities) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null typeList yields zero tabs instead of failing.
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                final HousePicEntity pic = typeList.get(position);
                CommonPagerTitleView titleView = new CommonPagerTitleView(HouseAlbumActivity.this.context);
                titleView.setContentView(R.layout.layout_house_indicator_normal_item);
                final TextView textView = titleView.findViewById(R.id.app_house_item_title_tv);
                final TextView subTitleTv = titleView.findViewById(R.id.app_house_item_subtitle_tv);
                textView.setText(FlexValueUtils.houseCodeToName(pic.picType, entities));
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        subTitleTv.setVisibility(View.INVISIBLE);
                        textView.setTextColor(getResources().getColor(R.color.color_4d4d));
                        textView.setBackgroundResource(0);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        HousePicEntity e = typeList.get(index);
                        // The subtitle is shown only for tabs whose picType is neither "999" nor
                        // "1000". Its text is the currentTypePos of the page at selection time.
                        subTitleTv.setVisibility(!StringUtils.equals(e.picType, "999") && !StringUtils.equals(e.picType, "1000")
                                ? View.VISIBLE : View.INVISIBLE);
                        subTitleTv.setText(currentTypePos);
                        textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                        textView.setBackgroundResource(R.drawable.bg_white_normal4);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The tracking page follows pageType, and the label carries the 1-based
                        // tab index, so the third tab reports "图片类别3".
                        SensorPropertyPage propertyPage = pageType == 0 ? SensorPropertyPage.HOUSE_DETAILS_PAGE : SensorPropertyPage.STORE_DETAILS_PAGE;
                        SensorDataHelper.INSTANCE.trackAppClick(propertyPage.getPageName(), SensorPropertyModule.HOUSE_PHOTO_MODULE.getModuleName(), "图片类别" + (position + 1));
                        // Jumps without animation to the page index stored on the tab entry. The
                        // page listener then updates the counter and tab.
                        albumViewpager.setCurrentItem(pic.position, false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator line, selection is shown only through the title colour,
                // background and subtitle set in onSelected.
                return null;
            }
        });
        albumIndicator.setNavigator(navigator);
        albumViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based, so position 2 of 5 pages reads "3/5".
                albumTitleTv.setText((position + 1) + "/" + picList.size());
                //当前房源图片分类
                HousePicEntity entity = picList.get(position);
                currentTypePos = entity.typePos;
                // Selects the first tab with the same picType and stops. If none matches, or
                // typeList is null, the highlighted tab stays as it was.
                for (int i = 0; typeList != null && i < typeList.size(); i++) {
                    if (typeList.get(i).picType.equals(entity.picType)) {
                        // The indicator is driven by tab index, not page index, because several
                        // pages can share one tab.
                        albumIndicator.onPageSelected(i);
                        return;
                    }
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void openVrPage(HousePicEntity entity, View view) {
        // Always tracked under the house details page, whatever pageType is.
        SensorDataHelper.INSTANCE.trackAppClick(SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
                SensorPropertyModule.HOUSE_VR_MODULE.getModuleName(), entity.title);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("extra_url", entity.vrUrl);
        intent.putExtra("show_extra_title", false);
        intent.putExtra("is_from_vr", true);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Serves the prebuilt fragments list. It builds nothing itself, so its order and count come
     * entirely from initData.
     */
    public class AlbumPagerAdapter extends FragmentPagerAdapter {

        public AlbumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Both lists are cast to Serializable for the intent, so callers must pass serializable list
     * types. CLEAR_TOP reuses an existing instance of this activity in the task if one is on the
     * back stack.
     */
    public static void start(Context context, List<HousePicEntity> picList, List<HousePicEntity> typeList, int position, int type) {
        Intent intent = new Intent(context, HouseAlbumActivity.class);
        intent.putExtra("pic_list", (Serializable) picList);
        intent.putExtra("type_list", (Serializable) typeList);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
