/*
 * Supplies a ViewPager with one page per city, each page a vertical RecyclerView of that city's
 * store list that is built in instantiateItem and removed in destroyItem. The returned
 * RecyclerView is both the page view and its key object, so isViewFromObject only needs an
 * identity check. Tapping a store opens GiftStoreActivity with the store id and the date range
 * from setDateRange. The click handler reads the date fields when the tap happens, so a later
 * setDateRange call also changes what pages that are already built will send.
 */
package com.evlenor.bigplus.adapter.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.gift.GiftSpecialEntity;
import com.evlenor.bigplus.ui.activity.gift.GiftStoreActivity;

import java.util.Calendar;
import java.util.List;

/**
 * 礼物兑换城市门店列表适配器
 */
public class GiftCityPagerAdapter extends PagerAdapter {

    private Context context;
    private List<GiftSpecialEntity.City> cities;
    /**
     * Both stay null until setDateRange is called, and a tap before then passes the nulls on to
     * startWithDates.
     */
    private Calendar startDate, endDate;

    public GiftCityPagerAdapter(Context context, List<GiftSpecialEntity.City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(context);
        GiftHotelAdapter adapter = new GiftHotelAdapter(context, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // The page's list is chosen by position, so the page count and the city order both come
        // from the list given to the constructor.
        adapter.updateData(cities.get(position).storeList);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position1) {
                // The cast relies on every row item coming from the city's storeList, which holds
                // Store objects.
                GiftSpecialEntity.Store store = (GiftSpecialEntity.Store) item;
                GiftStoreActivity.startWithDates(context, store.storeId, startDate, endDate);
            }
        });

        // The list fills the pager page in both width and height.
        container.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the RecyclerView that instantiateItem returned, so the cast to View holds.
        container.removeView((View) object);
    }

    /**
     * Stores the range for later store taps rather than applying it now, so call it before the
     * user can tap a store.
     */
    public void setDateRange(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
    }

}
