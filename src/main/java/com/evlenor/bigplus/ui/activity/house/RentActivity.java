/*
 * Shows a filterable rental house list under a DropDownMenu. initData builds the four popup filter
 * views and the list content, and passes this activity to each as the HouseRentView that supplies
 * the shared RentListRequest, the flex values and any house list carried by the intent. A new
 * search keyword, a CityChooseEvent and a ListRefreshEvent posted on RxBus all lead to a list
 * refresh. A city change also closes and removes the menus and runs initData again, rebuilding the
 * request and every tab. When started with isDistributed, the page shows the city label and share
 * button, hides the map button and marks the request as distributed.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.event2.CityChooseEvent;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.ui.activity.others.CityChooseActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.DropDownMenu;
import com.evlenor.bigplus.weiget.ShareDialog;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 租房
 */
public class RentActivity extends BaseActivity implements View.OnClickListener, HouseRentView {

    @BindView(R.id.down_menu)
    DropDownMenu downMenu;

    @BindView(R.id.tv_search)
    TextView mSearchTv;
    @BindView(R.id.tvLocation)
    TextView tvLocation;

    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.iv_map)
    ImageView ivMap;

    /**
     * These tabs are kept as fields only so their work can be cancelled or released when they are
     * replaced or on destroy. The other tabs are local to initData.
     */
    private SecondTab priceTab;
    private RentFilterView moreTab;
    private HouseListView houseListView;

    private String keyword;
    private RentListRequest listRequest;
    // 是否从分销入口进入
    private boolean isDistributed;
    // 页面携带的房源列表
    private List<ShelfHouseEntity> houseList;

    private Disposable refreshSubscription;
    private Disposable cityChangeSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
    }

    /**
     * Part of HouseRentView; it reloads the list view built by the latest initData run, so it
     * depends on initData having run first.
     */
    @Override
    public void onFilterChanged() {
        houseListView.reload();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        isDistributed = intent.getBooleanExtra("isDistributed", false);
        String title = isDistributed ? "分销房源" : "房源搜索结果";
        setTitle(title);
        // On the first run listRequest is still null, so the keyword comes from the intent; on a
        // rerun after a city change it comes from the field, which a search result may have
        // changed since launch.
        String keyword = listRequest == null ? intent.getStringExtra("keyword") : this.keyword;
        Log.e("rentKeyword", "rentKeyword==>" + keyword);
        // Each run builds a fresh request, so a rerun after a city change replaces whatever the
        // previous request held, apart from the current keyword, which is applied again.
        listRequest = new RentListRequest();
        listRequest.cityCode = getCityGbCode();
        // A null or empty keyword leaves the field, the request keyword and the search box as they
        // were.
        if (StringUtils2.isNotEmpty(keyword)) {
            this.keyword = keyword;
            listRequest.keyword = keyword;
            mSearchTv.setText(keyword);
        }
        if (isDistributed) {
            tvLocation.setText(SpUtils.getString("choose_city", getString(R.string.department_city_default)));
            tvLocation.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            ivMap.setVisibility(View.GONE);
            // The distributed flag is sent as the string "1"; otherwise the request keeps
            // RentListRequest's own default for it.
            listRequest.isDistributed = "1";
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Unchecked cast of the "list_obj" extra; houseList stays null when there are no
            // extras, and getShelfHouses then returns null.
            houseList = (List<ShelfHouseEntity>) extras.getSerializable("list_obj");
        }
        // popupViews below is filled in the same order as these headers: area, price, house type,
        // more. The house type menu takes no header text, so the third header only labels the menu
        // bar.
        ArrayList<String> headers = new ArrayList<>();
        headers.add("区域");
        headers.add("价格");
        headers.add("户型");
        headers.add("更多");

        ArrayList<View> popupViews = new ArrayList<>();
        FirstTab baseFilterMenu = new FirstTab();
        View areaMenu = baseFilterMenu.createView(this, downMenu, headers.get(0), SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.getPageName(), this);
        // On a rerun the old price tab is released and the old more tab's requests are cancelled
        // before both are replaced, so the discarded instances stop their work once downMenu drops
        // their views.
        if (priceTab != null) {
            priceTab.release();
        }
        if (moreTab != null) {
            moreTab.cancelRequests();
        }
        priceTab = new SecondTab();
        View priceMenu = priceTab.createView(this, downMenu, headers.get(1), SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.getPageName(), this);
        HouseTypeFilterMenu countMenu = new HouseTypeFilterMenu();
        View countMenuView = countMenu.createView(this, downMenu, SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.getPageName(), this);
        moreTab = new RentFilterView();
        View moreTabView = moreTab.createView(this, downMenu, headers.get(3), SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.getPageName(), this);
        houseListView = new HouseListView();
        View contentView = houseListView.createView(this, this);
        houseListView.finishRefresh(true);
        popupViews.add(areaMenu);
        popupViews.add(priceMenu);
        popupViews.add(countMenuView);
        popupViews.add(moreTabView);
        downMenu.setDropDownMenu(headers, popupViews, contentView);
        // A first click and a repeated click on a menu item go to the same handler.
        downMenu.setOnItemClickListener(new DropDownMenu.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onMenuItemSelected(position);
            }

            @Override
            public void onItemReclick(int position) {
                onMenuItemSelected(position);
            }
        });
    }

    private void onMenuItemSelected(int position) {
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // The consumer reads the keyword field when the event arrives, not its value at
        // subscription time.
        refreshSubscription = RxBus.getInstance().toObservable(ListRefreshEvent.class)
                .subscribe(new Consumer<ListRefreshEvent>() {
                    @Override
                    public void accept(ListRefreshEvent event) throws Exception {
                        refreshList(keyword);
                    }
                });
        // Order matters here: the old menus are closed and removed before initData adds a fresh
        // set to the same downMenu, and refreshList runs after initData so it reaches the new
        // houseListView.
        cityChangeSubscription = RxBus.getInstance().toObservable(CityChooseEvent.class)
                .subscribe(new Consumer<CityChooseEvent>() {
                    @Override
                    public void accept(CityChooseEvent event) throws Exception {
                        tvLocation.setText(SpUtils.getString("choose_city", getString(R.string.department_city_default)));
                        downMenu.closeMenu();
                        downMenu.removeMenus();
                        initData();
                        refreshList(keyword);
                    }
                });
    }

    @Override
    public List<ShelfHouseEntity> getShelfHouses() {
        return houseList;
    }

    public void refreshList(String keyword) {
        houseListView.finishRefresh(true);
    }

    @Override
    public List<HouseFlexValuesEntity> getFlexValues() {
        // A new DAO is made on each call over BaseActivity's database helper, filtered by the
        // fixed super code "11011", the same code the map page uses.
        HouseFlexValuesDao flexValuesDao = new HouseFlexValuesDao(getDatabaseHelper());
        return flexValuesDao.queryBySuperCode("11011");
    }

    @Override
    public RentListRequest getRentRequest() {
        return listRequest;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, used by the search click, is handled. The city picker is started
        // with code 0, which this method ignores; a city change reaches this page through the
        // CityChooseEvent subscription.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                final String extra = data.getStringExtra("extra");
                // TextUtils.equals treats two nulls as equal, so getting back the same keyword
                // causes no refresh. A null result while a keyword is set clears the search box
                // and the request keyword.
                if (!TextUtils.equals(keyword, extra)) {
                    mSearchTv.setText(extra);
                    keyword = extra;
                    listRequest.keyword = extra;
                    refreshList(keyword);
                }
            }
        }
    }

    @OnClick({R.id.tvLocation, R.id.ivShare, R.id.ivBack, R.id.iv_map, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvLocation: // 城市选择
            {
                Intent intent = new Intent(context, CityChooseActivity.class);
                intent.putExtra(CityChooseActivity.EXTRA_IS_DISTRIBUTION, true);
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.ivShare: // 分享
            {
                ShareDialog shareDialog = new ShareDialog(context);
                // Example: with isDistributed and a logged-in user whose id is 57, the link ends
                // in "&channel=30&fromEmp=0&recommenderId=57". Without a user it ends in
                // "&channel=30&fromEmp=0", and for a non-distributed page only "&channel=30" is
                // added.
                String url = ApiUrls.getHost() + ApiUrls.listFindRoomDistributed + "&channel=" + 30;
                if (isDistributed) {
                    if (AppApplication.userData != null) {
                        url = url + "&fromEmp=0" + "&recommenderId=" + AppApplication.userData.getId();
                    } else {
                        url = url + "&fromEmp=0";
                    }
                }
                shareDialog.showShare("列表找房", "点击查看详情", "", url, SensorDataHelper.SensorPropertyConstants.SHARE_HOUSE.getConstant(), new ShareDialog.ShareCallback() {
                    @Override
                    public void onShareSuccess() {

                    }
                });
                break;
            }
            case R.id.iv_map: {
                // No keyword extra is put here, so RentMapActivity starts with a null keyword
                // whatever this page is showing.
                Intent intent1 = new Intent(this, RentMapActivity.class);
                startActivity(intent1);
                break;
            }
            case R.id.tv_search: {
                Intent intent = new Intent(this, SearchRentActivity.class);
                // The current search text is passed as "extra" only when it is non-blank after
                // trimming. The search page's answer comes back to onActivityResult under request
                // code 100.
                String stringTop = mSearchTv.getText().toString().trim();
                if (!TextUtils.isEmpty(stringTop)) {
                    intent.putExtra("extra", stringTop);
                }
                startActivityForResult(intent, 100);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tabs are cleaned up the same way as when initData replaces them. Disposing both
        // RxBus subscriptions stops refresh and city events from reaching this activity's views
        // after destroy.
        if (moreTab != null) {
            moreTab.cancelRequests();
        }
        if (priceTab != null) {
            priceTab.release();
        }
        refreshSubscription.dispose();
        cityChangeSubscription.dispose();
    }

    /**
     * An event with no fields; each one posted on RxBus makes this activity refresh its list using
     * the current keyword field.
     */
    public static class ListRefreshEvent {

    }
}
