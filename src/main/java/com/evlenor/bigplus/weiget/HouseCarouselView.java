/*
 * Shows a house's pictures as a swipeable pager with a row of picture-type tabs above it. setData
 * groups the incoming pictures by picType in first-seen order, rewrites the caller's list in that
 * grouped order, and keeps the first picture of each group as a tab cover that records where its
 * group starts. The tabs and the pager then stay in step both ways: tapping a tab jumps the pager
 * to that group's first page, and landing on a page highlights the tab whose type matches. Each
 * page is a fragment whose click logs an analytics event and then opens either a VR web page or
 * the full album.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.house.HousePicEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.ui.activity.house.HouseAlbumActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.fragment.house.HouseCroppedImageFragment;
import com.evlenor.bigplus.ui.fragment.house.HouseImageFragment;
import com.evlenor.bigplus.utils.HouseUtilForH5;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HouseCarouselView extends FrameLayout {

    private ViewPager viewPager;
    /**
     * One fragment per entry of sortedPics, in the same order; the adapter serves its pages
     * straight from this list.
     */
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private MagicIndicator indicator;
    /**
     * The first picture of each type, in tab order; its position field holds the index in
     * sortedPics where that type's pages begin.
     */
    private List<HousePicEntity> typeCoverPics;
    /**
     * The caller's list after setData has reordered it by type; the same object goes to the album
     * screen, so page indexes, tab targets and album indexes all refer to one ordering.
     */
    private List<HousePicEntity> sortedPics;
    /**
     * 0 selects the house-details page name for analytics; any other value selects the
     * store-details page name.
     */
    private int pageType;

    public HouseCarouselView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HouseCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HouseCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates without a parent and then adds the result, so the layout root becomes this frame's
     * child; the pager and indicator are looked up through this view afterwards.
     */
    private void initView() {
        View inflate = View.inflate(getContext(), R.layout.layout_house_carousel, null);
        ScreenUtils2.setViewRatio(getContext(), inflate, 0.6933333f);
        addView(inflate);
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
    }


    /**
     * 添加图片类别指示器
     */
    private void initIndicator(List<HouseFlexValuesEntity> picTypeEntityList) {
        // Must run after typeCoverPics and sortedPics are set, because the tab count, the titles
        // and the page listener below all read them.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Zero tabs until setData has filled typeCoverPics.
                return typeCoverPics == null ? 0 : typeCoverPics.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HousePicEntity housePicEntity = typeCoverPics.get(index);
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getContext());
                commonPagerTitleView.setContentView(R.layout.indicator_tag);
                TextView textView = commonPagerTitleView.findViewById(R.id.tv_name);
                // The tab label is the display name looked up for this type code in
                // picTypeEntityList.
                String name = HouseUtilForH5.houseCodeToName(housePicEntity.picType, picTypeEntityList);
                textView.setText(name);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int i, int i1) {
                        // A deselected tab drops the highlight background and takes the plain
                        // colour; onSelected sets the primary colour and highlight again.
                        textView.setTextColor(getResources().getColor(R.color.color99));
                        textView.setBackgroundResource(0);
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onSelected(int i, int i1) {
                        textView.setTextColor(getResources().getColor(R.color.primaryColor));
                        textView.setBackgroundResource(R.drawable.ic_indicator_bg);
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 埋点
                        SensorDataHelper.INSTANCE.trackAppClick(
                                pageType == 0 ? SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName() :
                                        SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.getPageName(),
                                SensorDataHelper.SensorPropertyModule.HOUSE_PHOTO_MODULE.getModuleName(),
                                "图片类别" + (index + 1));

                        // Jumps without animation to the group's first page, and the page listener
                        // below then highlights this tab. Example: with pages of types A,A,B,B,C,
                        // tapping B jumps to page 2.
                        viewPager.setCurrentItem(housePicEntity.position, false);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No moving marker is drawn; selection shows only through the title colour and
                // background.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);

        // Only onPageSelected is forwarded to the indicator, so the tab highlight changes when a
        // page settles, not while swiping.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                HousePicEntity housePicEntity = sortedPics.get(position);
                // Linear search for the tab whose type matches the current page; since pages are
                // grouped by type, this is the tab of the group the page belongs to.
                for (int i = 0; i < typeCoverPics.size(); i++) {
                    if (typeCoverPics.get(i).picType.equals(housePicEntity.picType)) {
                        indicator.onPageSelected(i);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * housePicEntityList must be non-null and mutable, since it is cleared and refilled in place,
     * so the caller's list ends up in grouped order. An empty list hides the whole view and leaves
     * the pager and tabs unset.
     */
    public void setData(FragmentManager fragmentManager, List<HousePicEntity> housePicEntityList,
                        List<HouseFlexValuesEntity> picTypeEntityList, int pageType) {
        this.fragmentManager = fragmentManager;
        this.pageType = pageType;

        if (housePicEntityList.size() == 0) {
            setVisibility(GONE);
            return;
        }

        // LinkedHashMap keeps types in the order they first appear, and that order becomes the tab
        // order.
        Map<String, List<HousePicEntity>> typeCoverPicsMap = new LinkedHashMap<>();

        for (int i = 0; i < housePicEntityList.size(); i++) {
            HousePicEntity housePicEntity = housePicEntityList.get(i);
            if (typeCoverPicsMap.get(housePicEntity.picType) == null) {
                List<HousePicEntity> list = new ArrayList<>();
                // Only the first picture of each type gets position, provisionally its index in the
                // incoming order. It is reset below to the page the tab click jumps to.
                housePicEntity.position = i;
                list.add(housePicEntity);
                typeCoverPicsMap.put(housePicEntity.picType, list);
            } else {
                typeCoverPicsMap.get(housePicEntity.picType).add(housePicEntity);
            }
        }

        // Every picture is now held in a map group, so the input can be emptied and refilled group
        // by group.
        housePicEntityList.clear();
        typeCoverPics = new ArrayList<>();

        for (String key : typeCoverPicsMap.keySet()) {
            List<HousePicEntity> list = typeCoverPicsMap.get(key);
            for (int i = 0; i < list.size(); i++) {
                HousePicEntity housePicEntity = list.get(i);
                // typePos is the picture's 1-based place within its type, such as "2/3" for the
                // second of three; i + 1 is added as numbers before the string joins, because
                // evaluation runs left to right.
                housePicEntity.typePos = i + 1 + "/" + list.size();
                housePicEntityList.add(housePicEntity);
            }
            HousePicEntity pic = list.get(0);
            // The group's first page is the list size before this group was appended. Example:
            // input types A,B,A,C,B give the order A,A,B,B,C, so A starts at 0, B at 2 and C at 4.
            pic.position = housePicEntityList.size() - list.size();
            typeCoverPics.add(pic);
        }

        // sortedPics refers to the caller's list itself rather than a copy.
        sortedPics = housePicEntityList;

        initIndicator(picTypeEntityList);

        fragments = new ArrayList<>();
        for (int i = 0; i < sortedPics.size(); i++) {
            // Type "1000" pictures become cropped-image pages whose click goes to the VR handler;
            // all others become image pages, flagged when the type is "999".
            if (StringUtils.equals(sortedPics.get(i).picType, "1000")) {
                HousePicEntity housePicEntity = sortedPics.get(i);
                HouseCroppedImageFragment houseCroppedImageFragment = HouseCroppedImageFragment
                        .factory.newInstance(housePicEntity.picUrl, true);
                houseCroppedImageFragment.setOnClickListener(v -> onVrClick(housePicEntity, v));
                fragments.add(houseCroppedImageFragment);
            } else {
                // Captures the loop index for the lambda; it is this page's index in sortedPics
                // and is passed on to the album.
                int position = i;
                HouseImageFragment houseImageFragment = HouseImageFragment.factory.newInstance(sortedPics.get(i).picUrl,
                        StringUtils.equals(sortedPics.get(i).picType, "999"),
                        true);
                houseImageFragment.setOnClickListener(v -> onPhotoClick(position, pageType, v));
                fragments.add(houseImageFragment);
            }
        }
        // A new adapter is set on every call and reads fragments when asked for pages, so the list
        // must be fully built before this line.
        viewPager.setAdapter(new CarouselAdapter(this.fragmentManager));
    }

    /**
     * Logs a VR-module click named by the picture title, then opens its vrUrl in the web view with
     * the title hidden and the VR flag set. The page name logged is the house-details one whatever
     * pageType is.
     */
    private void onVrClick(HousePicEntity housePicEntity, View v) {

        // 埋点
        SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
                SensorDataHelper.SensorPropertyModule.HOUSE_VR_MODULE.getModuleName(),
                housePicEntity.title);
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("extra_url", housePicEntity.vrUrl);
        intent.putExtra("show_extra_title", false);
        intent.putExtra("is_from_vr", true);
        getContext().startActivity(intent);
    }

    /**
     * position indexes sortedPics. Type "999" clicks are logged to the video module with the
     * picture title, others to the photo module with a 1-based label, so page 0 logs "图片1". The
     * album then opens at the same position with the grouped list and the tab covers.
     */
    private void onPhotoClick(int position, int pageType, View v) {
        // 埋点
        if (StringUtils.equals(sortedPics.get(position).picType, "999")) { // 视频
            SensorDataHelper.INSTANCE.trackAppClick(
                    pageType == 0 ? SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName() :
                            SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.HOUSE_VIDEO_MODULE.getModuleName(),
                    sortedPics.get(position).title);
        } else {
            SensorDataHelper.INSTANCE.trackAppClick(pageType == 0 ?
                            SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName() :
                            SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.HOUSE_PHOTO_MODULE.getModuleName(),
                    "图片" + (position + 1));
        }
        HouseAlbumActivity.start(getContext(),
                sortedPics,
                typeCoverPics, position, pageType);
    }


    /**
     * Inner class so that page count and each page come straight from the outer fragments list.
     */
    public class CarouselAdapter extends FragmentPagerAdapter {

        public CarouselAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
