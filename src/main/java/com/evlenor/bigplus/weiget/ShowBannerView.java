/*
 * Shows a horizontally swipeable row of activity cards in a fixed-ratio container and passes card
 * taps to an optional listener. The layout is inflated once at construction. setList then replaces
 * the data list and attaches a fresh BannerAdapter, which reads channelList every time it builds a
 * page, so the list should not change size unless setList is called again. Each page binds the
 * title, start-date text and image of one ChannelDataBean. A tap first records an analytics click
 * and then calls the listener.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShowBannerView extends RelativeLayout {

    /**
     * Receives the bean bound to the tapped page. The listener may stay null, in which case taps
     * are only tracked.
     */
    public interface OnActivityItemClickListener {
        void onItemClick(ChannelDataEntity.ChannelDataBean bannerBean);
    }

    private Context context;
    private OnActivityItemClickListener itemClickListener;
    /**
     * Never null after init or setList, because the adapter indexes it directly by page position.
     */
    private List<ChannelDataEntity.ChannelDataBean> channelList;
    private ViewPager viewPager;

    public ShowBannerView(Context context) {
        super(context);
        init(context);
    }

    public ShowBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShowBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = View.inflate(this.context, R.layout.main_page_show_banner, null);
        // The inflated layout is resized by a fixed width-to-height ratio before it is added, so
        // its children are laid out in that box.
        ScreenUtils2.setViewRatio(this.context, view, 0.7866667F);
        channelList = new ArrayList<>();
        addView(view);
        // The pager lives inside the inflated layout, so this lookup only finds it after addView.
        viewPager = findViewById(R.id.viewPager);
        // Right padding combined with clipToPadding off lets the following card show in the padded
        // strip beside the current one.
        viewPager.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.x250), 0);
        viewPager.setClipToPadding(false);
    }

    public void setList(List<ChannelDataEntity.ChannelDataBean> list) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        channelList = list == null ? new ArrayList<>() : list;
        // A new adapter is created rather than notifying the old one, so the pager rebuilds every
        // page from the new list.
        viewPager.setAdapter(new BannerAdapter());
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = View.inflate(context, R.layout.item_home_page_activity, null);
            // The pager only asks for positions below getCount, so this get stays in range while
            // channelList is unchanged.
            final ChannelDataEntity.ChannelDataBean channelDataBean = channelList.get(position);
            TextView titleTv = itemView.findViewById(R.id.title_tv);
            if (!TextUtils.isEmpty(channelDataBean.getTitle())) {
                titleTv.setText(channelDataBean.getTitle());
            } else {
                // Clears any text the item layout may define when the title is null or empty.
                titleTv.setText("");
            }

            TextView dateTv = itemView.findViewById(R.id.date_tv);
            if (!TextUtils.isEmpty(channelDataBean.getActivityStartDate())) {
                dateTv.setText(channelDataBean.getActivityStartDate());
            } else {
                dateTv.setText("");
            }
            ImageView bannerImg = itemView.findViewById(R.id.banner_img);
            if (!TextUtils.isEmpty(channelDataBean.getTypeImg())) {
                ImageLoader2.loadImage(context, channelDataBean.getTypeImg(), bannerImg);
            } else {
                // Falls back to a bundled placeholder drawable when the bean has no image URL.
                ImageLoader2.loadImage(context, R.drawable.zanwei_icon3, bannerImg);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The element label is "预告" plus the 1-based page number, so position 0 is
                    // tracked as 预告1.
                    SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                            SensorDataHelper.SensorPropertyModule.ACTIVITY_NOTICE_MODULE.getModuleName(), "预告" + (position + 1));
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(channelDataBean);
                    }
                    // Reports the tapped view to the analytics auto-track helper after the
                    // listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The page must be attached here, and the returned view is the key that
            // isViewFromObject compares against.
            container.addView(itemView);
            return itemView;
        }


        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Page keys are the item views themselves, so an identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches a page the pager no longer keeps; the key is the view added in
            // instantiateItem.
            container.removeView((View) object);
        }
    }

    /**
     * Pages read this field when tapped, so the latest listener applies even to pages built
     * earlier.
     */
    public void setOnActivityItemClickListener(OnActivityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
