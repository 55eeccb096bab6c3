/*
 * Builds the rent filter panel shown inside a DropDownMenu: five option groups (rent type, special
 * tags, sort, discount, house status), each a RentRuleOptionAdapter2 in a flow-layout
 * RecyclerView. createView stores its collaborators and then runs initViews, bindListeners and
 * loadFilterData in that order, because listeners and loaders use the adapters and lists the
 * earlier steps create. Taps update selection flags, per-group id lists and the current-choice
 * fields, and retitle the menu tab with a count. Confirm writes the choices into the provider's
 * RentListRequest, then calls onFilterChanged and closes the menu. setFeatureMode must be called
 * before createView, since layout and tag loading read it.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.house.RentRuleOptionAdapter2;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.RentRuleEntity;
import com.evlenor.bigplus.entity.house.SpecialEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.DropDownMenu;
import com.evlenor.bigplus.weiget.FlowLayoutManager;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Rent Filter 的视图.
 */
public class RentFilterView {
    private BaseActivity activity;
    private DropDownMenu dropDownMenu;
    private View rentTypeLayout, discountLayout, houseStatusLayout, specialLayout;
    private TextView resetButton, confirmButton;
    private RentRuleOptionAdapter2 rentTypeAdapter;
    private RentRuleOptionAdapter2 specialAdapter;
    private RentRuleOptionAdapter2 sortAdapter;
    private RentRuleOptionAdapter2 discountAdapter;
    private RentRuleOptionAdapter2 houseStatusAdapter;
    /**
     * Created empty in initViews and given to the adapters with updateData; loadFilterData and the
     * tag callbacks append to them and then notify the matching adapter.
     */
    private List<RentRuleEntity> rentTypes, specialTags, sortItems, discounts, houseStatuses;

    private String title;
    private String pageId; // 页面id
    /**
     * The sizes of specialIds, rentTypeIds, discountIds, houseStatusIds and sortNames add up to
     * the count in the tab title. specialIds and specialNames are kept in the same order, because
     * confirm joins them by index. The single-select lists are cleared before each add, so they
     * hold at most one entry.
     */
    private List<String> specialIds, specialNames, rentTypeIds, sortNames, discountIds, houseStatusIds;
    /**
     * Current single choices for each group: an empty string after a deselect or reset, and null
     * until the group is first tapped, in which case confirm writes null into the request.
     */
    private String leaseType, leaseTypeName, preferentialType, preferentialTypeName, houseStatus, houseStatusName, sortCode, sortName, latitude, longitude;
    private HouseRentView requestProvider;
    /**
     * In feature mode the panel hides every group except the special-tag list, loads tags with
     * type 1 and a cap of 10 instead of type 2 and 11, and reports taps under the feature module
     * name.
     */
    private boolean featureMode = false;
    private boolean expanded = false;

    private void initViews(View view) {
        resetButton = view.findViewById(R.id.bt_tv_reset);
        confirmButton = view.findViewById(R.id.bt_tv_confirm);
        rentTypeLayout = view.findViewById(R.id.ll_lease_type);
        discountLayout = view.findViewById(R.id.ll_preferential_type);
        houseStatusLayout = view.findViewById(R.id.ll_house_status);
        specialLayout = view.findViewById(R.id.ll_house_tag);

        LinearLayout llOption = view.findViewById(R.id.ll_content);
        RecyclerView rentTypeRecyclerView = view.findViewById(R.id.rv_rent_type_options);
        RecyclerView specialRecyclerView = view.findViewById(R.id.rv_special_options);
        RecyclerView sortRecyclerView = view.findViewById(R.id.rv_filter_sort_options);
        RecyclerView discountRecyclerView = view.findViewById(R.id.rv_preferential_options);
        RecyclerView houseStatusRecyclerView = view.findViewById(R.id.rv_house_status_options);

        TextView tvSort = view.findViewById(R.id.tv_filter_sort);

        rentTypeAdapter = new RentRuleOptionAdapter2(activity);
        setupRecycler(rentTypeRecyclerView, rentTypeAdapter);

        specialAdapter = new RentRuleOptionAdapter2(activity);
        setupRecycler(specialRecyclerView, specialAdapter);

        sortAdapter = new RentRuleOptionAdapter2(activity);
        setupRecycler(sortRecyclerView, sortAdapter);

        discountAdapter = new RentRuleOptionAdapter2(activity);
        setupRecycler(discountRecyclerView, discountAdapter);

        houseStatusAdapter = new RentRuleOptionAdapter2(activity);
        setupRecycler(houseStatusRecyclerView, houseStatusAdapter);

        // The lists exist before any data arrives, so click handlers and later
        // notifyDataSetChanged calls always have a list to work on.
        rentTypes = new ArrayList<>();
        specialTags = new ArrayList<>();
        sortItems = new ArrayList<>();
        discounts = new ArrayList<>();
        houseStatuses = new ArrayList<>();
        rentTypeAdapter.updateData(rentTypes);
        specialAdapter.updateData(specialTags);
        sortAdapter.updateData(sortItems);
        discountAdapter.updateData(discounts);
        houseStatusAdapter.updateData(houseStatuses);

        // The special lists are created here, but the other id lists are created in bindListeners;
        // updateTabTitle reads all five, so it only works after both methods have run.
        specialIds = new ArrayList<>();
        specialNames = new ArrayList<>();

        // The sort header and list are hidden in both modes, although loadFilterData still builds
        // the sort items.
        tvSort.setVisibility(View.GONE);
        sortRecyclerView.setVisibility(View.GONE);

        // Feature mode also hides specialLayout, so only the special-tag RecyclerView stays
        // visible, padded 20dp on the sides and 10dp on top.
        if (featureMode) {
            llOption.setPadding(SizeUtils.dp2px(20), SizeUtils.dp2px(10), SizeUtils.dp2px(20), 0);
            rentTypeLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
            discountRecyclerView.setVisibility(View.GONE);
            houseStatusLayout.setVisibility(View.GONE);
            houseStatusRecyclerView.setVisibility(View.GONE);
            specialLayout.setVisibility(View.GONE);
            rentTypeRecyclerView.setVisibility(View.GONE);
            tvSort.setVisibility(View.GONE);
            sortRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the provider's request. The confirm handler writes the chosen filters into it before
     * calling onFilterChanged.
     */
    private RentListRequest buildRequest() {
        return requestProvider.getRentRequest();
    }

    /**
     * 特色房源
     */
    private void loadSpecialTags() {
        // The tag query uses type 2 with featured 1; passing this as the tag lets cancelRequests
        // cancel the call.
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", 2);
        param.put("featured", 1);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryTags, this, param, new HttpCallback<ListResponse<SpecialEntity>>() {
            @Override
            public void onResponseError(String code, String message) {
                super.onResponseError(code, message);
                Logger.i("getSpecial responseError");
            }

            @Override
            public void onSuccess(ListResponse<SpecialEntity> resp, Call call, Response response) {
                Logger.i("getSpecial");
                List<SpecialEntity> entities = resp.data;
                // When data is null nothing is added and the layout stays visible; on a response
                // error the call is only logged.
                if (entities != null) {
                    // Takes at most the first 11 tags: 15 returned gives 11 chips, 4 returned
                    // gives 4.
                    for (int i = 0, len = entities.size(); i < Math.min(11, len); i++) {
                        SpecialEntity entity = entities.get(i);
                        RentRuleEntity ruleEntity = new RentRuleEntity();
                        ruleEntity.txt = entity.tagName;
                        ruleEntity.id = String.valueOf(entity.tagId);
                        specialTags.add(ruleEntity);
                    }
                    // The header is hidden only when the list is still empty after the append.
                    if (specialTags.isEmpty()) {
                        specialLayout.setVisibility(View.GONE);
                    }
                    specialAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 特色房源
     */
    private void loadFeaturedSpecialTags() {
        // Same flow as loadSpecialTags, but with type 1 and at most 10 tags.
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", 1);
        param.put("featured", 1);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryTags, this, param, new HttpCallback<ListResponse<SpecialEntity>>() {
            @Override
            public void onResponseError(String code, String message) {
                super.onResponseError(code, message);
                Logger.i("getSpecial responseError");
            }

            @Override
            public void onSuccess(ListResponse<SpecialEntity> resp, Call call, Response response) {
                Logger.i("getSpecial");
                List<SpecialEntity> entities = resp.data;
                if (entities != null) {
                    // 12 tags returned gives 10 chips; 3 returned gives 3.
                    for (int i = 0, size = entities.size(); i < Math.min(10, size); i++) {
                        SpecialEntity entity = entities.get(i);
                        RentRuleEntity ruleEntity = new RentRuleEntity();
                        ruleEntity.txt = entity.tagName;
                        ruleEntity.id = String.valueOf(entity.tagId);
                        specialTags.add(ruleEntity);
                    }
                    if (specialTags.isEmpty()) {
                        specialLayout.setVisibility(View.GONE);
                    }
                    specialAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private String getString(int resId) {
        return activity.getString(resId);
    }

    /**
     * Rent types come from the provider's flex values, while discounts and house statuses come
     * from the local HouseFlexValuesDao, each queried under its own super code.
     */
    private void loadFilterData() {
        bindFlexValues(requestProvider.getFlexValues(), rentTypes, rentTypeLayout, rentTypeAdapter);
        bindFlexValues(new HouseFlexValuesDao(activity.getDatabaseHelper()).queryBySuperCode("10000008"), discounts, discountLayout, discountAdapter);
        bindFlexValues(new HouseFlexValuesDao(activity.getDatabaseHelper()).queryBySuperCode("10000009"), houseStatuses, houseStatusLayout, houseStatusAdapter);

        // Sort entries come from a string array and are matched against string resources by exact
        // text, so the array entries must equal those resource strings to receive a code and sort
        // name.
        String[] sorts = activity.getResources().getStringArray(R.array.array_filter_sort_options2);

        for (String sort : sorts) {
            RentRuleEntity ruleEntity = new RentRuleEntity();
            ruleEntity.txt = sort;
            // Only the "智能排序" entry starts selected; clearSelection restores this same state.
            ruleEntity.select = TextUtils.equals(sort, "智能排序");

            // Example: an entry equal to order_by_rent_desc gets code "desc" and sortname
            // "h.rentAmountDemand", with empty latitude and longitude. Any entry that matches no
            // resource gets empty strings for all four fields.
            if (TextUtils.equals(sort, getString(R.string.order_by_rent_desc)) || TextUtils.equals(sort, getString(R.string.order_by_area_desc))) {
                // 价格降序，面积降序
                ruleEntity.code = "desc";
            } else if (TextUtils.equals(sort, getString(R.string.order_by_rent_asc)) || TextUtils.equals(sort, getString(R.string.order_by_area_asc))) {
                // 价格升序，面积升序
                ruleEntity.code = "asc";
            } else {
                ruleEntity.code = "";
            }

            if (TextUtils.equals(sort, getString(R.string.order_by_rent_asc)) || TextUtils.equals(sort, getString(R.string.order_by_rent_desc))) {
                // 价格升序，价格降序
                ruleEntity.sortname = "h.rentAmountDemand";
            } else if (TextUtils.equals(sort, getString(R.string.order_by_area_asc)) || TextUtils.equals(sort, getString(R.string.order_by_area_desc))) {
                // 面积升序，面积降序
                ruleEntity.sortname = "h.area";
            } else {
                ruleEntity.sortname = "";
            }

            // The nearest-distance entry copies the js_latitude and js_longitude values stored in
            // SpUtils, or empty strings if none are stored; the copy is taken once, when the panel
            // is built.
            if (TextUtils.equals(sort, getString(R.string.distance_nearest))) {
                // 最近距离
                ruleEntity.latitude = SpUtils.getString("js_latitude", "");
                ruleEntity.longitude = SpUtils.getString("js_longitude", "");
            } else {
                ruleEntity.latitude = "";
                ruleEntity.longitude = "";
            }
            sortItems.add(ruleEntity);
        }
        sortAdapter.notifyDataSetChanged();
        // Tag loading is asynchronous, so specialTags fills after createView has returned.
        if (featureMode) {
            loadFeaturedSpecialTags();
        } else {
            loadSpecialTags();
        }
    }

    /**
     * Copies each entity's name into txt and its code into id. The entities list must be non-null
     * because its size is read directly.
     */
    private void bindFlexValues(List<HouseFlexValuesEntity> entities, List<RentRuleEntity> flexList, View layout, RentRuleOptionAdapter2 flexAdapter) {
        for (int i = 0, len = entities.size(); i < len; i++) {
            HouseFlexValuesEntity houseFlexValuesEntity = entities.get(i);
            RentRuleEntity rentRuleEntity = new RentRuleEntity();
            rentRuleEntity.txt = houseFlexValuesEntity.name;
            rentRuleEntity.id = houseFlexValuesEntity.code;
            flexList.add(rentRuleEntity);
        }
        // flexList starts empty, so this hides the group exactly when the source returned no
        // entries.
        if (flexList.isEmpty()) {
            layout.setVisibility(View.GONE);
        }
        flexAdapter.notifyDataSetChanged();
    }

    private void setupRecycler(RecyclerView recyclerView, RentRuleOptionAdapter2 adapter) {
        recyclerView.setLayoutManager(new FlowLayoutManager(activity, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The id lists are created before the listeners are registered because the handlers and
     * updateTabTitle use them.
     */
    private void bindListeners() {
        rentTypeIds = new ArrayList<>();
        discountIds = new ArrayList<>();
        houseStatusIds = new ArrayList<>();
        sortNames = new ArrayList<>();
        // Single select: tapping the selected rent type deselects it and clears leaseType and
        // leaseTypeName; tapping another one moves the selection.
        rentTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                RentRuleEntity ruleEntity = (RentRuleEntity) item;
                toggleSingleSelect(rentTypeAdapter, ruleEntity);
                rentTypeIds.clear();
                if (ruleEntity.select) {
                    leaseType = ruleEntity.id;
                    leaseTypeName = ruleEntity.txt;
                    rentTypeIds.add(leaseType);
                } else {
                    leaseType = "";
                    leaseTypeName = "";
                }
                updateTabTitle();
            }
        });

        discountAdapter.setOnItemClickListener((view, holder, item, position) -> {
            onDiscountSelected(view, holder, item, position);
        });
        houseStatusAdapter.setOnItemClickListener((view, holder, item, position) -> {
            onHouseStatusSelected(view, holder, item, position);
        });
        // Multi select: each tap flips one tag and adds or removes its id and name by value, so
        // both lists stay in tap order.
        specialAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                RentRuleEntity ruleEntity = (RentRuleEntity) item;
                ruleEntity.select = !ruleEntity.select;
                specialAdapter.notifyDataSetChanged();
                if (ruleEntity.select) {
                    specialIds.add(ruleEntity.id);
                    specialNames.add(ruleEntity.txt);
                } else {
                    specialIds.remove(ruleEntity.id);
                    specialNames.remove(ruleEntity.txt);
                }
                updateTabTitle();
            }
        });
        sortAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                RentRuleEntity ruleEntity = (RentRuleEntity) item;
                // Tapping the sort option that is already selected does nothing, so the sort group
                // can't end up with nothing selected through taps.
                if (ruleEntity.select) {
                    return;
                }
                sortCode = ruleEntity.code; // 排序编码
                sortName = ruleEntity.sortname;
                latitude = ruleEntity.latitude;
                longitude = ruleEntity.longitude;
                sortNames.clear();
                toggleSingleSelect(sortAdapter, ruleEntity);
                // "智能排序" adds nothing to the count, so choosing it leaves sortNames empty.
                if (!StringUtils2.isEqual(ruleEntity.txt, "智能排序")) {
                    sortNames.add(ruleEntity.txt);
                }
                updateTabTitle();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorDataHelper.INSTANCE.trackAppClick(pageId, featureMode ?
                        SensorDataHelper.SensorPropertyModule.FEATURE_MODULE.getModuleName() :
                        SensorDataHelper.SensorPropertyModule.MORE_MODULE.getModuleName(), "清空条件");
                resetFilters();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorDataHelper.INSTANCE.trackAppClick(pageId, featureMode ?
                        SensorDataHelper.SensorPropertyModule.FEATURE_MODULE.getModuleName() :
                        SensorDataHelper.SensorPropertyModule.MORE_MODULE.getModuleName(), "确认");

                // Example: ids ["3","7"] with names ["A","B"] gives "3,7" and "A,B"; with no tags
                // both are "" and tag tracking is skipped.
                int len = specialIds.size();
                StringBuilder ids = new StringBuilder();
                StringBuilder tags = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    ids.append(specialIds.get(i));
                    tags.append(specialNames.get(i));
                    if (i != len - 1) {
                        ids.append(",");
                        tags.append(",");
                    }
                }
                if (ObjectUtils.isNotEmpty(tags.toString())) {
                    SensorDataHelper.INSTANCE.trackAppClick(pageId, SensorDataHelper.SensorPropertyModule.FEATURE_MODULE.getModuleName(), tags.toString());
                }

                // The choices are written into the provider's own request object before
                // onFilterChanged is called, so the provider reads the new values from that
                // object.
                RentListRequest request = buildRequest();
                request.leaseType = leaseType;
                if (ObjectUtils.isNotEmpty(leaseTypeName)) {
                    SensorDataHelper.INSTANCE.trackAppClick(pageId, SensorDataHelper.SensorPropertyModule.RENT_TYPE_MODULE.getModuleName(), leaseTypeName);
                }
                request.preferentialType = preferentialType;
                if (ObjectUtils.isNotEmpty(preferentialTypeName)) {
                    SensorDataHelper.INSTANCE.trackAppClick(pageId, SensorDataHelper.SensorPropertyModule.DISCOUNT_TYPE_MODULE.getModuleName(), preferentialTypeName);
                }
                request.houseStatus = houseStatus;
                if (ObjectUtils.isNotEmpty(houseStatusName)) {
                    SensorDataHelper.INSTANCE.trackAppClick(pageId, SensorDataHelper.SensorPropertyModule.HOUSE_STATUS_MODULE.getModuleName(), houseStatusName);
                }

                // tagIds is always overwritten, becoming "" when no tag is selected.
                request.tagIds = ids.toString();
                requestProvider.onFilterChanged();
                // The menu closes only after onFilterChanged has been called.
                dropDownMenu.closeMenu();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Same single-select pattern as rent type, applied to preferentialType and discountIds.
     */
    private void onDiscountSelected(View view, RecyclerView.ViewHolder holder, Object item, int position) {
        RentRuleEntity ruleEntity = (RentRuleEntity) item;
        toggleSingleSelect(discountAdapter, ruleEntity);
        discountIds.clear();
        if (ruleEntity.select) {
            preferentialType = ruleEntity.id;
            preferentialTypeName = ruleEntity.txt;
            discountIds.add(preferentialType);
        } else {
            preferentialType = "";
            preferentialTypeName = "";
        }
        updateTabTitle();
    }

    /**
     * Same single-select pattern, applied to houseStatus and houseStatusIds.
     */
    private void onHouseStatusSelected(View view, RecyclerView.ViewHolder holder, Object item, int position) {
        RentRuleEntity ruleEntity = (RentRuleEntity) item;
        toggleSingleSelect(houseStatusAdapter, ruleEntity);
        houseStatusIds.clear();
        if (ruleEntity.select) {
            houseStatus = ruleEntity.id;
            houseStatusName = ruleEntity.txt;
            houseStatusIds.add(houseStatus);
        } else {
            houseStatus = "";
            houseStatusName = "";
        }
        updateTabTitle();
    }

    /**
     * Only the panel state is reset; the request keeps its old values until confirm writes the
     * cleared fields into it.
     */
    private void resetFilters() {
        // Reset data and UI
        specialIds.clear();
        specialNames.clear();
        rentTypeIds.clear();
        sortNames.clear();
        discountIds.clear();
        houseStatusIds.clear();
        // clear param
        leaseType = "";
        leaseTypeName = "";
        preferentialType = "";
        preferentialTypeName = "";
        houseStatus = "";
        houseStatusName = "";

        // The lists are cleared first so that the title drops its count.
        updateTabTitle();
        clearSelection(rentTypeAdapter);
        clearSelection(specialAdapter);
        clearSelection(sortAdapter);
        clearSelection(discountAdapter);
        clearSelection(houseStatusAdapter);
    }

    /**
     * Example: title "More" with one tag and one rent type selected gives "More(2)"; with a count
     * of zero the plain title is shown.
     */
    private void updateTabTitle() {
        String tabText = title;
        int count = specialIds.size() + rentTypeIds.size() + discountIds.size() + houseStatusIds.size() + sortNames.size();
        if (count != 0) {
            tabText += "(" + count + ")";
        }
        dropDownMenu.setTabText(tabText);
    }

    /**
     * Flips the tapped item and clears every other item, compared by reference, so each adapter
     * has at most one selected item.
     */
    private void toggleSingleSelect(RentRuleOptionAdapter2 adapter, RentRuleEntity selectedItem) {
        selectedItem.select = !selectedItem.select;
        List<RentRuleEntity> list = adapter.getData();
        for (int i = 0, size = list.size(); i < size; i++) {
            RentRuleEntity ruleEntity = list.get(i);
            if (ruleEntity != selectedItem) {
                ruleEntity.select = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Every item is deselected except one whose text is "智能排序", which puts the sort list back to
     * its default.
     */
    private void clearSelection(RentRuleOptionAdapter2 adapter) {
        List<RentRuleEntity> list = adapter.getData();
        for (int i = 0, size = list.size(); i < size; i++) {
            RentRuleEntity ruleEntity = list.get(i);
            ruleEntity.select = TextUtils.equals(ruleEntity.txt, "智能排序");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 创建视图.
     */
    public View createView(BaseActivity activity, DropDownMenu dropDownMenu, String title, String pageId, HouseRentView requestProvider) {
        // The parameters are stored before the view is built because initViews, bindListeners and
        // loadFilterData use activity, dropDownMenu, title and requestProvider.
        this.activity = activity;
        this.dropDownMenu = dropDownMenu;
        this.title = title;
        this.pageId = pageId;
        this.requestProvider = requestProvider;

        View view = View.inflate(activity, R.layout.view_rent_list_filter2, null);
        initViews(view);
        bindListeners();
        loadFilterData();
        return view;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setFeatureMode(boolean featureMode) {
        this.featureMode = featureMode;
    }

    /**
     * Cancels the requests tagged with this instance, which here are the tag loads.
     */
    public void cancelRequests() {
        HttpClient.cancel(this);
    }
}
