/*
 * Builds the rent-range tab of a drop-down filter menu. createView stores the host activity and
 * menu, and returns a RecyclerView whose adapter is handed the rentRules list; loadForCity then
 * fetches that city's price ranges and refills the same list. Tapping a row makes it the only
 * selected row, puts its label on the menu tab, closes the menu, and writes its bounds into the
 * host activity's rent request before asking the host to refilter. createView must run before
 * loadForCity, because the list and adapter are created there. The host activity must implement
 * HouseRentView, since it is cast to one.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.house.RentRuleAdapter2;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.RentRuleEntity;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.weiget.DropDownMenu;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpecialSecondTab {

    private Activity activity;
    private DropDownMenu dropDownMenu;
    private String tabTitle;
    // 租金区间选项
    private List<RentRuleEntity> rentRules;
    private RentRuleAdapter2 adapter;
    /**
     * Set by loadForCity and sent as the "cityCode" parameter of the price request.
     */
    private String cityCode;

    /**
     * 根据城市加载租金价格规则
     */
    private void loadCityPrices() {
        // The request is tagged with this instance, so release can cancel it with
        // HttpClient.cancel(this).
        HashMap params = new HashMap<>();
        params.put("cityCode", cityCode);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getCityPrice,
                this, params, new HttpCallback<ListResponse<CityPrice>>() {
                    @Override
                    public void onError(String responseErrorCode, String errorMessage) {
                        super.onError(responseErrorCode, errorMessage);
                        Logger.i("city responseError");
                    }

                    @Override
                    public void onSuccess(ListResponse<CityPrice> response, Call call, Response response2) {

                        Logger.i("city onSuccess");
                        List<CityPrice> rentRanges = response.data;

                        int size = rentRanges.size();
                        String max, min;
                        // Clearing first and re-adding the "不限" entry keeps it at position 0 on
                        // every reload. That entry's min and max are never assigned, so choosing
                        // it writes whatever RentRuleEntity defaults them to into the request.
                        rentRules.clear();
                        RentRuleEntity rentRuleEntity = new RentRuleEntity();
                        rentRuleEntity.txt = "不限";
                        rentRules.add(rentRuleEntity);

                        for (int i = 0; i < size; i++) {
                            CityPrice rentRange = rentRanges.get(i);

                            // Both bounds are reset for each range, so an open-ended range leaves
                            // its missing side as "" rather than carrying the previous range's
                            // value.
                            min = "";
                            max = "";

                            int tmpMax = rentRange.max;
                            int tmpMin = rentRange.min;

                            // The label depends on which side is 0. Min 1000 and max 2000 gives
                            // "1000-2000元" with both bounds set. Min 0 and max 1500 gives
                            // "1500元以下" with only max set. Min 3000 and max 0 gives "3000元以上" with
                            // only min set. If both are 0, the first branch wins, giving "0元以下"
                            // with max "0".
                            String collect = String.valueOf(tmpMin) + "-" +
                                    String.valueOf(tmpMax);
                            if (tmpMin == 0) {
                                collect = tmpMax + "元以下";
                                max = String.valueOf(tmpMax);
                            } else if (tmpMax == 0) {
                                collect = tmpMin + "元以上";
                                min = String.valueOf(tmpMin);
                            } else {
                                collect = collect + "元";
                                max = String.valueOf(tmpMax);
                                min = String.valueOf(tmpMin);
                            }

                            rentRuleEntity = new RentRuleEntity();
                            rentRuleEntity.txt = collect;
                            rentRuleEntity.max = max;
                            rentRuleEntity.min = min;
                            rentRules.add(rentRuleEntity);
                        }
                        // The adapter was given this same list object in setupRecyclerView, so
                        // notifying is enough to show the refilled rows.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * One element of the response's data list. A 0 on either side marks that side as open-ended
     * when the labels are built.
     */
    private static class CityPrice implements Serializable {
        public int max;
        public int min;
    }


    private void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // getDimension returns pixels as a float, which is truncated to int for the top and bottom
        // padding.
        int padding = (int) activity.getResources().getDimension(R.dimen.dp_8);
        recyclerView.setPadding(0, padding, 0, padding);

        // rentRules is handed to the adapter here. loadCityPrices later clears and refills it and only
        // calls notifyDataSetChanged.
        adapter = new RentRuleAdapter2(activity);
        // The list is created here, so loadForCity called before createView would find rentRules
        // and adapter still null inside its success callback.
        rentRules = new ArrayList<>();
        adapter.updateData((ArrayList<RentRuleEntity>) rentRules);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, Object data,
                                    int position) {
                //这里需要防止点击选择 自动重置 需要判断是否当前的position 已经选中
                RentRuleEntity rentRuleEntity = (RentRuleEntity) data;
                // Tapping an already selected row keeps it selected instead of toggling it off.
                // The loop below then deselects every other row by identity, so exactly one row
                // ends up selected.
                if (!rentRuleEntity.select) {
                    rentRuleEntity.select = true;
                }

                List<RentRuleEntity> items = adapter.getData();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    RentRuleEntity rule = items.get(i);
                    if (rule != rentRuleEntity) {
                        rule.select = false;
                    }
                }
                adapter.notifyDataSetChanged();
                // The menu tab shows the chosen range's label, for example "1500元以下".
                dropDownMenu.setTabText(rentRuleEntity.txt);
                dropDownMenu.closeMenu();


                applyRentRange(rentRuleEntity);
            }
        });
    }

    /**
     * Copies the chosen string bounds into the host's shared RentListRequest. onFilterChanged is
     * called afterward so the host reloads with the new range.
     */
    private void applyRentRange(RentRuleEntity rentRuleEntity) {
        RentListRequest rentRequest = ((HouseRentView) activity).getRentRequest();
        rentRequest.maxRentAmount = rentRuleEntity.max;
        rentRequest.minRentAmount = rentRuleEntity.min;
        ((HouseRentView) activity).onFilterChanged();
    }

    public View createView(Activity activity, DropDownMenu dropDownMenu, String tabTitle) {
        this.activity = activity;
        this.dropDownMenu = dropDownMenu;
        this.tabTitle = tabTitle;

        RecyclerView recyclerView = new RecyclerView(this.activity);
        recyclerView.setBackgroundColor(
                this.activity.getResources().getColor(R.color.white));
        setupRecyclerView(recyclerView);
        return recyclerView;
    }

    void release() {
        // Cancels requests tagged with this tab, so no price callback runs against the adapter
        // after the host is torn down.
        HttpClient.cancel(this);
    }

    /**
     * 设置城市并加载租金价格区间
     *
     * @param cityCode 城市编码
     */
    public void loadForCity(String cityCode) {
        // Calling again with another city replaces the list contents once the new response
        // arrives.
        this.cityCode = cityCode;
        loadCityPrices();
    }
}
