/*
 * Builds the rent-price panel shown inside a drop-down menu: a list of price bands from the city
 * price query plus a range slider for custom bounds. createView must be called first; it stores
 * the activity, the menu and the HouseRentView controller, inflates the layout, wires the list and
 * slider, and starts the price request. Both the list and the slider write min and max rent
 * strings into the controller's shared RentListRequest through applyRentRule, which then triggers
 * onFilterChanged. The slider works in steps of 100 yuan, and its top position, maxPriceIndex,
 * means no upper limit. release cancels the request, which is tagged with this object.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.house.RentRuleAdapter2;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.RentRuleEntity;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.DropDownMenu;
import com.evlenor.bigplus.weiget.seekbar.OnRangeChangedListener;
import com.evlenor.bigplus.weiget.seekbar.RangeSeekBar;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.blankj.utilcode.util.SizeUtils;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SecondTab {
    private Activity activity;
    private RecyclerView recyclerView;
    private RentRuleAdapter2 ruleAdapter;
    private List<RentRuleEntity> rentRules;
    private TextView priceText;
    private RangeSeekBar priceSeekBar;
    private TextView resetText, confirmText;
    /**
     * Slider positions in 100-yuan steps: maxPriceIndex is the top of the slider, meaning no
     * limit, and minPriceIndex and maxSelectIndex are the current thumb positions.
     */
    private int maxPriceIndex, minPriceIndex, maxSelectIndex;
    private DropDownMenu dropDownMenu;
    private String cityName;
    private HouseRentView listController;
    private LinearLayout priceLayout;
    private String pageName;

    private void bindViews(View root) {
        recyclerView = root.findViewById(R.id.rent_rull2_list);
        // Left padding with clipToPadding off lets rows scroll through the padded area.
        recyclerView.setPadding(SizeUtils.dp2px(10), 0, 0, 0);
        recyclerView.setClipToPadding(false);
        priceText = root.findViewById(R.id.left_price);
        priceSeekBar = root.findViewById(R.id.seekbar);
        resetText = root.findViewById(R.id.left_reset);
        confirmText = root.findViewById(R.id.left_confirm);
        priceLayout = root.findViewById(R.id.rant_rull2_price_layout);
    }

    private String getCityCode() {
        // Assumes the host activity is a BaseActivity; any other Activity fails the cast.
        return ((BaseActivity) activity).getCityGbCode();
    }

    //加载价格列表数据
    private void loadCityPrices() {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", getCityCode());
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getCityPrice, this, params, new HttpCallback<ListResponse<CityPrice>>() {
            @Override
            public void onSuccess(ListResponse<CityPrice> items, Call call, Response response) {
                Logger.i("city onSuccess");
                List<CityPrice> data = items.data;
                //添加不限选项
                final int length = data.size();
                RentRuleEntity defaultEntity = new RentRuleEntity();
                defaultEntity.txt = "不限";
                // The unlimited row sits at index 0, which the item click handler depends on.
                rentRules.add(defaultEntity);
                int maxPrice = 0;
                for (int i = 0; i < length; i++) {
                    CityPrice entity = data.get(i);
                    int max = entity.max;
                    if (max > maxPrice)
                        maxPrice = max;
                    int min = entity.min;
                    String txt, maxString = "", minString = "";
                    // A 0 bound means an open end. Min 0 gives "max元以下" with only max set, and max
                    // 0 gives "min元以上" with only min set. When both are 0, the first branch is
                    // taken, giving "0元以下".
                    if (min == 0) {
                        txt = max + "元以下";
                        maxString = String.valueOf(max);
                    } else if (max == 0) {
                        txt = min + "元以上";
                        minString = String.valueOf(min);
                    } else {
                        txt = String.valueOf(min) + "-" + String.valueOf(max) + "元";
                        maxString = String.valueOf(max);
                        minString = String.valueOf(min);
                    }

                    RentRuleEntity e = new RentRuleEntity();
                    e.txt = txt;
                    e.max = maxString;
                    e.min = minString;
                    rentRules.add(e);
                }
                //再加50%的最大值,作为最高档的标准
                maxPriceIndex = maxPrice / 100 + maxPrice / 100 / 2;
                priceLayout.setVisibility(View.VISIBLE);
                //设置滑动条的值
                priceSeekBar.setRange(0, maxPriceIndex);
                // Both thumbs at the ends mean no filter, which matches the label set next.
                priceSeekBar.setValue(0, maxPriceIndex);
                priceText.setText("0元-不限");
                ruleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {
                priceLayout.setVisibility(View.GONE);
                super.onError(code, msg);
                Logger.i("city responseError");
            }
        });
    }

    private void loadData() {
        loadCityPrices();
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        ruleAdapter = new RentRuleAdapter2(activity);
        rentRules = new ArrayList<>();
        ruleAdapter.updateData(rentRules);
        recyclerView.setAdapter(ruleAdapter);
        ruleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object t, int position) {
                RentRuleEntity entity = (RentRuleEntity) t;
                // Single selection: the tapped row is marked and every other row is cleared.
                if (!entity.select) {
                    entity.select = true;
                }
                List<RentRuleEntity> list = ruleAdapter.getData();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    RentRuleEntity e = list.get(i);
                    if (e != entity)
                        e.select = false;
                }
                // Row 0 is unlimited, and the last row is treated as open-ended with its upper
                // thumb at the top. Other rows map both bounds: min "2000" and max "3000" give
                // thumbs 20 and 30. parseIntOr gets 0 as its fallback argument.
                if (position == 0) {
                    priceSeekBar.setValue(0, maxPriceIndex);
                } else if (position == ruleAdapter.getData().size() - 1) {
                    priceSeekBar.setValue(NumberUtils.parseIntOr(entity.min, 0) / 100, maxPriceIndex);
                } else {
                    priceSeekBar.setValue(NumberUtils.parseIntOr(entity.min, 0) / 100, NumberUtils.parseIntOr(entity.max, 0) / 100);
                }
                ruleAdapter.notifyDataSetChanged();
                dropDownMenu.setTabText(entity.txt);
                dropDownMenu.closeMenu();
                // The row's stored strings, not the slider values, go into the request.
                applyRentRule(entity);
                SensorDataHelper.INSTANCE.trackAppClick(pageName,
                        SensorDataHelper.SensorPropertyModule.PRICE_MODULE.getModuleName(), entity.txt);
            }
        });
        resetText.setOnClickListener(v -> onResetClick(v));
        confirmText.setOnClickListener(v -> onConfirmClick(v));
        // Initial thumb values; loadCityPrices resets the range and thumbs once prices arrive.
        priceSeekBar.setValue(0, 80);
        priceSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Floats are cut to whole 100-yuan steps: 12.7 becomes 12 and shows as 1200.
                minPriceIndex = (int) min;
                maxSelectIndex = (int) max;
                if (maxSelectIndex == maxPriceIndex) {
                    priceText.setText(minPriceIndex * 100 + "元-不限");
                } else {
                    priceText.setText((minPriceIndex * 100) + "元-" + maxSelectIndex * 100 + "元");
                }
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                //如果滑动了,需要取消之前选中的选项
                for (RentRuleEntity entity2 : ruleAdapter.getData()) {
                    entity2.select = false;
                }
                ruleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears the row selection and returns the slider to its full range without applying a filter.
     * Only confirm or a row tap calls applyRentRule.
     */
    @SensorsDataInstrumented
    private void onResetClick(View view) {
        for (RentRuleEntity entity : ruleAdapter.getData()) {
            entity.select = false;
        }
        ruleAdapter.notifyDataSetChanged();
        priceSeekBar.setValue(0, maxPriceIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        //点击自定义确定
        RentRuleEntity customRule = new RentRuleEntity();
        // The full range clears both bounds, and a top thumb drops only max; otherwise both are
        // sent. For example, 15 and 40 give the tab text "1500-4000元" with min "1500" and max
        // "4000".
        if (minPriceIndex == 0 && maxSelectIndex == maxPriceIndex) {
            dropDownMenu.setTabText("不限");
            customRule.min = null;
            customRule.max = null;
        } else if (maxSelectIndex == maxPriceIndex) {
            dropDownMenu.setTabText((minPriceIndex * 100) + "-不限");
            customRule.min = String.valueOf(minPriceIndex * 100);
            customRule.max = null;
        } else {
            dropDownMenu.setTabText((minPriceIndex * 100) + "-" + (maxSelectIndex * 100) + "元");
            customRule.min = String.valueOf(minPriceIndex * 100);
            customRule.max = String.valueOf(maxSelectIndex * 100);
        }
        SensorDataHelper.INSTANCE.trackAppClick(pageName,
                SensorDataHelper.SensorPropertyModule.PRICE_MODULE.getModuleName(), priceText.getText().toString());
        dropDownMenu.closeMenu();
        applyRentRule(customRule);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Writes the bounds into the controller's shared request, then calls onFilterChanged.
     */
    private void applyRentRule(RentRuleEntity entity) {
        RentListRequest rentRequest = listController.getRentRequest();
        rentRequest.maxRentAmount = entity.max;
        rentRequest.minRentAmount = entity.min;
        listController.onFilterChanged();
    }

    public View createView(Activity activity, DropDownMenu dropDownMenu, String cityName, String pageName, HouseRentView listController) {
        this.activity = activity;
        this.dropDownMenu = dropDownMenu;
        this.cityName = cityName;
        this.pageName = pageName;
        this.listController = listController;
        View root = View.inflate(activity, R.layout.layout_rent_rule2, null);
        bindViews(root);
        setupViews();
        loadData();
        return root;
    }

    /**
     * Cancels the city price request, which loadCityPrices tagged with this object.
     */
    public void release() {
        HttpClient.cancelRequests(this);
    }

    private static class CityPrice implements Serializable {
        /**
         * Bounds in yuan; loadCityPrices reads 0 as an open end.
         */
        public int min;
        public int max;
    }
}
